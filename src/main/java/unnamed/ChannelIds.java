package unnamed;

import android.content.Context;

/**
 * The notification channels of detected sounds, one per alert category (their ids are the
 * category keys of NotificationUtils), and the checks SoundEventNotifier makes on them.
 */
public final class ChannelIds {
  /** Priority sounds (the "high priority" channel). */
  public static final String HIGH_PRIORITY_CHANNEL_ID = NotificationUtils.PRIORITY_KEY;
  public static final String EMERGENCY_CHANNEL_ID = NotificationUtils.EMERGENCY_KEY;
  /** Appliances and other sounds (the "informational" channel). */
  public static final String INFORMATIONAL_CHANNEL_ID = NotificationUtils.APPLIANCES_KEY;
  public static final String CUSTOM_CHANNEL_ID = NotificationUtils.CUSTOM_SOUNDS_KEY;

  private ChannelIds() {}

  /** The channel a sound of the given category (a SoundCategory) is posted on. */
  public static String getChannelId(SoundCategory2 category) {
    return NotificationUtils.categoryKey(category);
  }

  /** Whether the name is that of a sound label (SoundEventLabel). */
  public static boolean isSoundLabel(String name) {
    for (SoundEventLabel label : SoundEventLabel.values()) {
      if (label.labelName.equals(name)) {
        return true;
      }
    }
    return false;
  }

  public static boolean areNotificationsEnabled(Context context) {
    return NotificationUtils.areNotificationsEnabled2(context);
  }

  public static boolean isChannelGroupEnabled(Context context, String groupKey) {
    return NotificationUtils.isChannelGroupEnabled(context, groupKey);
  }
}
