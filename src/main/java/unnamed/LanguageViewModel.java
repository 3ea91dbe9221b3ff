package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * What the language picker activity (LanguagePreferenceActivity) is given by its component and
 * adds to its lifecycle. Nothing in the tree says what it does over that lifecycle (the picker's
 * fragment keeps its own state), so it only keeps the activity and takes the events.
 */
public final class LanguageViewModel implements DefaultLifecycleObserver {
  public final AppCompatActivity activity;

  public LanguageViewModel(AppCompatActivity activity) {
    this.activity = activity;
  }
}
