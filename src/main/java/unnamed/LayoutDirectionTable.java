package unnamed;

import android.view.View;

/** The layout directions, in the order of their values (LTR 0, RTL 1), as ArrowPopupView reads them. */
public final class LayoutDirectionTable {
  public static final int[] VALUES = {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL};

  private LayoutDirectionTable() {}
}
