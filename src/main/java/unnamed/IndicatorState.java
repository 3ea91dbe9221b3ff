package unnamed;

/**
 * The facts a LoadingIndicatorController decides from, each set by the observer or callback that
 * learns it; all start false.
 */
public final class IndicatorState {
  public boolean enabled;
  public boolean hidden;
  public boolean attached;
  public boolean started;
  public boolean finished;
  public boolean failed;
  public boolean pending;
  public boolean connected;
  public boolean available;
  public boolean paused;
  public boolean active;
  public boolean micPermissionGranted;
  public boolean notificationPermissionGranted;
  public boolean micSilenced;
  public boolean muted;
  public boolean transcriptFinalized;
}
