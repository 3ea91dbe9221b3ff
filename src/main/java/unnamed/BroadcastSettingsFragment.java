/*
 * Loads the broadcast settings screen and wires its two status banner preferences, found by
 * resource key, to ActionClickListener2. Action 2 launches the join broadcast activity and action
 * 3 the host setup activity, both handed this fragment as the target.
 */
package unnamed;

import android.os.Bundle;

import com.android.settingslib.widget.StatusBannerPreference;

public final class BroadcastSettingsFragment extends HiltSettingsFragmentBase {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.broadcast_settings);

    StatusBannerPreference joinBroadcastPreference =
        (StatusBannerPreference) findPreference(getString(2131952865));

    joinBroadcastPreference.af(1);
    joinBroadcastPreference.l();
    joinBroadcastPreference.k(new ActionClickListener2(this, 2));

    StatusBannerPreference hostBroadcastPreference =
        (StatusBannerPreference) findPreference(getString(2131952947));

    hostBroadcastPreference.af(1);
    hostBroadcastPreference.l();
    hostBroadcastPreference.k(new ActionClickListener2(this, 3));
  }
}
