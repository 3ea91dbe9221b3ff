package unnamed;

/** The events of a caption broadcast session. */
public interface BroadcastModeCallbacks {
  void onBroadcastModeEvent(BroadcastModeSettings settings);

  void onBroadcastModeStarted(BroadcastModeSettings settings);

  void onBroadcastModeStopped();

  void onBroadcastModeResumed();

  void onBroadcastModeError(BroadcastModeSettings settings);
}
