package unnamed;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification channels of detected sounds, one per alert category, and the checks
 * SoundEventNotifier makes on them. A category's channel id is its ordinal and name joined by an
 * underscore, as NotificationUtils writes the category keys.
 */
public final class ChannelIds {
  /** Priority sounds (the "high priority" channel). */
  public static final String HIGH_PRIORITY_CHANNEL_ID = getChannelId(SoundCategory.PRIORITY);
  public static final String EMERGENCY_CHANNEL_ID = getChannelId(SoundCategory.EMERGENCY);
  /** Appliances and other sounds (the "informational" channel). */
  public static final String INFORMATIONAL_CHANNEL_ID =
      getChannelId(SoundCategory.APPLIANCES_AND_OTHERS);
  public static final String CUSTOM_CHANNEL_ID = getChannelId(SoundCategory.CUSTOM_SOUNDS);

  private ChannelIds() {}

  /** The channel a sound of the given category (a SoundCategory) is posted on. */
  public static String getChannelId(SoundCategory2 category) {
    SoundCategory soundCategory = (SoundCategory) category;
    return soundCategory.ordinal() + "_" + soundCategory.name();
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

  /** The app-wide notification switch. */
  public static boolean areNotificationsEnabled(Context context) {
    return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .areNotificationsEnabled();
  }

  /** A group that does not exist counts as disabled, as does a blocked one. */
  public static boolean isChannelGroupEnabled(Context context, String groupKey) {
    NotificationChannelGroup group =
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotificationChannelGroup(groupKey);
    return group != null && !group.isBlocked();
  }
}
