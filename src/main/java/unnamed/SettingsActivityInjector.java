package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;

/** The activity component's member injection of the main settings activity. */
public interface SettingsActivityInjector {
  void injectScribeSettingsActivity(ScribeSettingsActivity activity);
}
