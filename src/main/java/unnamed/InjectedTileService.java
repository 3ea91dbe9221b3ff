package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;

public class InjectedTileService extends TileService implements iru {

  private volatile irk componentManager;
  private boolean injected = false;
  private final Object lock = new Object();

  public InjectedTileService() {
    super();
  }

  @Override
  public final irk k() {
    // Double-checked locking; volatile makes other threads see only a fully built manager.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new irk(this);
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public final Object l() {
    return k().l();
  }

  @Override
  public void onCreate() {
    // inject is called only once.
    if (!this.injected) {
      this.injected = true;
      // Runs before the base onCreate, so appContext is set during creation.
      Object ci = l();
      ((DolphinTileService) this).appContext = (Context) ((ScopeHolder) ci).appComponent.contextFactory.instance;
    }
    super.onCreate();
  }
}
