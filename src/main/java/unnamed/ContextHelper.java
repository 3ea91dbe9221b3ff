package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Receiver registration with the export flags, on every platform level. */
public final class ContextHelper {

  private ContextHelper() {}

  /**
   * Registers the receiver with RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED in flags. Before
   * Android 13 the platform takes no export flags, so only the other flags are passed on, and a
   * not-exported receiver takes the app's own signature permission, which other apps don't hold.
   */
  public static Intent registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
    if (Build.VERSION.SDK_INT >= 33) {
      return context.registerReceiver(receiver, filter, flags);
    }
    String permission =
        (flags & Context.RECEIVER_NOT_EXPORTED) != 0
            ? context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            : null;
    return context.registerReceiver(
        receiver,
        filter,
        permission,
        null,
        flags & ~(Context.RECEIVER_EXPORTED | Context.RECEIVER_NOT_EXPORTED));
  }
}
