package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/** The activity component's member injection of the scribe main screen. */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
