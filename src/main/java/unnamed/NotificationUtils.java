/*
 * Static helpers that answer notification questions from three sources: the sound category keys,
 * the system notification, package and vibrator services, and boolean settings read through
 * AppPreferences with resource defaults. isKnownChannel matches channel keys against these keys,
 * and getDeviceCategory merges the flash and vibrator checks into one number.
 */
package unnamed;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import java.util.Objects;

import java.util.Collection;
import com.google.common.collect.ImmutableList;

/** Some util functions to support Notifications from DOLPHIN. */
public final class NotificationUtils {
  /**
   * Each key is the enum ordinal, an underscore and the name, so an ordinal of 0 gives
   * "0_EMERGENCY". Reordering SoundCategory changes every key.
   */
  public static final String EMERGENCY_KEY =
      SoundCategory.EMERGENCY.ordinal() + "_" + SoundCategory.EMERGENCY.name();
  public static final String PRIORITY_KEY =
      SoundCategory.PRIORITY.ordinal() + "_" + SoundCategory.PRIORITY.name();
  public static final String APPLIANCES_KEY =
      SoundCategory.APPLIANCES_AND_OTHERS.ordinal()
          + "_"
          + SoundCategory.APPLIANCES_AND_OTHERS.name();
  public static final String CUSTOM_SOUNDS_KEY =
      SoundCategory.CUSTOM_SOUNDS.ordinal() + "_" + SoundCategory.CUSTOM_SOUNDS.name();

  /**
   * The argument must be a SoundCategory. Any constant not listed falls to the default branch and
   * throws.
   */
  public static String categoryKey(SoundCategory2 category) {
    return switch ((SoundCategory) category) {
      case EMERGENCY -> EMERGENCY_KEY;
      case PRIORITY -> PRIORITY_KEY;
      case APPLIANCES_AND_OTHERS -> APPLIANCES_KEY;
      case CUSTOM_SOUNDS -> CUSTOM_SOUNDS_KEY;
      default -> throw new RuntimeException(null, null);
    };
  }

  /**
   * Makes sure the app's notification channels (the service channel among them) exist before a
   * notification is posted on one: SoundNotificationManager creates them when it is made.
   */
  public static void createNotificationChannel(Context context) {
    new SoundNotificationManager(context);
  }

  /**
   * Reports the app-wide notification switch from NotificationManager.
   */
  public static boolean areNotificationsEnabled2(Context context) {
    return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .areNotificationsEnabled();
  }

  public static boolean hasFlashFeature(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
  }

  /**
   * Asks the Vibrator service whether the device has vibration hardware.
   */
  public static boolean hasVibrator2(Context context) {
    return ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).hasVibrator();
  }

  /**
   * Each of these settings reads a boolean preference whose key and default both come from
   * resources, so the default holds until the setting is saved.
   */
  public static boolean isPreferenceOneEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(R.string.settings_notification_key),
            context.getResources().getBoolean(R.bool.settings_notification_value));
  }

  public static boolean isPreferenceTwoEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(R.string.settings_vibration_key),
            context.getResources().getBoolean(R.bool.settings_vibration_value));
  }

  public static boolean isPreferenceThreeEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(R.string.settings_flashlight_key),
            context.getResources().getBoolean(R.bool.settings_flashlight_value));
  }

  public static boolean isPreferenceFourEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(R.string.settings_styled_notification_key),
            context.getResources().getBoolean(R.bool.settings_styled_notification_value));
  }

  /**
   * A key passes if it equals one of the four category keys or appears among the strings
   * SoundEventMapper(9) makes from the registered sound events. That list is rebuilt on each call.
   * A null key returns false.
   */
  public static boolean isKnownChannel(String channelKey) {
    return ((Collection<?>)
                SoundEventRegistry.getSoundEventMap().values().stream()
                    .map(new SoundEventMapper(9))
                    .collect(ImmutableList.toImmutableList()))
            .contains(channelKey)
        || Objects.equals(channelKey, EMERGENCY_KEY)
        || Objects.equals(channelKey, PRIORITY_KEY)
        || Objects.equals(channelKey, APPLIANCES_KEY)
        || Objects.equals(channelKey, CUSTOM_SOUNDS_KEY);
  }

  /**
   * A group that was never created comes back null and counts as disabled, as does a blocked
   * group.
   */
  public static boolean isChannelGroupEnabled(Context context, String channelGroupId) {
    NotificationChannelGroup notificationChannelGroup =
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotificationChannelGroup(channelGroupId);
    return notificationChannelGroup != null && !notificationChannelGroup.isBlocked();
  }

  /**
   * Each event has its own preference key, but all events share one default resource.
   */
  public static boolean isPreferenceEnabledFor(Context context, EventInfo event) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            event.prefKey,
            context.getResources().getBoolean(R.bool.settings_event_notification_value));
  }

  /**
   * Same pattern as the settings above, with resource ids written as raw numbers.
   */
  public static boolean isPreferenceFiveEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(2131952828),
            context.getResources().getBoolean(2131034146));
  }

  public static boolean isPreferenceSixEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(2131952851),
            context.getResources().getBoolean(2131034164));
  }

  public static boolean isPreferenceSevenEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(2131952900),
            context.getResources().getBoolean(2131034174));
  }

  public static boolean isPreferenceEightEnabled(Context context) {
    return AppPreferences.getPreferences(context)
        .getBoolean(
            context.getString(2131952912),
            context.getResources().getBoolean(2131034176));
  }

  /**
   * Vibrator and flash together give 4, flash alone gives 3, vibrator alone gives 2 and neither
   * gives 1. For example, a phone with a vibrator but no flash fails the first two tests and
   * returns 2.
   */
  public static int getDeviceCategory(Context context) {
    int phoneCategory;
    if (hasVibrator2(context) && hasFlashFeature(context)) {
      phoneCategory = 4;
    } else if (hasFlashFeature(context)) {
      phoneCategory = 3;
    } else if (hasVibrator2(context)) {
      phoneCategory = 2;
    } else {
      phoneCategory = 1;
    }
    return phoneCategory;
  }
}
