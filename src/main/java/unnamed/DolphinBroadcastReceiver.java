/*
 * Broadcast receiver carrying a public volatile registered flag and a public lock object; it keeps
 * no other state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DolphinBroadcastReceiver extends BroadcastReceiver {
  public volatile boolean registered = false;
  public final Object lock = new Object();

  public DolphinBroadcastReceiver() {}

  @Override
  public void onReceive(Context context, Intent intent) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
