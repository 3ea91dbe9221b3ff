package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

public class InjectedService extends blr implements iru {
  private boolean injected = false;
  private volatile irk componentManager;
  private final Object lock = new Object();

  public InjectedService() {
    super();
  }

  @Override
  public final irk k() {
    // Double-checked locking; volatile makes other threads see only a fully built manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new irk(this);
        }
      }
    }

    return componentManager;
  }

  @Override
  public final Object l() {
    return k().l();
  }

  @Override
  public void onCreate() {
    // Fields are set once, before the base onCreate runs, so they are ready during creation.
    if (!injected) {
      injected = true;
      Object ci = l();
      ((DolphinForegroundService) this).notificationHelper = ((ScopeHolder) ci).appComponent.notificationHelper();
    }

    super.onCreate();
  }
}
