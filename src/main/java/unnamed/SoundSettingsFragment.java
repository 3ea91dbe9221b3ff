/*
 * Sounds settings page whose preference resource depends on the device category. Categories 2, 3
 * and 4 each load their own set, and any other value finishes the host activity. For category 4,
 * each switch in four categories also gets a content description that adds its category title.
 * Every click is logged through UsageTracker before the default handling.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.widget.SwitchPreferenceWithContentDescription;
import androidx.preference.PreferenceFragmentCompat;

/** Defines Sounds settings page. */
public final class SoundSettingsFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreatePreferences(Bundle savePreference, String rootKey) {
    int deviceCategory = NotificationUtils.getDeviceCategory(this.getContext());
    switch (deviceCategory) {
      case 2:
        addPreferencesFromResource(R.xml.action_preferences);
        break;
      case 3:
        addPreferencesFromResource(R.xml.action_preferences_wearable);
        break;
      case 4:
        addPreferencesFromResource(R.xml.action_preferences_automobile);
        PreferenceCategory animalsCategory = (PreferenceCategory) findPreference(getString(R.string.mammal_sound_key));
        appendCategoryTitle(animalsCategory);
        PreferenceCategory vehicleCategory = (PreferenceCategory) findPreference(getString(R.string.machinery_sounds_preferences_key));
        appendCategoryTitle(vehicleCategory);
        PreferenceCategory emergencyCategory = (PreferenceCategory) findPreference(getString(R.string.emergency_sounds_key));
        appendCategoryTitle(emergencyCategory);
        PreferenceCategory alertCategory = (PreferenceCategory) findPreference(getString(R.string.alert_sounds_key));
        appendCategoryTitle(alertCategory);
        break;
      default:
        // No preferences are added in this case; the host activity is closed instead.
        getActivity().finish();
        break;
    }
  }

  /**
   * Every child must be a SwitchPreferenceWithContentDescription, or the cast fails. Example: a
   * switch titled Dog in a category titled Animals gets the description "Dog, Animals".
   */
  private static void appendCategoryTitle(PreferenceCategory category) {
    CharSequence categoryTitle = category.getTitle();
    for (int i = 0; i < category.getPreferenceCount(); i++) {
      SwitchPreferenceWithContentDescription pref =
          (SwitchPreferenceWithContentDescription) category.getPreference(i);
      pref.contentDescription = pref.getTitle() + ", " + categoryTitle;
    }
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Same logging as BaseSettingsPreferenceFragment; this class extends PreferenceFragmentCompat
    // directly, so it does the logging itself.
    if (preference instanceof TwoStatePreference) {
      UsageTracker.getInstance()
          .logCode(
              UiEventCodes.getSoundTypeCode(getContext(), preference.getKey(),
                  ((TwoStatePreference) preference).isChecked()));
    } else {
      UsageTracker.getInstance().logCode(UiEventCodes.getSettingsCode(getContext(), preference.getKey()));
    }

    return super.onPreferenceTreeClick(preference);
  }
}
