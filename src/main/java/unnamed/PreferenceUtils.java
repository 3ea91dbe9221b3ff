package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.common.base.Preconditions;

/** Reads and writes the app's settings in the default shared preferences. */
public final class PreferenceUtils {

    /**
     * Key (string resource 0x7f130520) under which a sound type the user snoozed waits as
     * "label,minutes"; NotificationBroadcastReceiver writes it.
     */
    static final int SUPPRESSED_SOUND_TYPE_KEY = 2131952928;

    /**
     * Flag set once the "service stopped" notice (notification 1004 or 1005) has been posted, and
     * cleared when sound detection starts again. Nothing in the app reads it back, so its key is
     * this class's own.
     */
    static final String SERVICE_STOPPED_NOTICE_KEY = "service_stopped_notice_shown";

    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** The pending "label,minutes" snooze request, or "" when there is none. */
    public static String getSuppressedSoundType(Context context) {
        return getPreferences(context).getString(context.getString(SUPPRESSED_SOUND_TYPE_KEY), "");
    }

    /** Consumes the pending snooze request, so it is applied once. */
    public static void clearSuppressedSoundType(Context context) {
        getPreferences(context).edit().putString(context.getString(SUPPRESSED_SOUND_TYPE_KEY), "").apply();
    }

    public static void setRestartMessageShown(Context context, boolean shown) {
        getPreferences(context).edit().putBoolean(SERVICE_STOPPED_NOTICE_KEY, shown).apply();
    }
}
