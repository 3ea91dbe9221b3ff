package unnamed;

import android.content.res.ColorStateList;

/**
 * Base of the custom sound recording steps: a GlifLayout page (its layout named by getLayoutId)
 * with a header, a description and a primary and a secondary footer button, all set through
 * GlifMixinActivity.
 */
public abstract class BaseRecordingFragment extends GlifMixinActivity {

  /** The layout of the step; it must be a GlifLayout. */
  public abstract int getLayoutId();

  @Override
  public int getLayoutResource() {
    return getLayoutId();
  }

  public final void setHeader(
      int headerRes, ColorStateList headerColor, int descriptionRes, int descriptionColor) {
    setHeaderAndDescription(headerRes, headerColor, descriptionRes, descriptionColor);
  }
}
