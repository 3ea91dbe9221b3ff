/*
 * Records onboarding completion as one boolean in the app's preferences; isCompleted reads false
 * until markCompleted has run.
 */
package unnamed;

import android.content.Context;

/** Whether the user went through sound notifications' onboarding. */
public final class OnboardingPreferences {
  static final String KEY_COMPLETED = "onboarding_completed";

  private OnboardingPreferences() {}

  public static void markCompleted(Context context) {
    AppPreferences.get(context).edit().putBoolean(KEY_COMPLETED, true).apply();
  }

  public static boolean isCompleted(Context context) {
    return AppPreferences.get(context).getBoolean(KEY_COMPLETED, false);
  }
}
