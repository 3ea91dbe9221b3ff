package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/** Told when a caption broadcast session starts or stops. */
public interface BroadcastModeChangedListener {
  /**
   * @param callingPackageName the package that started the session
   * @param isBroadcastModeNonCapturing true when this device hosts the session and keeps its own
   *     audio capture
   */
  void onBroadcastModeStarted(String callingPackageName, boolean isBroadcastModeNonCapturing);

  void onBroadcastModeStopped(boolean isBroadcastModeNonCapturing);
}
