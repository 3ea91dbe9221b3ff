package unnamed;

/** Text gathered for the line being written; cleared whenever that line is reset. */
public final class TextBuffer {
  private final StringBuilder text = new StringBuilder();

  public void append(CharSequence part) {
    text.append(part);
  }

  public CharSequence getText() {
    return text.toString();
  }

  public void clear() {
    text.setLength(0);
  }
}
