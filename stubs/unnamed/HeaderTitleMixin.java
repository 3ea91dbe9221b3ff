// Stand-in for SetupDesign's HeaderMixin under the name the onboarding activity uses.
package unnamed;

import com.google.android.setupdesign.GlifLayout;

public class HeaderTitleMixin extends HeaderTextMixin {
  public HeaderTitleMixin(GlifLayout layout) {
    super(layout);
  }
}
