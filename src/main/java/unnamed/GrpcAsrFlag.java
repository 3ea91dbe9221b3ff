/*
 * A single yes-or-no switch, answered by GrpcAsrFlagImpl from a stored flag.
 */
package unnamed;

public interface GrpcAsrFlag {
  boolean isEnabled();
}
