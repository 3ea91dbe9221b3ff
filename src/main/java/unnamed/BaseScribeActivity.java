package unnamed;

import android.os.Bundle;

public class BaseScribeActivity extends CompatActivity implements GeneratedComponentOwner {
    private volatile ActivityComponentHolder componentManager;
    private final Object componentLock;
    public boolean stateSaved;

    public BaseScribeActivity() {
        componentLock = new Object();
        stateSaved = false;
        addContextListener(new ActivityCallback(this, 4, null));
    }

    @Override
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory factory = (ViewModelFactory) defaultFactory.get();
        return ((ViewModelEntryPoint) Durations.get(this, ViewModelEntryPoint.class)).builder().withDefaultFactory(factory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }
}
