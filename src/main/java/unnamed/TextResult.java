package unnamed;

/** One piece of recognized or typed text. */
public final class TextResult {
  public final CharSequence text;

  public TextResult(CharSequence text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return String.valueOf(text);
  }
}
