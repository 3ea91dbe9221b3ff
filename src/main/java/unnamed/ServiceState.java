/*
 * Four service states, from ACTIVE to UNSUPPORTED; declaration order fixes each ordinal.
 */
package unnamed;

public enum ServiceState {
  ACTIVE,
  AVAILABLE,
  UNAVAILABLE,
  UNSUPPORTED
}
