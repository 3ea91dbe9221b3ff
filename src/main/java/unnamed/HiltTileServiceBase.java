package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;

public class HiltTileServiceBase extends TileService implements GeneratedComponentManager {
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
    // Injects once per instance, before super.onCreate, so context holds the application context
    // when onCreate in the subclass runs. This must be a DolphinTileService.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      ((DolphinTileService) this).context = (Context) ((OwnerBinding) component).owner.contextModule.applicationContext;
    }
    super.onCreate();
  }
}
