// Stand-in for SetupDesign's DescriptionMixin (the text under a GlifLayout's header): shown only
// while it has text.
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.setupdesign.GlifLayout;

public class DescriptionTextMixin {
  protected final GlifLayout layout;

  public DescriptionTextMixin(GlifLayout layout) {
    this.layout = layout;
  }

  public void setText(CharSequence text) {
    getTextView().setText(text);
    updateVisibility();
  }

  public TextView getTextView() {
    return layout.getDescriptionTextView();
  }

  public void updateVisibility() {
    TextView view = getTextView();
    view.setVisibility(TextUtils.isEmpty(view.getText()) ? View.GONE : View.VISIBLE);
  }
}
