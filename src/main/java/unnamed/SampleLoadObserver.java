/*
 * Observes a LiveData for a loaded DataRecording and handles only the first value it receives. A
 * null value disables the activity's audio toggle; otherwise the toggle gets the recording's audio
 * bytes and is enabled.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

/** Passes the loaded recording to the audio toggle once and then stops observing. */
public final class SampleLoadObserver implements Observer {

  final LiveData sourceLiveData;
  final DolphinFeedbackDialogActivity activity;

  public SampleLoadObserver(
      DolphinFeedbackDialogActivity activity, LiveData sourceLiveData) {
    this.sourceLiveData = sourceLiveData;
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    DataRecording recording = (DataRecording) o;
    if (recording == null) {
      activity.audioToggle.setEnabled(false);
    } else {
      activity.audioToggle.setAudioData((byte[]) recording.audioData);
      activity.audioToggle.setEnabled(true);
    }

    // Removing itself here means later emissions never reach the toggle.
    sourceLiveData.removeObserver(this);
  }
}
