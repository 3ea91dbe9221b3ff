package unnamed;

import java.time.Instant;

/**
 * A finished TTS utterance of the transcript reader, kept as AsrEventLogger's pending event until
 * the next utterance event flushes it. The values come from the utterance's SpeechRequest: end is
 * its word count, start its code point count, index its queue and text its language tag.
 */
public final class TtsUtteranceEvent {
  public final String utteranceId;
  public final Instant time;
  public final int end;
  public final int start;
  public final int index;
  public final String text;

  public TtsUtteranceEvent(String utteranceId, Instant time, int end, int start, int index, String text) {
    this.utteranceId = utteranceId;
    this.time = time;
    this.end = end;
    this.start = start;
    this.index = index;
    this.text = text;
  }
}
