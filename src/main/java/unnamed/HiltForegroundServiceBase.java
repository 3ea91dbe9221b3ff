package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

public class HiltForegroundServiceBase extends ServiceBase implements GeneratedComponentManager {
  // Created lazily under componentLock.
  private volatile ComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  public final ComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the unlocked read see a fully built
    // manager, and only one is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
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
  public void onCreate() {
    // Injects once per instance, before super.onCreate, so dependencies are set when onCreate in
    // the subclass runs. This must be a DolphinForegroundService.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      ((DolphinForegroundService) this).dependencies = ((OwnerBinding) component).owner.dependencies();
    }
    super.onCreate();
  }
}
