package unnamed;

import android.os.Bundle;

/**
 * Base of the Dolphin and offline settings screens: a Hilt activity (HiltActivityA, so the Hilt
 * settings fragments it hosts can build their components from its one) in the app-bar frame of
 * AppBarActivity, whose content area (id 2131427539) takes the settings fragment. The content area
 * holds the container settingsFragmentContainer, which OfflineSettingsActivity adds its fragment to
 * without setting a content view of its own.
 */
public class SettingsBaseActivity extends HiltActivityA {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_base_content);
  }
}
