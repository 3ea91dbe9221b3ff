package unnamed;

import android.content.Context;

/** Whether the user wants alerts for a sound (its switch in the sound settings). */
public final class SoundSettings {
  private SoundSettings() {}

  /**
   * The sound's preference; every sound shares the same default (as
   * NotificationUtils.isPreferenceEnabledFor reads it).
   */
  public static boolean isSoundEnabled(Context context, SoundEventInfo sound) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            sound.prefKey,
            context.getResources().getBoolean(R.bool.settings_event_notification_value));
  }
}
