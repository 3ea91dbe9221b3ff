/*
 * Hilt base for DolphinForegroundService that creates its ServiceComponentManager lazily with
 * double-checked locking; the volatile field lets other threads see only a fully built manager.
 * onCreate assigns the service's dependencies from the generated component before super.onCreate()
 * runs. Because of the cast, only a DolphinForegroundService can use this base.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class HiltForegroundServiceBase extends ServiceBase implements GeneratedComponentManagerHolder {
  // Created lazily under componentLock.
  private volatile ServiceComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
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
  public void onCreate() {
    // The flag keeps a repeated onCreate from injecting again.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      ((DolphinForegroundService) this).dependencies = ((OwnerBinding) component).owner.dependencies();
    }
    super.onCreate();
  }
}
