package unnamed;

import android.os.Bundle;

/**
 * Creates its component manager lazily and calls it after super.onCreate and super.onDestroy. l()
 * forwards to the manager.
 */
public class HiltActivityB extends BaseActivity implements iru {
    // Volatile for the double-checked locking in k().
    private volatile iql componentManager;

    private final Object componentLock = new Object();

    public boolean injected;

    public HiltActivityB() {
        this.injected = false;
        this.w(new ContextListener(this, 6, null));
    }

    @Override
    public final Object l() {
        return this.k().l();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.k().c();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        this.k().b();
    }

    @Override
    public final iql k() {
        // The unlocked read is the fast path. The second check inside the lock stops two threads
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new iql(this);
                }
            }
        }
        return this.componentManager;
    }
}
