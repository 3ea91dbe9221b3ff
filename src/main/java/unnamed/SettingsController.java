package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * The controller the settings activity (ScribeSettingsActivity) is given by its component and
 * adds to its lifecycle. Nothing in the tree says what it does over that lifecycle, so it only
 * keeps the activity it serves and takes the lifecycle events without acting on them.
 */
public final class SettingsController implements DefaultLifecycleObserver {
  public final AppCompatActivity activity;

  public SettingsController(AppCompatActivity activity) {
    this.activity = activity;
  }
}
