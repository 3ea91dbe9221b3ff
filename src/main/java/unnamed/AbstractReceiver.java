package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 /**
  * Subclasses share the lock and the initialized flag.
  */
 class AbstractReceiver extends BroadcastReceiver {
     public final Object lock;
     public volatile boolean initialized;

  public AbstractReceiver() {
    lock = new Object();
    initialized = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Throws a NullPointerException, so subclasses must override it.
    throw null;
  }
}
