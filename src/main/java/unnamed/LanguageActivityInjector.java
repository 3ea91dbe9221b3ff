package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;

/** The activity component's member injection of the language picker activity. */
public interface LanguageActivityInjector {
  void injectLanguagePreferenceActivity(LanguagePreferenceActivity activity);
}
