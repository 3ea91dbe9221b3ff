package unnamed;

/**
 * One text handed to the TTS engine by TranscriptTtsController, kept in its pendingRequests under
 * the request id until the engine reports the utterance done: the queue it was spoken from, how
 * many code points and words it has, and the language tag it was spoken in.
 */
public final class SpeechRequest {
  /** The language tag the text was spoken in. */
  public final String text;
  /** The queue (transcript position) the text came from. */
  public final int index;
  /** The number of code points spoken. */
  public final int start;
  /** The number of words spoken. */
  public final int end;

  public SpeechRequest(int queue, int codePointCount, int wordCount, String languageTag) {
    this.index = queue;
    this.start = codePointCount;
    this.end = wordCount;
    this.text = languageTag;
  }
}
