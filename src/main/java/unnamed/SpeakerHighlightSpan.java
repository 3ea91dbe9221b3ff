/*
 * Background-colour span with colour 0, which is transparent, so it paints nothing itself and only
 * carries a label for the margin bar drawer to read.
 */
package unnamed;

import android.text.style.BackgroundColorSpan;

final class SpeakerHighlightSpan extends BackgroundColorSpan {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public final LabelProto style;

  public SpeakerHighlightSpan(LabelProto style) {
    super(0);
    this.style = style;
  }
}
