package unnamed;

/** Listener that handles running status change for {@link DolphinForegroundService}. */
public interface RunningStateListener {
  /**
   * running is the service's isRunning() value at the time of the call.
   */
  void onRunningChanged(boolean running);
}
