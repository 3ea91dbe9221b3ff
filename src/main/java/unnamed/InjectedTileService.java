/*
 * Tile service base that lazily creates its component manager and, on the first onCreate, sets the
 * appContext field of the DolphinTileService it is cast to. The context comes from the generated
 * component's application-context module, and TileService.onCreate is called only after that field
 * is set.
 */
package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public class InjectedTileService extends TileService implements GeneratedComponentManagerHolder {

  private volatile ServiceComponentManager componentManager;
  private boolean injected = false;
  private final Object lock = new Object();

  public InjectedTileService() {
    super();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the check repeated under the lock
    // keeps concurrent first calls from building two managers.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // inject is called only once.
    if (!this.injected) {
      this.injected = true;
      // The component is cast to ScopeHolder, whose appComponent supplies the module the context
      // is provided from.
      Object ci = generatedComponent();
      ((DolphinTileService) this).appContext = ApplicationContextModule_ProvideContextFactory.provideContext(((ScopeHolder) ci).appComponent.module);
    }
    super.onCreate();
  }
}
