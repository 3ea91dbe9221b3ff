package unnamed;

import android.os.Bundle;
import androidx.preference.PreferenceFragmentCompat;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;

/**
 * A list of language items whose download button (MultiActionClickListener kind 17) is handed to
 * the fragment. No screen of the tree builds this list, so it has no preferences and a download
 * click starts nothing.
 */
public class LanguageListFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Nothing in the build instantiates this fragment (no screen, preference file or subclass).
  }

  public void handleDownloadClick(LanguageItemPreference preference) {
    // Its only caller, MultiActionClickListener kind 17, is constructed nowhere.
  }
}
