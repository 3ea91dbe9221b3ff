/*
 * Base Quick Settings tile service that lazily creates one Hilt ServiceComponentManager per
 * instance and exposes its generated component. On the first onCreate it reads the application
 * Context out of that component and stores it in the ScribeTileService context field, then runs
 * the normal TileService startup. The cast in onCreate means it works only when the running
 * instance is a ScribeTileService.
 */
package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class ComponentTileService extends TileService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees it non-null outside the lock also sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two racing threads from each creating a manager.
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
    // Injection runs once per instance, before super.onCreate, so the context field is set before
    // base startup.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      ScribeTileService tileService = (ScribeTileService) this;
      tileService.context =
              (Context) ((Hilt_ScribeTileService_Hilt_ApplicationComponentManager) component)
                      .singletonComponent.contextModule.context;
    }
    super.onCreate();
  }
}
