// Stand-in for SetupDesign's IconMixin (the icon above a GlifLayout's header): its view, the
// colour it is tinted with, and the visibility of its container. animationView is the animated
// icon partner styling would swap in; partner styling is never present here (see
// PartnerStyleHelper), so it stays null and hasAnimation false.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.setupdesign.GlifLayout;

public class HeaderIconMixin {
  private final GlifLayout layout;
  public final Context context;
  public LottieAnimationView animationView;
  public boolean hasAnimation;
  public boolean keepOriginalColor;

  public HeaderIconMixin(GlifLayout layout) {
    this.layout = layout;
    this.context = layout.getContext();
  }

  public ImageView getIconView() {
    return layout.getIconView();
  }

  /** The theme's accent colour (colorAccent), which icons are tinted with. */
  public int getIconColor(Context context) {
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
    try {
      return a.getColor(0, 0xFF1A73E8);
    } finally {
      a.recycle();
    }
  }

  public void setContainerVisibility(int visibility) {
    getIconView().setVisibility(visibility);
  }

  /** Redraws the icon view after its drawable or tint changed. */
  public void refreshIcon() {
    getIconView().invalidate();
  }
}
