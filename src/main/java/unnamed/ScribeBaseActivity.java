package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hilt base of the transcription screen: holds the activity's component manager, built once on
 * first use. The injected fields of the screen are filled from that component.
 */
public abstract class ScribeBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Volatile for the double-checked locking in componentManager().
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
