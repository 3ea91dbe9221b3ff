/*
 * Broadcast receiver base that exposes a volatile injected flag and a separate lock object to
 * other code.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseNotificationReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();
    
    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
