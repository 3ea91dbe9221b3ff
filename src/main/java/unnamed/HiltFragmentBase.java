package unnamed;

import android.os.Bundle;

/**
 * Creates its component manager lazily and calls it after super.onCreate and super.onDestroy.
 */
public class HiltFragmentBase extends BaseComponentFragment implements iru {
    /**
     * Volatile, so a manager built inside the lock is seen fully built by the unlocked read in
     * k().
     */
    private volatile iql componentManager;
    private final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.w(new ContextListener(this, 7, null));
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
    protected void onDestroy() {
        super.onDestroy();
        this.k().b();
    }
}
