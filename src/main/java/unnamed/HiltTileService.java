package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService;

/**
 * Base for ScribeTileService. It builds its component manager lazily and injects the context on
 * first create.
 */
public class HiltTileService extends TileService implements GeneratedComponentOwner {
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean initialized = false;

    @Override
    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes the instance to other threads, and
        // the lock ensures only one manager is built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object getGeneratedComponent() {
        return getComponentManager().getGeneratedComponent();
    }

    /**
     * Any subclass other than ScribeTileService fails the cast below with ClassCastException.
     */
    @Override // android.app.Service
    public void onCreate() {
        // Injects the application context once, before the service starts.
        if (!this.initialized) {
            this.initialized = true;
            ((ScribeTileService) this).context = (Context) ((ServiceComponentImpl) getGeneratedComponent()).singletonCImpl.applicationContextProvider.instance;
        }
        // Injection comes before super.onCreate, so the context is set before platform setup
        // continues.
        super.onCreate();
    }
}
