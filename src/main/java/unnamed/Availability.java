package unnamed;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface Availability {
  /** Returns true if the feature is available. */
  boolean isAvailable();
}
