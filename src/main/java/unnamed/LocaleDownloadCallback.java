/*
 * Receives the outcome of a future for one locale and moves it onto the UI thread of the
 * fragment's activity, where a task refreshes the row for that preference, index and locale.
 * Cancellation is ignored, and nothing is posted once the fragment has no activity.
 */
package unnamed;

import androidx.preference.Preference;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import androidx.fragment.app.FragmentActivity;

public final class LocaleDownloadCallback implements com.google.common.util.concurrent.FutureCallback {
    final int index;
    final Locale locale;
    final Preference preference;
    public final TtsLanguageSettingsFragment fragment;

    public LocaleDownloadCallback(TtsLanguageSettingsFragment fragment, Preference preference, int index, Locale locale) {
        this.preference = preference;
        this.index = index;
        this.locale = locale;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A cancelled future needs no UI change, so only real failures post a task.
        if (throwable instanceof CancellationException) {
            return;
        }
        FragmentActivity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            Preference preference = this.preference;
            int index = this.index;
            Locale locale = this.locale;
            activity2.runOnUiThread(new PreferenceFailureTask(this, activity2, preference, index, locale, 2));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The value is cast to Boolean. PreferenceUpdateTask treats only TRUE as success, so a
        // null result counts as false.
        Boolean success = (Boolean) result;
        FragmentActivity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            Preference preference = this.preference;
            int index = this.index;
            Locale locale = this.locale;
            activity2.runOnUiThread(new PreferenceUpdateTask(this, activity2, preference, index, locale, success, 0));
        }
    }
}
