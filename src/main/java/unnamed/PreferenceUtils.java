package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import androidx.preference.PreferenceManager;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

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

    /**
     * The number of speakers the user set for diarization (a list value holding a number, as
     * SpeechSettings reads it); 2 when none is set.
     */
    public static int getDiarizationSpeakerCount(Context context) {
        String value = getPreferences(context).getString(context.getString(2131952935), null);
        Integer speakers = value == null ? null : Ints.tryParse(value);
        return speakers == null ? 2 : speakers;
    }

    /**
     * Whether transcripts show speaker labels: the speaker-diarization switch, which also enables
     * the speaker-count setting in ScribeSettingsFragment2.
     */
    public static boolean isSpeakerLabelsEnabled(Context context) {
        return getPreferences(context).getBoolean(
                context.getString(2131952934), context.getResources().getBoolean(2131034184));
    }

    /**
     * Whether the recognizer brings a phrase set of its own for this language. No such list is
     * in the app, so every language goes on to the phrase-set languages of the flag.
     */
    public static boolean hasBuiltInPhraseSet(String languageTag) {
        return false;
    }

    /**
     * Whether two BCP 47 tags name the same language: the languages must agree, and so must the
     * regions when both tags give one ("en-US" matches "en" and "en-US", not "en-GB").
     */
    public static boolean languagesMatch(String tag, String otherTag) {
        Locale locale = Locale.forLanguageTag(tag);
        Locale other = Locale.forLanguageTag(otherTag);
        if (locale.getLanguage().isEmpty() || !locale.getLanguage().equals(other.getLanguage())) {
            return false;
        }
        return locale.getCountry().isEmpty() || other.getCountry().isEmpty()
                || locale.getCountry().equals(other.getCountry());
    }

    /** A matched keyword in the form the bias words are compared in: trimmed, lower case. */
    public static String normalizeKeyword(String keyword) {
        return keyword.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * The result-formatting config the audio engine and the signboard use. Which preferences feed
     * it is not shown in the tree, so it is the default config.
     */
    public static FormatterConfig getInputConfig(Context context) {
        return FormatterConfig.defaultInstance;
    }
}
