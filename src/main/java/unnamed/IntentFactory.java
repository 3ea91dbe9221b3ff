package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Locale;

/** Intents, PendingIntents and theme colours of the sound notification screens. */
public final class IntentFactory {

    /** FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP. */
    private static final int ACTIVITY_FLAGS = 872415232;

    /** FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. */
    private static final int PENDING_FLAGS = 201326592;

    private IntentFactory() {
    }

    /** The other list adapter's name for SoundEventRegistry.shouldHideActions. */
    public static boolean shouldHidePlaybackControls(Context context) {
        return SoundEventRegistry.shouldHideActions(context);
    }

    public static Intent createIntent(String action, String packageName, String className) {
        return new Intent(action).setClassName(packageName, className);
    }

    public static Intent explicitIntent(String action, String packageName, String className) {
        return createIntent(action, packageName, className);
    }

    private static Intent activityIntent(Context context, String className) {
        Intent intent = createIntent("android.intent.action.MAIN", context.getPackageName(), className);
        intent.setFlags(ACTIVITY_FLAGS);
        return intent;
    }

    /** Opens the screen that records or names a custom sound. */
    public static Intent createCustomSoundIntent(Context context) {
        return activityIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity");
    }

    /** The custom sound recording screen; callers add the sound event id. */
    public static Intent create(Context context) {
        return createCustomSoundIntent(context);
    }

    public static Intent createDndSettingsIntent(Context context) {
        return activityIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity");
    }

    /** Names the sound detection service, for starting or binding it. */
    public static Intent createServiceIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService"));
        return intent;
    }

    public static Intent serviceIntent(Context context) {
        return createServiceIntent(context);
    }

    /** Opens the survey screen; it reads where it was opened from in "survey_from". */
    public static Intent createSurveyIntent(Context context, SurveyType surveyFrom) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.scribe.ui.PromptSurveyActivity");
        Bundle extras = new Bundle();
        extras.putSerializable("survey_from", surveyFrom);
        intent.putExtras(extras);
        return intent;
    }

    /** Opens the main page with the notification's extras; the notification id is the request code. */
    public static PendingIntent createContentIntent(Context context, Bundle extras) {
        Intent intent = createIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity");
        int notificationId = extras.getInt("notification_id", Integer.MAX_VALUE);
        intent.putExtras(extras);
        intent.setFlags(ACTIVITY_FLAGS);
        return PendingIntents.getActivity(context, notificationId, intent, PENDING_FLAGS);
    }

    /** Opens the feedback dialog; events with the same recording id share one PendingIntent. */
    public static PendingIntent createFeedbackIntent(Context context, Bundle extras) {
        Intent intent = activityIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity");
        intent.putExtras(extras);
        return PendingIntents.getActivity(context, extras.getString("recording_sound_event_id", "").hashCode(), intent, PENDING_FLAGS);
    }

    public static PendingIntent feedbackIntent(Context context, Bundle extras) {
        return createFeedbackIntent(context, extras);
    }

    /** A broadcast of the action to the notification receiver, without extras. */
    public static PendingIntent createActionIntent(Context context, String action) {
        return createActionIntentWithExtras(context, action, null);
    }

    /** A broadcast of the action to the notification receiver; the notification id is the request code. */
    public static PendingIntent createActionIntentWithExtras(Context context, String action, Bundle extras) {
        Intent intent = createIntent(action, context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver");
        int notificationId = 0;
        if (extras != null) {
            intent.putExtras(extras);
            notificationId = extras.getInt("notification_id", 0);
        }
        return PendingIntents.getBroadcast(context, notificationId, intent, PENDING_FLAGS);
    }

    /**
     * The notification group key of a detection: the time, inverted so newer groups sort first, in
     * 16 hex digits, then the channel.
     */
    public static String createGroupKey(LocalDateTime dateTime, String channelId) {
        return String.format(Locale.getDefault(), "%016x_%s",
                Long.valueOf(Long.MAX_VALUE - dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()), channelId);
    }

    public static String getPendingSuppression(Context context) {
        return PreferenceUtils.getSuppressedSoundType(context);
    }

    public static void clearPendingSuppression(Context context) {
        PreferenceUtils.clearSuppressedSoundType(context);
    }

    public static void markDndDialogShown(Context context) {
        SoundEventRegistry.markDndPromptShown(context);
    }

    public static int resolveColor(Context context, int attr) {
        return SoundEventRegistry.getColorAttr(context, attr);
    }

    /** The colour of a theme attribute, or defaultColor when the theme does not set it. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int resolveAttrColor(Context context, int attr) {
        return SoundEventRegistry.getColorAttr(context, attr);
    }

    /** The resource id a theme attribute points at. */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static int resolveResourceId(Context context, int attr) {
        return resolveAttribute(context, attr);
    }

    /** The colour with its alpha scaled by alpha / 255. */
    public static int withAlpha(int color, int alpha) {
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }
    /** The built-in sounds of sound notifications, by label (see SoundEventRegistry). */
    public static com.google.common.collect.ImmutableMap getSoundEventMap() {
        return SoundEventRegistry.getSoundEventMap();
    }

    public static com.google.common.collect.ImmutableMap soundEventInfoMap() {
        return SoundEventRegistry.getSoundEventMap();
    }

    /** How long a sustained sound must last before it alerts (see SoundEventRegistry). */
    public static java.time.Duration getSoundDuration(SoundEventLabel label) {
        return SoundEventRegistry.getDetectionWindow(label);
    }

    public static java.util.Optional findByKey(java.util.Collection events, String key) {
        return SoundEventRegistry.findByKey(events, key);
    }

    public static java.util.Optional findById(java.util.Collection events, String id) {
        return SoundEventRegistry.findById(events, id);
    }
}
