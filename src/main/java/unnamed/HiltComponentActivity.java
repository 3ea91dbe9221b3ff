/*
 * Gives activities a lazily created Hilt ActivityComponentManager and exposes its generated
 * component, on top of DolphinBaseActivity. The constructor registers a ContextAvailableAction
 * with code 3 to run once a context is available.
 */
package unnamed;

import android.os.Bundle;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltComponentActivity extends DolphinBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  public boolean injected = false;


  public HiltComponentActivity() {
    addOnContextAvailableListener(new ContextAvailableAction(this, 3));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
    // manager is set, and the second check under the lock ensures only one manager is created when
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
