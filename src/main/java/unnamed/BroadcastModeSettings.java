package unnamed;

/** The session a broadcast mode callback is about: the package that started it and its kind. */
public final class BroadcastModeSettings {
  public final String callingPackageName;
  /** True when this device hosts the session and keeps its own audio capture. */
  public final boolean nonCapturing;

  public BroadcastModeSettings(String callingPackageName, boolean nonCapturing) {
    this.callingPackageName = callingPackageName;
    this.nonCapturing = nonCapturing;
  }
}
