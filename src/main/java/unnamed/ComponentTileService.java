package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService;

public class ComponentTileService extends TileService implements GeneratedComponentManager {
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Double-checked locking. The volatile field publishes a fully built manager, and the lock
   * ensures only one manager is created.
   */
  @Override
  public final ComponentManager getComponentManager() {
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
    // The flag stops a second injection. Fields are set before super.onCreate(), and the cast only
    // succeeds when this is a ScribeTileService.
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
