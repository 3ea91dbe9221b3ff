/*
 * Builds the alert-settings screen for the device category reported by NotificationUtils: it loads
 * one of three preference XML resources and sets a matching activity title, and any other category
 * closes the activity. On the wear layout, each switch in four categories gets a content
 * description made of its own title followed by its category title. Each click on a preference is
 * logged through UsageTracker before the normal preference handling runs. Toggles are logged by
 * key and new checked state, and all other preferences by key alone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.widget.SwitchPreferenceWithContentDescription;
import androidx.preference.PreferenceFragmentCompat;

/** Allows users to choose what sound alerts to show. */
public final class AlertSettingsFragment extends PreferenceFragmentCompat {
  /**
   * Every child of the category is cast to SwitchPreferenceWithContentDescription, so a child of
   * any other type throws ClassCastException, and an empty category changes nothing. A switch
   * titled "A" in a category titled "B" gets the description "A, B".
   */
  private static void updateSummaries(PreferenceCategory category) {
    final CharSequence title = category.getTitle();
    for (var i = 0; i < category.getPreferenceCount(); i++) {
      var child = (SwitchPreferenceWithContentDescription) category.getPreference(i);
      child.contentDescription = child.getTitle() + ", " + title;
    }
  }

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    final var deviceType = NotificationUtils.getDeviceCategory(getContext());
    // The category is shifted down by one so the cases read 0 to 3; for example, category 3 gives
    // case 2 and loads the auto presets.
    switch (deviceType - 1) {
      case 2:
        // Auto Hearing Presets.
        addPreferencesFromResource(R.xml.auto_hearing_preset_preferences);
        break;
      case 1:
        // TV Hearing Presets.
        addPreferencesFromResource(R.xml.tv_hearing_preset_preferences);
        break;
      case 3:
        // Wear Hearing Presets.
        addPreferencesFromResource(R.xml.wear_hearing_preset_preferences);

        // Include the category name in the content description of each switch in the category.
        updateSummaries((PreferenceCategory) findPreference(getString(R.string.pref_key_home)));
        updateSummaries((PreferenceCategory) findPreference(getString(R.string.pref_key_ti)));
        updateSummaries((PreferenceCategory) findPreference(getString(R.string.pref_key_ui)));
        updateSummaries((PreferenceCategory) findPreference(getString(R.string.pref_key_others)));
        break;
      // Category 1 and any unmatched value load no preferences and finish the host activity.
      case 0:
      default:
        getActivity().finish();
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final var deviceType = NotificationUtils.getDeviceCategory(getContext());
    // Values outside the three handled cases leave the activity title unchanged.
    switch (deviceType - 1) {
      case 2:
        getActivity().setTitle(getString(R.string.settings_auto_customize_sound_alerts));
        break;
      case 1:
        getActivity().setTitle(getString(R.string.settings_tv_customize_sound_alerts));
        break;
      case 3:
        getActivity().setTitle(getString(R.string.settings_customize_sound_alerts));
        break;
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final boolean onPreferenceTreeClick(Preference preference) {
    if (preference instanceof TwoStatePreference) {
      UsageTracker.getInstance().logCode(UiEventCodes.getSoundTypeCode(getContext(), preference.getKey(), ((TwoStatePreference) preference).isChecked()));
    } else {
      UsageTracker.getInstance().logCode(UiEventCodes.getSettingsCode(getContext(), preference.getKey()));
    }
    // Super still runs after logging, so its default click handling, such as opening a fragment,
    // is kept and its result is returned.
    return super.onPreferenceTreeClick(preference);
  }
}
