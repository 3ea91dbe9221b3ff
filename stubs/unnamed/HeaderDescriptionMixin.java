// Stand-in for SetupDesign's DescriptionMixin under the name some pages use.
package unnamed;

import com.google.android.setupdesign.GlifLayout;

public class HeaderDescriptionMixin extends DescriptionTextMixin {
  public HeaderDescriptionMixin(GlifLayout layout) {
    super(layout);
  }
}
