/*
 * Three sync modes with fixed integer codes. toString gives the code as text, not the name.
 */
package unnamed;

public enum SyncMode implements CodedEnum {
  AUTO(0),
  CLOUD_ONLY(1),
  OFFLINE_ONLY(2);

  public final int code;

  // private constructor
  private SyncMode(int code) {
    this.code = code;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.code);
  }

  @Override
  public final int getCode() {
    return this.code;
  }

  /**
   * Returns null for any code other than 0, 1 or 2.
   */
  public static SyncMode fromCode(int code) {
    switch (code) {
      case 0:
        return SyncMode.AUTO;
      case 1:
        return SyncMode.CLOUD_ONLY;
      case 2:
        return SyncMode.OFFLINE_ONLY;
      default:
        return null;
    }
  }
}
