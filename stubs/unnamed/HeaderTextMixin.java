// Stand-in for SetupDesign's HeaderMixin (the page header of a GlifLayout): sets its text.
package unnamed;

import android.widget.TextView;

import com.google.android.setupdesign.GlifLayout;

public class HeaderTextMixin {
  protected final GlifLayout layout;

  public HeaderTextMixin(GlifLayout layout) {
    this.layout = layout;
  }

  public void setText(CharSequence text) {
    layout.getHeaderTextView().setText(text);
  }

  public TextView getTextView() {
    return layout.getHeaderTextView();
  }
}
