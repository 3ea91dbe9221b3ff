// Stand-in for SetupDesign's HeaderMixin as the custom-sound pages use it: the header text view,
// its colour, and the page style for it (applied by the caller when shouldApplyStyle is set).
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.setupdesign.GlifLayout;

public class TitleMixin extends HeaderTextMixin {
  public boolean shouldApplyStyle = true;

  public TitleMixin(GlifLayout layout) {
    super(layout);
  }

  /** The header style: large, regular weight. */
  public void applyStyle(TextView textView) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
    textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
  }

  public void setTextColor(ColorStateList color) {
    if (color != null) {
      getTextView().setTextColor(color);
    }
  }
}
