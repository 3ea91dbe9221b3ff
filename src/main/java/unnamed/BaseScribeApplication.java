package unnamed;

import android.app.Application;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeApplication;

/**
 * Base Application for Scribe.
 */
public class BaseScribeApplication extends Application implements GeneratedComponentOwner {
    private boolean initialized = false;
    private final ComponentHolder componentHolder = new ComponentHolder(new ActivityHolder(this));

    @Override
    public final ComponentRegistry getComponentManager() {
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            generatedComponent();
            ScribeApplication application = (ScribeApplication) this;
        }
        super.onCreate();
    }
}
