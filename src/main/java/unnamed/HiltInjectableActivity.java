package unnamed;

import android.os.Bundle;

/** A base activity that holds a lazily created component manager. */
public class HiltInjectableActivity extends BaseActivity
    implements GeneratedComponentOwner {
  private volatile ActivityComponentHolder componentManager;
  private final Object componentLock = new Object();
  public boolean injected = false;

  /** Constructs a HiltInjectableActivity. */
  public HiltInjectableActivity() {
    super();
    addContextAvailableListener(new ActivityCallback(this, 3, null));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentHolder getComponentManager() {
    // Double-checked locking: the volatile field makes the created holder visible to other
    // threads, and the lock keeps it to a single instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Component handling runs after the superclass create step, and in onDestroy after the
    // superclass destroy step.
    getComponentManager().handleCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    getComponentManager().handleDestroy();
  }
}
