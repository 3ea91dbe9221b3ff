// Stand-in for SetupCompat's FooterBarMixin under the names the second onboarding uses.
package unnamed;

import com.google.android.setupdesign.GlifLayout;

public class FooterMixin extends cox {
  public FooterMixin(GlifLayout layout) {
    super(layout);
  }

  public void setPrimary(FooterButtons button) {
    f(button);
  }

  public void setSecondary(FooterButtons button) {
    g(button);
  }
}
