/*
 * Application base that owns the Hilt component manager and builds the generated dependency
 * component once, on the first onCreate. The framework's own onCreate runs only after that.
 */
package unnamed;

import android.app.Application;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public class InjectableApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The manager is built from an hne that wraps this application. Both componentManager and
     * generatedComponent go through this one instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new hne(this));
    /**
     * Keeps the component from being built again if onCreate is called more than once.
     */
    private boolean initialized = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Builds the generated component before the application starts.
            generatedComponent();
            // The cast requires the runtime object to be a ScribeApplication. Any other subclass
            // throws ClassCastException here.
            ScribeApplication application = (ScribeApplication) this;
        }
        // Called on every onCreate, including when the guarded block is skipped.
        super.onCreate();
    }
}
