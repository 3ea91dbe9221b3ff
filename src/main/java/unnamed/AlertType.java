/*
 * Alert kinds; FirebaseEventLogger keys filter entries by each constant's ordinal.
 */
package unnamed;

public enum AlertType {
  NOTIFICATION,
  VIBRATION,
  STROBE_LIGHT,
  SKIPPED_BY_DND,
}
