/*
 * A single yes-or-no switch, answered by SignboardFlagImpl from a stored flag.
 */
package unnamed;

public interface SignboardFlag {
  boolean isEnabled();
}
