/*
 * Pauses the RecognizerType.SCRIBE recognizer when the mode is interrupted and resumes it when the
 * mode is restored or ended. The suspended flag records that this listener did the pausing, so a
 * resume follows only its own pause and happens once.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/** Listens to preferred mode changes. */
public final class ScribeModeListener implements ModeChangeListener {
  final MainActivity activity;
  boolean suspended;

  /**
   * Creates a listener for mode changes.
   *
   * @param activity handle to get display string.
   */
  public ScribeModeListener(final MainActivity activity) {
    this.activity = activity;
    suspended = false;
  }

  private final void resumeScribe() {
    if (this.suspended) {
      this.suspended = false;
      activity.audioEngine.resume(RecognizerType.SCRIBE);
    }
  }

  @Override
  public final void onModeRestored() {
    resumeScribe();
  }

  @Override
  public final void onModeChanged(int reason, int imageId) {}

  @Override
  public final void onModeInterrupted() {
    // A recognizer that is not running is neither paused nor given the UI task, so a later restore
    // leaves it stopped.
    if (activity.audioEngine.isRunning(RecognizerType.SCRIBE)) {
      activity.runOnUiThread(new TaskRunnable(this, 4));
      suspended = true;
      activity.audioEngine.pause(RecognizerType.SCRIBE);
    }
  }

  @Override
  public final void onModeEnded() {
    resumeScribe();
  }
}
