/*
 * Builds a themed quick-settings bottom sheet that embeds ScribeSettingsFragment in a child
 * container. Each fresh open is counted in shared preferences, and once the count reaches two with
 * phone settings enabled, a survey activity is started.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.view.ContextThemeWrapper;

public final class QuickSettingsFragment extends BottomSheetFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Context activity = getActivity();
        Duration retention = ScribeUtils.RETENTION_PERIOD;
        // Counted only when not restoring saved state, so recreating the sheet does not add an
        // open.
        if (bundle == null) {
            SharedPreferences preferences = AppPreferences.getPreferences(activity);
            int count = preferences.getInt(activity.getString(2131952873), 0);
            preferences.edit().putInt(activity.getString(2131952873), count + 1).apply();
        }
        // Picks the dark or light theme resource from the current mode.
        int themeResId = true != ThemeUtils.isDarkMode(getContext()) ? 2132017839 : 2132017838;
        View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), themeResId)).inflate(2131623975, container, false);
        view.findViewById(2131428042).setOnClickListener(new ClickListener2(this, 16));
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace removes any fragment already in that container, so recreation does not stack
        // copies.
        transaction.replace(2131427535, new ScribeSettingsFragment(), "fux");
        transaction.addToBackStack(null);
        transaction.commit();
        Context activityContext = getActivity();
        // apply() updates the in-memory value at once, so this read sees the increment. Example:
        // the first open stores 1 and shows no survey; the second stores 2 and starts it.
        if (FlagsWrapper.isPhoneSettingsEnabled() && AppPreferences.getPreferences(activityContext).getInt(activityContext.getString(2131952873), 0) >= 2) {
            startActivity(AppUtils.createPromptSurveyIntent(getActivity(), ActionKind.SURVEY_FROM_QUICK_SETTINGS));
        }
        return view;
    }
}
