package unnamed;

import android.text.SpannableStringBuilder;

/**
 * The formatted transcript text shown on the dual display (TranscriptListener updates it with each
 * transcription result and compares it with the caption): the finalized results one after another,
 * a space apart as the main screen joins them, then the result being recognized; a clear starts
 * over.
 */
public final class TranscriptBuffer {
  private final SpannableStringBuilder finalized = new SpannableStringBuilder();
  private CharSequence text = "";

  public TranscriptBuffer() {}

  public void update(CharSequence text, TranscriptUpdateType updateType) {
    if (updateType == TranscriptUpdateType.TRANSCRIPT_CLEARED) {
      finalized.clear();
      this.text = "";
      return;
    }
    CharSequence result = text == null ? "" : text;
    SpannableStringBuilder shown = new SpannableStringBuilder(finalized);
    if (shown.length() > 0 && result.length() > 0
        && !Character.isWhitespace(shown.charAt(shown.length() - 1))
        && !Character.isWhitespace(result.charAt(0))) {
      shown.append(' ');
    }
    shown.append(result);
    if (updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
      finalized.clear();
      finalized.append(shown);
    }
    this.text = shown;
  }

  public CharSequence getText() {
    return text;
  }

  public void copyFrom(TranscriptBuffer other) {
    this.finalized.clear();
    this.finalized.append(other.finalized);
    this.text = other.text;
  }
}
