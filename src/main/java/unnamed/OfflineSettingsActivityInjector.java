package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;

/** The activity component's member injection of the offline settings activity. */
public interface OfflineSettingsActivityInjector {
  void injectOfflineSettingsActivity(OfflineSettingsActivity activity);
}
