/*
 * Application base that owns the Hilt application component manager and builds the component at
 * the start of onCreate, before the platform's own onCreate work runs.
 */
package unnamed;

import android.app.Application;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

/**
 * Base Application for Scribe.
 */
public class BaseScribeApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean initialized = false;
    /**
     * The manager builds the component from the supplier on the first generatedComponent() call
     * and returns that same component afterwards.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The guard limits the eager build to the first onCreate.
        if (!this.initialized) {
            this.initialized = true;
            generatedComponent();
            ScribeApplication application = (ScribeApplication) this;
        }
        super.onCreate();
    }
}
