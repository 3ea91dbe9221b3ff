package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * RelateAvailabilityChecker's service connection (kind 0). Its body is not in the tree.
 */
public final class SwitchingServiceConnection implements ServiceConnection {
    private final int kind;
    public final Object owner;

    public SwitchingServiceConnection(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            default:
                // Kind 0: nothing in the build constructs RelateAvailabilityChecker, so nothing binds with this connection.
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Never bound: nothing in the build constructs RelateAvailabilityChecker.
    }
}
