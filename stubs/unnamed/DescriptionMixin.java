// Stand-in for SetupDesign's DescriptionMixin under the name some pages use.
package unnamed;

import com.google.android.setupdesign.GlifLayout;

public class DescriptionMixin extends DescriptionTextMixin {
  public DescriptionMixin(GlifLayout layout) {
    super(layout);
  }
}
