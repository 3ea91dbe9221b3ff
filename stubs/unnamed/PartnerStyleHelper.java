// Stand-in for SetupDesign's PartnerStyleHelper: partner (device maker) styling applies only when
// a setup-wizard partner provider is installed.
package unnamed;

import android.content.Context;

public final class PartnerStyleHelper {
  private static final String PARTNER_AUTHORITY = "com.google.android.setupwizard.partner";

  private PartnerStyleHelper() {}

  public static boolean shouldApplyPartnerStyle(Context context) {
    return context.getPackageManager().resolveContentProvider(PARTNER_AUTHORITY, 0) != null;
  }
}
