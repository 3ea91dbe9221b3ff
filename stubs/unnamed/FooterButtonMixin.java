// Stand-in for SetupCompat's FooterBarMixin as the onboarding setup page uses it: the primary
// button's view.
package unnamed;

import android.widget.Button;

import com.google.android.setupdesign.GlifLayout;

public class FooterButtonMixin extends cox {
  public FooterButtonMixin(GlifLayout layout) {
    super(layout);
  }

  public Button getButtonView() {
    return layout.getFooterButton(0);
  }
}
