package unnamed;

import android.os.Bundle;

public abstract class HiltComponentActivity extends DolphinBaseActivity implements gre {
  private volatile ActivityComponentHolder componentManager;

  private final Object componentManagerLock = new Object();
  public boolean injected = false;

  private SavedStateHolder extrasHolder;

  public HiltComponentActivity() {
    addContextAvailableListener(new ContextAvailableAction(this, 3));
  }

  /**
   * Double-checked locking. The volatile field keeps other threads from seeing a partly built
   * holder.
   */
  @Override
  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only when the application is a ComponentProvider. Otherwise extrasHolder stays null,
    // hence the null check in onDestroy.
    if (getApplication() instanceof ComponentProvider) {
      extrasHolder = getComponentManager().getSavedStateHolder();
      // Default creation extras are supplied only when the holder's are invalid.
      if (extrasHolder.isInvalid()) {
        extrasHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
