package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Theme, permission and settings helpers of the sound-event screens and services. */
public final class SoundEventRegistry {

    /** Preference (string resource 0x7f13051e) that counts how often the DND prompt was shown. */
    static final int DND_PROMPT_COUNT_KEY = 2131952926;

    private SoundEventRegistry() {
    }

    /** The colour a theme attribute names, whether it holds a colour or a colour resource. */
    public static int getColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + context.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int resolveColor(Context context, int attr) {
        return getColorAttr(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getColorAttr(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return getColorAttr(context, attr);
    }

    /** The resource id a theme attribute points at, or 0 when it holds a plain value. */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static int resolveAttrResource(Context context, int attr) {
        return getResourceIdFromAttr(context, attr);
    }

    /**
     * The app's night-mode setting (AppCompatDelegate.MODE_NIGHT_NO = 1, MODE_NIGHT_YES = 2,
     * or follow-system), which the app applies at start-up from its theme preference.
     */
    public static int getThemeMode(Context context) {
        return AppCompatDelegate.getDefaultNightMode();
    }

    /** Whether the configuration in effect uses the night (dark) resources. */
    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Whether the feature a not-enabled screen offers to open is supported here (ClickListener
     * kind 9). What decides it is not in the tree, so it is taken as unsupported and the screen
     * shows its message instead. No screen in the build constructs that kind.
     */
    public static boolean isSupported(Context context) {
        return false;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * Whether the main page leaves its first actionable sound event unhighlighted. Nothing in the
     * app turns the highlight off, so it is always on.
     */
    public static boolean isHighlightDisabled(Context context) {
        return false;
    }

    /**
     * Whether the main page keeps the action row of the highlighted sound event folded. Nothing in
     * the app folds it, so it shows.
     */
    public static boolean shouldHideActions(Context context) {
        return false;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** A microphone-type foreground service needs the RECORD_AUDIO permission. */
    public static boolean canUseMicrophoneForeground(Context context) {
        return hasRecordAudioPermission(context);
    }

    /**
     * Records whether the service is stopped with its notice posted: true when the service ends or
     * a receiver posts the notice, false when detection starts.
     */
    public static void setServiceRunning(Context context, boolean stoppedNoticeShown) {
        PreferenceUtils.setRestartMessageShown(context, stoppedNoticeShown);
    }

    public static void updateServiceState(Context context, boolean stoppedNoticeShown) {
        PreferenceUtils.setRestartMessageShown(context, stoppedNoticeShown);
    }

    /** Counts one more showing of the DND prompt; the service stops offering it after three. */
    public static void markDndPromptShown(Context context) {
        SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        String key = context.getString(DND_PROMPT_COUNT_KEY);
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    /** The texts of one recognition update joined into one, as the shared captions send it. */
    public static android.text.Spanned combine(List<TextResult> results) {
        return toSpanned(results);
    }

    /** The texts of a recognition update (TextResults, or any CharSequences) joined into one. */
    public static android.text.Spanned toSpanned(List results) {
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        for (Object result : results) {
            if (result instanceof TextResult) {
                CharSequence text = ((TextResult) result).text;
                if (text != null) {
                    builder.append(text);
                }
            } else if (result != null) {
                builder.append(result instanceof CharSequence ? (CharSequence) result : result.toString());
            }
        }
        return builder;
    }

    public static ImmutableMap getSoundEventMap() {
        return SOUND_EVENTS;
    }

    /**
     * The built-in sounds that sound notifications alert on, by label: the nine alert-policy groups
     * of DolphinSoundEventTracker, each with its visualization_sound_text_* display name and the
     * preference that turns it on or off (the values of the strings 0x7f1304bf-0x7f1304c7, which
     * SoundNotificationManager.refreshChannels and the sound settings screens use as keys). The
     * tree names the category of the alarm (the demo alarm is an emergency) and of the beep (the
     * beep chip of custom sounds is an appliance sound) only; the others are chosen plainly: the
     * siren is an emergency, the sounds of someone calling (a baby, the door, the phone) are
     * priority sounds, and the dog and water are "others".
     */
    private static final ImmutableMap<SoundEventLabel, EventInfo> SOUND_EVENTS =
        ImmutableMap.<SoundEventLabel, EventInfo>builder()
            .put(SoundEventLabel.ALARM, new EventInfo(SoundEventLabel.ALARM, SoundCategory.EMERGENCY,
                R.string.visualization_sound_text_alarm, "sound_type_alarm"))
            .put(SoundEventLabel.SIREN, new EventInfo(SoundEventLabel.SIREN, SoundCategory.EMERGENCY,
                R.string.visualization_sound_text_siren, "sound_type_siren"))
            .put(SoundEventLabel.BABY_CRY_OR_INFANT_CRY, new EventInfo(SoundEventLabel.BABY_CRY_OR_INFANT_CRY,
                SoundCategory.PRIORITY, R.string.visualization_sound_text_baby_crying, "sound_type_baby_crying"))
            .put(SoundEventLabel.DOORBELL, new EventInfo(SoundEventLabel.DOORBELL, SoundCategory.PRIORITY,
                R.string.visualization_sound_text_doorbell, "sound_type_doorbell"))
            .put(SoundEventLabel.KNOCK, new EventInfo(SoundEventLabel.KNOCK, SoundCategory.PRIORITY,
                R.string.visualization_sound_text_knock, "sound_type_knock"))
            .put(SoundEventLabel.TELEPHONE, new EventInfo(SoundEventLabel.TELEPHONE, SoundCategory.PRIORITY,
                R.string.visualization_sound_text_phone, "sound_type_phone"))
            .put(SoundEventLabel.DOG, new EventInfo(SoundEventLabel.DOG, SoundCategory.APPLIANCES_AND_OTHERS,
                R.string.visualization_sound_text_dog, "sound_type_dog"))
            .put(SoundEventLabel.WATER, new EventInfo(SoundEventLabel.WATER, SoundCategory.APPLIANCES_AND_OTHERS,
                R.string.visualization_sound_text_water, "sound_type_water"))
            .put(SoundEventLabel.BEEP_OR_BLEEP, new EventInfo(SoundEventLabel.BEEP_OR_BLEEP,
                SoundCategory.APPLIANCES_AND_OTHERS, R.string.visualization_sound_text_beep_bleep, "sound_type_beep"))
            .buildOrThrow();

    /** Whether the activity lays out right to left. */
    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** A formatted transcript range as the text a view shows. */
    public static CharSequence formatText(CharSequence range) {
        return range;
    }

    public static ImmutableMap getSoundEvents() {
        return getSoundEventMap();
    }

    /**
     * How long a sound lasts: the window over which a sustained sound (DOG, WATER) is smoothed
     * before it alerts, and the length of a detection's saved clip. The tree gives no length for
     * any sound, so every sound takes the same plain one: three seconds, about three of the
     * classifier's 960 ms frames.
     */
    public static java.time.Duration getDetectionWindow(SoundEventLabel label) {
        return java.time.Duration.ofSeconds(3);
    }

    /** The sound event (a SoundEventInfo) whose key (label id) is the given one, if any. */
    public static Optional findByKey(java.util.Collection events, String key) {
        return events.stream().filter(event -> Objects.equals(((SoundEventInfo) event).key, key)).findFirst();
    }

    /** The sound event (a SoundEventInfo) whose id is the given one, if any. */
    public static Optional findById(java.util.Collection events, String id) {
        return events.stream().filter(event -> Objects.equals(((SoundEventInfo) event).id, id)).findFirst();
    }

    /** The sound event (an EventInfo) of the given label id, if the list holds one. */
    public static Optional findByLabelId(List events, String labelId) {
        return events.stream().filter(event -> Objects.equals(((EventInfo) event).labelId, labelId)).findFirst();
    }

    public static String getSnoozeSetting(Context context) {
        return PreferenceUtils.getSuppressedSoundType(context);
    }

    public static void clearSnoozeSetting(Context context) {
        PreferenceUtils.clearSuppressedSoundType(context);
    }

    public static <T> T awaitResult(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return Tasks.await(task, timeout, unit);
    }

    /** A result that is already complete with the given status. */
    public static PendingResult<Status> completeWith(Status status) {
        return PendingResults.immediatePendingResult(status);
    }

    /**
     * Runs when a Dolphin screen class (OnboardingActivity) is first loaded. Nothing in the tree
     * shows any work due at that point beyond what the application class does.
     */
    public static void initialize() {
    }

    /**
     * A language pack's download status as LanguagePackState.toString writes it. Nothing in the
     * tree names the status codes, so it is the code itself.
     */
    public static String describeStatus(int status) {
        return Integer.toString(status);
    }

    /** The activity a context belongs to (unwrapping context wrappers), or null if none. */
    public static android.app.Activity getRegistry(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The runtime permissions that sound notifications need before detection can start: the
     * microphone and, from Android 13 on, posting notifications. No rationale of PermissionHelper's
     * own: the screens explain a denial with createSoundTypeDialog and
     * createMultipleSoundTypesDialog.
     */
    public static PermissionRequest[] getSoundTypes() {
        PermissionRequestSpec microphone = new PermissionRequestSpec();
        microphone.permission = Manifest.permission.RECORD_AUDIO;
        if (Build.VERSION.SDK_INT < 33) {
            return new PermissionRequest[] {new PermissionRequest(microphone)};
        }
        PermissionRequestSpec notifications = new PermissionRequestSpec();
        notifications.permission = Manifest.permission.POST_NOTIFICATIONS;
        return new PermissionRequest[] {
            new PermissionRequest(microphone), new PermissionRequest(notifications)
        };
    }

    /**
     * Explains that sound notifications can't work without the one denied permission (a
     * permission name), and offers this app's settings page to grant it.
     */
    public static AlertDialog createSoundTypeDialog(Context context, String permission) {
        boolean microphone = Manifest.permission.RECORD_AUDIO.equals(permission);
        return createPermissionDialog(
            context,
            microphone
                ? R.string.record_audio_permission_not_granted_dialog_title
                : R.string.notification_permission_not_granted_dialog_title,
            microphone
                ? R.string.record_audio_permission_not_granted_dialog_message
                : R.string.notification_permission_not_granted_dialog_message);
    }

    /** The same as createSoundTypeDialog, for more than one denied permission. */
    public static AlertDialog createMultipleSoundTypesDialog(Context context) {
        return createPermissionDialog(
            context,
            R.string.permissions_not_granted_dialog_title,
            R.string.permissions_not_granted_dialog_message);
    }

    private static AlertDialog createPermissionDialog(Context context, int titleRes, int messageRes) {
        return new AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(
                R.string.permission_dialog_open_settings,
                (dialog, which) ->
                    context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.getPackageName(), null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }

    /** An empty buffer for a recording's loudness levels. */
    public static LoudnessBuffer createLoudnessBuffer() {
        return new LoudnessBuffer();
    }

    /** A language pack version as it is logged: its decimal number. */
    public static String formatVersion(long version) {
        return Long.toString(version);
    }

    /** The texts of one recognizer's results, joined in order with their spans kept. */
    public static CharSequence joinTranscripts(List results) {
        CharSequence joined = "";
        for (Object result : results) {
            joined = TextUtils.concat(joined, ((TextResult) result).text);
        }
        return joined;
    }

    /** joinTranscripts, under the name the hold controller uses. */
    public static CharSequence joinText(List results) {
        return joinTranscripts(results);
    }

    /**
     * The recognition model number stored in an AudioConfig: the engine logs 0 and 1 as
     * DICTATION_DEFAULT, 2 as YOUTUBE_LIVESTREAM and 5 as LATEST_LONG.
     */
    public static int toModelNumber(int model) {
        return model;
    }

    /**
     * The platform speech recognizer used for the given recognition service; the device's default
     * one when that service isn't installed.
     */
    public static android.speech.SpeechRecognizer createSpeechRecognizer(Context context, SpeechConfig config) {
        return android.speech.SpeechRecognizer.createSpeechRecognizer(
                context, RecognizerUtils.getRecognitionServiceComponent(context, config));
    }

    /**
     * The settings of a sound-event model: the app's asset of that name.
     */
    public static byte[] readSettings(Context context, String modelName) throws java.io.IOException {
        return readAsset(context, modelName);
    }

    /**
     * The label thresholds of a model's settings, a serialized ItemList: each item's label is a
     * sound label id (mid) and its score the threshold at which the label counts as detected.
     */
    public static ImmutableMap parseSettings(byte[] settings) throws java.io.IOException {
        ItemList thresholds = (ItemList) ProtoBase.parseFrom(ItemList.DEFAULT_INSTANCE, settings);
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (Object item : thresholds.items) {
            builder.put(((ListItem) item).label, ((ListItem) item).score);
        }
        return builder.buildOrThrow();
    }

    /**
     * Whether a voice preview must wait for the voice's playback to be ready. Nothing in the tree
     * shows that condition, so previews are spoken at once.
     */
    public static boolean shouldAwaitPlayback(Context context) {
        return false;
    }

  /** The whole content of an asset file of the app. */
  public static byte[] readAsset(Context context, String name) throws java.io.IOException {
    try (java.io.InputStream in = context.getAssets().open(name)) {
      return com.google.common.io.ByteStreams.toByteArray(in);
    }
  }

  /** Checks that a model file was read and is not empty. */
  public static void verify(byte[] content) {
    com.google.common.base.Preconditions.checkState(
        content != null && content.length > 0, "Empty model file");
  }
}
