package unnamed;

/** One line of a transcript: its text and its label (empty until the line gets text). */
public final class TranscriptLine {
  public CharSequence text;
  public String label;

  public TranscriptLine(CharSequence text, String label) {
    this.text = text;
    this.label = label;
  }

  /** A copy of another line. */
  public TranscriptLine(TranscriptLine other) {
    this.text = other.text;
    this.label = other.label;
  }
}
