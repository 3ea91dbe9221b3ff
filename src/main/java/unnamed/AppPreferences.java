/*
 * Returns the app's default shared preferences under several static names that all behave alike,
 * so a caller of any name reads and writes the same store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app keeps its settings in the default shared preferences; each of these names hands them
 * out.
 */
public final class AppPreferences {

    /**
     * The class holds only static methods; the private constructor keeps it from being
     * instantiated.
     */
    private AppPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences of(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * This name returns the same store as the others, since PreferenceManager picks the
     * preferences file from the context's package and any context of the app yields the same data.
     */
    public static SharedPreferences c(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
