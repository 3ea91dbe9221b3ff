/*
 * Broadcast receiver base that carries a volatile registration flag and a shared lock object for
 * subclasses to coordinate on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Base class for receivers. */
public class ReceiverBase extends BroadcastReceiver {

  public volatile boolean registered = false;
  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    throw null;
  }
}
