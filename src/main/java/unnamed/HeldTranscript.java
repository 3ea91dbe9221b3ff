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

  /** The held text followed by an ellipsis, telling that more text is on its way. */
  public CharSequence withEllipsis() {
    return new SpannableStringBuilder(text).append('\u2026');
  }
}
