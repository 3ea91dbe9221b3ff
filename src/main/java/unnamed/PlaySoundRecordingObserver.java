package unnamed;

import androidx.lifecycle.Observer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;
import java.util.Optional;

/**
 * DolphinPlaySoundDialogActivity's observer of the recording it was opened for (kind 0): the
 * loaded RecordingData is kept as the dialog's sound and its audio handed to the play button,
 * which it enables. A null value (no such recording) leaves both as they are: the button stays
 * disabled, as the layout starts it.
 */
public final class PlaySoundRecordingObserver implements Observer {
  private final int kind;
  public final DolphinPlaySoundDialogActivity owner;

  public PlaySoundRecordingObserver(DolphinPlaySoundDialogActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onChanged(Object value) {
    if (value == null) {
      return;
    }
    RecordingData recording = (RecordingData) value;
    owner.optionalSound = Optional.of(recording);
    if (recording.audioData instanceof byte[]) {
      owner.audioToggleButton.setAudio((byte[]) recording.audioData);
      owner.audioToggleButton.setEnabled(true);
    }
  }
}
