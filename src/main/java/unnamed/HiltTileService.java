/*
 * Serves as the base for a quick-settings tile service and builds its Hilt service component on
 * first use. On the first onCreate it takes the application context from that component and stores
 * it in the ScribeTileService subclass. It does this before the platform's onCreate runs. The cast
 * assumes every instance is a ScribeTileService.
 */
package unnamed;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class HiltTileService extends TileService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean initialized = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock keeps two racing threads from each
        // creating one.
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
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        // Injects the application context once, before the service starts.
        if (!this.initialized) {
            // The flag is set before the lookup, so a repeated onCreate skips the injection.
            this.initialized = true;
            ((ScribeTileService) this).context = (Context) ((ScopeHolder) generatedComponent()).appComponent.appContext.get();
        }
        super.onCreate();
    }
}
