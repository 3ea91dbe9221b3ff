/*
 * Broadcast receiver base whose constructor gives each instance its own lock object and sets its
 * volatile injected flag to false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 class AbstractReceiver extends BroadcastReceiver {
     public final Object injectedLock;
     public volatile boolean injected;

  public AbstractReceiver() {
    injectedLock = new Object();
    injected = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    throw null;
  }
}
