package unnamed;

/**
 * One line of the caption text flow: its text and the time stamp shown with it (empty until the
 * line gets its first text). TextLineController keeps a hidden first line and the line being
 * written; the banner controller archives copies of its draft line.
 */
public final class CaptionLine {
  public CharSequence text;
  public String timestamp;
  public boolean visible = true;

  public CaptionLine() {
    this("", "");
  }

  public CaptionLine(CharSequence text, String timestamp) {
    this.text = text;
    this.timestamp = timestamp;
  }

  /** A copy of another line. */
  public CaptionLine(CaptionLine other) {
    this.text = other.text;
    this.timestamp = other.timestamp;
    this.visible = other.visible;
  }
}
