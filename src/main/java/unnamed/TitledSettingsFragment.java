/*
 * Base settings screen that loads the choose-sounds preferences, sets the activity title from
 * getTitle and logs each preference click through UsageTracker before default handling. Subclasses
 * change the title by overriding getTitle and change the logged toggle code by overriding
 * getSettingValue; the click handler itself is final.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.preference.PreferenceFragmentCompat;

/** Allows users to choose what notifications should be visible. */
public class TitledSettingsFragment extends PreferenceFragmentCompat {
  protected CharSequence getTitle() {
    return getString(R.string.settings_choose_sounds);
  }

  /**
   * Toggle clicks are logged with the value returned here for the key and the new checked state.
   */
  protected int getSettingValue(Context context, String key, boolean checked) {
    return PreferenceEvents.forToggle(context, key, checked);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.choose_sounds_preferences);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final var title = getTitle();
    // A null or empty title leaves the activity title as it was.
    if (!TextUtils.isEmpty(title)) {
      getActivity().setTitle(title);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final boolean onPreferenceTreeClick(Preference preference) {
    if (preference instanceof TwoStatePreference) {
      UsageTracker.getInstance()
          .logCode(getSettingValue(
              getContext(), preference.getKey(), ((TwoStatePreference) preference).isChecked()));
    } else {
      // Non-toggle preferences skip getSettingValue and log PreferenceEvents.forClick for their
      // key.
      UsageTracker.getInstance().logCode(PreferenceEvents.forClick(getContext(), preference.getKey()));
    }
    return super.onPreferenceTreeClick(preference);
  }
}
