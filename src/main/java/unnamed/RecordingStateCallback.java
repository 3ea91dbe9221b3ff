package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import androidx.lifecycle.MutableLiveData;
import java.util.List;

/**
 * Follows whether the engine's microphone recording is silenced: by a missing RECORD_AUDIO
 * permission, or because another app holds the microphone (the system then reports this client as
 * silenced). The engine registers it with the AudioManager while recording; observers get a
 * MicSilenceStatus, posted only when it changes.
 */
public final class RecordingStateCallback extends AudioManager.AudioRecordingCallback {
  public final Context context;
  public final AudioManager audioManager;
  public final MicManager micManager;
  public final MutableLiveData recordingState = new MutableLiveData<>(MicSilenceStatus.NOT_SILENCED);

  public RecordingStateCallback(Context context, MicManager micManager) {
    this.context = context;
    this.micManager = micManager;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
    updateState(configs);
  }

  /**
   * Whether recording is blocked: the microphone is silenced (taken by another app or not
   * permitted).
   */
  public final java.util.Optional<Boolean> getValue() {
    Object status = this.recordingState.getValue();
    return java.util.Optional.of(status != null && status != MicSilenceStatus.NOT_SILENCED);
  }

  /** Reads the active recordings again, e.g. right after registering. */
  public final void refreshState() {
    updateState(this.audioManager.getActiveRecordingConfigurations());
  }

  private void updateState(List<AudioRecordingConfiguration> configs) {
    MicSilenceStatus status = MicSilenceStatus.NOT_SILENCED;
    if (!SoundEventRegistry.hasRecordAudioPermission(this.context)) {
      status = MicSilenceStatus.PERMISSION_DENIED;
    } else {
      AudioRecord record = this.micManager.audioRecord;
      if (record != null && configs != null) {
        int sessionId = record.getAudioSessionId();
        for (AudioRecordingConfiguration config : configs) {
          if (config.getClientAudioSessionId() == sessionId && config.isClientSilenced()) {
            status = MicSilenceStatus.MIC_IS_OCCUPIED;
            break;
          }
        }
      }
    }
    if (this.recordingState.getValue() != status) {
      this.recordingState.postValue(status);
    }
  }
}
