/*
 * Names four connection states as plain constants, with no fields or behavior attached.
 */
package unnamed;

public enum ConnectionState {
   ACTIVE,
   AVAILABLE,
   UNAVAILABLE,
   UNSUPPORTED;
}
