// Stand-in for SetupCompat's WizardManagerHelper intent checks: an activity is in the setup-wizard
// flow when its intent carries one of the setup-wizard flags.
package unnamed;

import android.content.Intent;

public final class SetupIntents {
  private static final String[] SETUP_FLAGS = {
    "firstRun", "isSetupFlow", "deferredSetup", "preDeferredSetup", "portalSetup"
  };

  private SetupIntents() {}

  public static boolean isSetupWizardFlow(Intent intent) {
    if (intent == null) {
      return false;
    }
    for (String flag : SETUP_FLAGS) {
      if (intent.getBooleanExtra(flag, false)) {
        return true;
      }
    }
    return false;
  }
}
