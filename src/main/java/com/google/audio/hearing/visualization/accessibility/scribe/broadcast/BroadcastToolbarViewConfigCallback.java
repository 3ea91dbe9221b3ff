package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/** Configures the broadcast toolbar for the role of this device in a caption broadcast. */
public interface BroadcastToolbarViewConfigCallback {
  /** Shows the toolbar as a client of the session with this name. */
  void setClientViewAttributes(String sessionName);

  /** Shows the toolbar as the host; the URL is what the join QR code carries (null for none yet). */
  void setHostViewAttributes(String sessionUrl);

  void setStopBroadcastDelegateCallback(StopBroadcastDelegateCallback callback);

  void setToolbarVisible(boolean visible);

  void updateConnectedUserCount(int count);
}
