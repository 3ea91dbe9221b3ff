package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** The text held back while transcription is paused. */
public final class HeldTranscript {
  public Spanned text = new SpannableString("");

  public void setText(String text) {
    this.text = new SpannableString(text);
  }

  /** Keeps the text of the latest update passed through. */
  public void updateText(CharSequence text) {
    this.text = new SpannableString(text);
  }

  /** What is shown while held: the text last passed through, followed by an ellipsis. */
  public CharSequence getText() {
    return withEllipsis();
  }

  /** The held text followed by an ellipsis, telling that more text is on its way. */
  public CharSequence withEllipsis() {
    return new SpannableStringBuilder(text).append('\u2026');
  }
}
