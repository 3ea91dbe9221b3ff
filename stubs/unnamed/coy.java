// Stand-in for SetupCompat's FooterButton (a footer button's settings): text, click, button type,
// theme; d is its visibility, f its link to the shown button (null until shown); b(enabled)
// enables or disables it.
package unnamed;

import android.view.View;

public class coy implements View.OnClickListener {
  public final CharSequence text;
  public final View.OnClickListener listener;
  public final int buttonType;
  public final int theme;
  public int d = View.VISIBLE;
  public cow f;
  boolean enabled = true;

  public coy(CharSequence text, View.OnClickListener listener, int buttonType, int theme) {
    this.text = text;
    this.listener = listener;
    this.buttonType = buttonType;
    this.theme = theme;
  }

  public void b(boolean enabled) {
    this.enabled = enabled;
    if (f != null) {
      View button = f.b.e.findViewById(f.a);
      if (button != null) {
        button.setEnabled(enabled);
      }
    }
  }

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onClick(view);
    }
  }
}
