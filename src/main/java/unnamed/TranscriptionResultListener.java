package unnamed;

import java.util.List;

/** Receives the recognition results of one recognizer, as a list of text results. */
public interface TranscriptionResultListener {
  void onTranscriptionResult(AudioSource recognizerKind, List results, TranscriptUpdateType updateType);
}
