// Stand-in for SetupCompat's FooterBarMixin (the footer bar of a GlifLayout): f(button) sets the
// primary button, g(button) the secondary; f is the primary button's settings, e the bar that
// holds the buttons, c() refreshes the bar after a button's visibility changed.
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.setupdesign.GlifLayout;

public class cox {
  protected final GlifLayout layout;
  public coy f;
  public final LinearLayout e;

  public cox(GlifLayout layout) {
    this.layout = layout;
    this.e = layout.getFooterBar();
  }

  public void f(FooterButtons button) {
    f = button;
    show(0, button, button);
  }

  public void g(FooterButtons button) {
    show(1, button, button);
  }

  public void c() {
    layout.updateFooterBar();
  }

  /** Shows the button in the slot (0 primary, 1 secondary); a click goes to onClick. */
  protected Button show(int slot, coy button, View.OnClickListener onClick) {
    Button view = layout.setFooterButton(slot, button.text, onClick);
    view.setVisibility(button.d);
    view.setEnabled(button.enabled);
    button.f = new cow(view.getId(), this);
    c();
    return view;
  }
}
