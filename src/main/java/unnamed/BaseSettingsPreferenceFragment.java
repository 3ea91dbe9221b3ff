/*
 * Preference page base that sets the activity title and logs each preference click. Before the
 * view is built, it sets the activity title from getSubtitle when that text is non-empty. Every
 * click is logged through UsageTracker before the default androidx handling runs. Subclasses
 * change the title by overriding getSubtitle, and the logged code for switches by overriding
 * getPreferenceCode. Other preferences always log the settings code for their key.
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

/** Defines a base settings page that sets the page title and logs preference clicks. */
public class BaseSettingsPreferenceFragment extends PreferenceFragmentCompat {
  protected CharSequence getSubtitle() {
    return getString(2131952135);
  }

  /**
   * Hook for the code logged when a switch or checkbox is clicked; isPrefOn is the state after the
   * click, because the preference toggles itself before the tree click handler runs.
   */
  protected int getPreferenceCode(Context context, String prefKey, boolean isPrefOn) {
    return UiEventCodes.getSoundTypeCode(context, prefKey, isPrefOn);
  }

  @Override
  public void onCreatePreferences(Bundle savePreference, String rootKey) {
    addPreferencesFromResource(R.xml.onboarding_sound_type_preferences);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    CharSequence subtitle = getSubtitle();
    // A null or empty subtitle, as OnboardingSoundTypeFragment returns, leaves the activity title
    // unchanged.
    if (!TextUtils.isEmpty(subtitle)) {
      getActivity().setTitle(subtitle);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final boolean onPreferenceTreeClick(Preference preference) {
    if (preference instanceof TwoStatePreference) {
      UsageTracker.getInstance()
          .logCode(
              getPreferenceCode(
                  getContext(), preference.getKey(), ((TwoStatePreference) preference).isChecked()));
    } else {
      UsageTracker.getInstance().logCode(UiEventCodes.getSettingsCode(getContext(), preference.getKey()));
    }

    return super.onPreferenceTreeClick(preference);
  }
}
