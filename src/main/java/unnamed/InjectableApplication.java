package unnamed;

import android.app.Application;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeApplication;

public class InjectableApplication extends Application implements gre {
    private final gqo componentManager = new gqo(new hne(this));
    private boolean initialized = false;

    @Override
    public final grd k() {
        return componentManager;
    }

    @Override
    public final Object l() {
        return componentManager.l();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Builds the generated component before the application starts.
            l();
            ScribeApplication application = (ScribeApplication) this;
        }
        super.onCreate();
    }
}
