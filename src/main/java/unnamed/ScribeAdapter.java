package unnamed;

import android.widget.TextView;

/**
 * A list adapter's header as MultiActionClickListener kind 19 sets it: the header text, shown at
 * once or when the header is next laid out.
 */
public final class ScribeAdapter {
  public final Header header = new Header();

  /** The header row's text. */
  public static final class Header {
    public CharSequence text;
    public TextView view;

    public void setHeaderText(CharSequence text, boolean show) {
      this.text = text;
      if (show && view != null) {
        view.setText(text);
      }
    }
  }
}
