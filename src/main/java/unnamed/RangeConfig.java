package unnamed;

/**
 * A transcript formatted for display with a formatter config (the text size and colour settings
 * preview). The tree holds no colour table for colorIndex, so the range is the transcript's text
 * as it is.
 */
public final class RangeConfig {
  /** Read (and otherwise unused) by KeyOffsetMapper when it shifts a label range. */
  public static final int DEFAULT_VALUE = 0;

  public final FormatterConfig config;
  public TranscriptResult transcript;

  public RangeConfig(FormatterConfig config) {
    this.config = config;
  }

  /** The formatter config results use when nothing else is set. */
  public static FormatterConfig getDefaultConfig() {
    return FormatterConfig.defaultInstance;
  }

  public void setTranscript(TranscriptResult transcript) {
    this.transcript = transcript;
  }

  /** The text to show; empty while no transcript is set. */
  public CharSequence getRange() {
    return transcript == null ? "" : transcript.summary_;
  }
}
