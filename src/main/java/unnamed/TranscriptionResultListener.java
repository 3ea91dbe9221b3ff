package unnamed;

import java.util.List;

/**
 * Receives the recognition results of one recognizer, as a list of text results. The shared
 * captions' session handler takes and gives them as a TranscriptionListener does.
 */
public interface TranscriptionResultListener extends TranscriptionListener {
  void onTranscriptionResult(AudioSource recognizerKind, List results, TranscriptUpdateType updateType);

  /** Results given without a recognizer are the device's own. */
  @Override
  default void onTranscriptionUpdate(List<TextResult> results, TranscriptUpdateType updateType) {
    onTranscriptionResult(AudioSource.DEVICE_DEFAULT, results, updateType);
  }
}
