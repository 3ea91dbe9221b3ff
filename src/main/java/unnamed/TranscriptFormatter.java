package unnamed;

/**
 * Formats the transcript text of a recognition result under a stream configuration. The
 * configuration only says formatting is on and which audio it came from; nothing in the tree
 * says of a rewrite beyond that, so the text is handed back as it came.
 */
public final class TranscriptFormatter {
  private final StreamConfig config;

  public TranscriptFormatter(StreamConfig config) {
    this.config = config;
  }

  /** The text to show for a result; isFinal and tag (a locale tag or stability) are not used. */
  public final String format(String text, boolean isFinal, String tag) {
    return text;
  }
}
