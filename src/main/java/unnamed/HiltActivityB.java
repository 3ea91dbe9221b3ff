/*
 * Activity base that lazily builds one ActivityComponentManager and hands out its generated
 * component. The constructor registers a ContextListener with index 6 to run once a context is
 * available. onCreate and the final onDestroy only call through to super.
 */
package unnamed;

import android.os.Bundle;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;

public class HiltActivityB extends AppBarActivity implements GeneratedComponentManagerHolder {
    // Volatile for the double-checked locking in k().
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    public boolean injected;

    public HiltActivityB() {
        // Starts false on each new instance.
        this.injected = false;
        this.addOnContextAvailableListener(new ContextListener(this, 6, null));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile read lets later calls skip the lock once the manager exists. The second
        // check under componentLock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
