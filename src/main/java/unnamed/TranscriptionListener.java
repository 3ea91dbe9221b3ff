package unnamed;

import java.util.List;

/**
 * Receives the transcript updates of one recognizer or input direction: the recognizer pool's
 * sessions, the hold controllers and the routes of AudioTranscriptionController pass them on
 * through this interface.
 */
public interface TranscriptionListener {
  void onTranscriptionUpdate(List<TextResult> results, TranscriptUpdateType updateType);
}
