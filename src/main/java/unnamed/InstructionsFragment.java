/*
 * Keeps the rows in step with the manager of the hosting OfflineSettingsActivity. The fragment
 * registers as a listener in onStart and removes itself in onStop, so change callbacks arrive only
 * while it is started. Each call to showPacks rebuilds the whole list from a status map. A tap on
 * a row reaches the manager's downloader by the row key, which is the pack's tag.
 */
package unnamed;

import android.os.Bundle;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The page SettingsFragment puts in its scribe_instructions_container (tag "edo") on the offline
 * settings screen: one row per offline language pack of the screen's OfflineSettingsManager, showing
 * whether it is installed (1), can be downloaded (2) or is downloading (3). Tapping a pack that can
 * be downloaded downloads it.
 */
public class InstructionsFragment extends androidx.preference.PreferenceFragmentCompat
    implements LanguagePackListener {

  private OfflineSettingsManager manager;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    // Outside an OfflineSettingsActivity the manager stays null, so every later step that needs it
    // is skipped and the screen stays empty.
    if (getActivity() instanceof OfflineSettingsActivity) {
      manager = ((OfflineSettingsActivity) getActivity()).settingsProvider;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (manager != null) {
      manager.addListener(this);
      // Showing the current statuses at once fills the screen without waiting for the first change
      // callback.
      showPacks(manager.getLanguageStatuses());
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (manager != null) {
      manager.removeListener(this);
    }
  }

  /** One row per pack, in the order of the language tags. */
  private void showPacks(Map languagePacks) {
    PreferenceScreen screen = getPreferenceScreen();
    // Clearing first makes a repeated call replace the rows rather than add duplicates.
    screen.removeAll();
    List<String> tags = new ArrayList<>(languagePacks.keySet());
    // A null comparator sorts the tags in natural String order, so "de" comes before "en-US".
    tags.sort(null);
    for (String tag : tags) {
      Object value = languagePacks.get(tag);
      // Values that are not a LanguagePackState, null among them, get no row.
      if (!(value instanceof LanguagePackState)) {
        continue;
      }
      LanguagePackState pack = (LanguagePackState) value;
      ProtoBuilder builder = ProtoConfig.DEFAULT_INSTANCE.createBuilder();
      // The label and display name are written straight into the builder's instance after
      // copyOnWrite, and build returns the message that carries them.
      builder.copyOnWrite();
      ProtoConfig language = (ProtoConfig) builder.instance;
      language.label = tag;
      language.value = pack.locale.getDisplayName();
      LanguageItemPreference row = new LanguageItemPreference(getContext(), (ProtoConfig) builder.build());
      // The tag is used as the key because onPreferenceTreeClick passes the key to the downloader.
      row.setKey(tag);
      row.setLanguageState(language.value, "", pack.status);
      screen.addPreference(row);
    }
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Only a row in state 2 starts a download, and returning true marks the tap as handled; other
    // taps fall through to the default handling.
    if (manager != null && preference instanceof LanguageItemPreference
        && ((LanguageItemPreference) preference).state == 2) {
      manager.downloader.download(preference.getKey());
      return true;
    }
    return super.onPreferenceTreeClick(preference);
  }

  @Override
  public void onLanguagePacksChanged(Map languagePacks) {
    // A change reported while the fragment is not added is dropped.
    if (isAdded()) {
      showPacks(languagePacks);
    }
  }

  @Override
  public void onLanguagePackReady(Locale locale) {}

  @Override
  public void onLanguagePackFailed(Locale locale, LanguagePackDownloadError error) {}
}
