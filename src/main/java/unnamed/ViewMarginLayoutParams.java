package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Margin layout params that default to match_parent in both dimensions. */
public final class ViewMarginLayoutParams extends ViewGroup.MarginLayoutParams {

  /**
   * The no-argument form fills the parent in both dimensions. The others take sizes from XML
   * attributes or copy an existing params object.
   */
  public ViewMarginLayoutParams() {
    super(MATCH_PARENT, MATCH_PARENT);
  }

  public ViewMarginLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewMarginLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
