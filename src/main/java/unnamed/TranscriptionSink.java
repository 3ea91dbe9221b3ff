package unnamed;

import java.util.List;

// Callback for transcriptions attributed to an audio source.
public interface TranscriptionSink {

  /**
   * Direction-based sessions report AudioSource.NONE as the source.
   */
  public void onSourceTranscription(AudioSource source, List<TextResult> prompts, TranscriptUpdateType event);
}
