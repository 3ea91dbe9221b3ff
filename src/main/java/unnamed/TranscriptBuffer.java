package unnamed;

/**
 * The formatted transcript text last shown on the dual display (TranscriptListener updates it with
 * each transcription result and compares it with the caption). Nothing in the tree shows more than
 * keeping the latest text, so that is all it does.
 */
public final class TranscriptBuffer {
  private CharSequence text = "";

  public TranscriptBuffer() {}

  public void update(CharSequence text, TranscriptUpdateType updateType) {
    this.text = text == null ? "" : text;
  }

  public CharSequence getText() {
    return text;
  }

  public void copyFrom(TranscriptBuffer other) {
    this.text = other.text;
  }
}
