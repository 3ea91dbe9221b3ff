// Stand-in for SetupDesign's partner check of whether a GlifLayout header may show its animated
// (Lottie) icon: it needs partner styling (see PartnerStyleHelper) and animations left on in the
// system settings.
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class AnimationSettings {
  private AnimationSettings() {}

  public static boolean isAnimatedIconSupported(Context context) {
    if (!PartnerStyleHelper.shouldApplyPartnerStyle(context)) {
      return false;
    }
    float scale =
        Settings.Global.getFloat(
            context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    return scale != 0f;
  }
}
