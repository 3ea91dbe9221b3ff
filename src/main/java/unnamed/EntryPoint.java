/*
 * Seven constants, each holding a fixed int code that getNumber returns and toString prints in
 * decimal, so APP_ICON prints "1".
 */
package unnamed;

public enum EntryPoint implements CodedEnum {
  UNSPECIFIED_ENTRY_POINT(0),
  APP_ICON(1),
  ACCESSIBILITY_BUTTON(2),
  DOLPHIN_SETTINGS(3),
  LIVE_CAPTION(4),
  PLAY_STORE_BUTTON(5),
  QUICK_SETTINGS_TILE(6);

  public final int value;

  EntryPoint(int i) {
    this.value = i;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.value);
  }
}
