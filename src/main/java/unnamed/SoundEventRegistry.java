package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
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
}
