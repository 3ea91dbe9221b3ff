package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import io.grpc.MethodDescriptor;

/** Lookup helpers, and the lazily built gRPC method of the recognition session. */
public final class ErrorTypes {

    /** Built on first use by SpeechRecognizer2, under the ErrorTypes class lock. */
    public static volatile MethodDescriptor recognitionSessionMethod;

    private ErrorTypes() {
    }

    /**
     * The type-back dialog's default message: the speaker name saved from the dialog, or empty when
     * none is saved.
     */
    public static CharSequence getDefaultMessage(android.content.Context context) {
        return AppPreferences.getPreferences(context).getString(context.getString(R.string.settings_preference_speaker_name_key), "");
    }

    /** The text the type-back dialog opens with: the default message. */
    public static CharSequence getInitialText(android.content.Context context) {
        return getDefaultMessage(context);
    }

    /**
     * Whether the VoiceDM banner was already shown for the language: TtsVoiceDmBannerController
     * stores a flag keyed by the normalized tag when it dismisses the banner.
     */
    public static boolean hasShownBanner(android.content.Context context, String languageTag) {
        if (com.google.common.base.Strings.isNullOrEmpty(languageTag)) {
            return false;
        }
        String normalizedTag = LanguageLocaleUtils.parseLocale(languageTag).toLanguageTag();
        String key = context.getString(2131952857, normalizedTag);
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * A code for a log message (a recognition error type, a download end reason). The names of the
     * codes are not in the tree, so it is the number itself.
     */
    public static String describe(int code) {
        return Integer.toString(code);
    }

    /**
     * Called when the signboard (sign-language keyboard) becomes active. What it resets is not in
     * the tree; it does nothing.
     */
    public static void resetErrors(android.content.Context context) {
    }

    /** Saves whether dual display is on (the flag ResponseStoreHolder.setBooleanFlag writes). */
    public static void setShown(android.content.Context context, boolean shown) {
        AppPreferences.get(context).edit().putBoolean(context.getString(2131952845), shown).apply();
    }

    /**
     * Whether typed (type-back) text is also spoken: the text-to-speech toggle of the settings
     * (ResponseStoreHolder.readBooleanSetting).
     */
    public static boolean isActive(android.content.Context context) {
        return ResponseStoreHolder.readBooleanSetting(context);
    }

    /** The index of the first element equal to value, or -1. */
    public static int indexOf(String value, String[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static Snackbar makeSnackbar(View view, int textResId, int duration) {
        return Snackbar.make(view, textResId, duration);
    }
}
