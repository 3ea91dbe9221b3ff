/*
 * Holds an Android context plus a stopped flag that is volatile, so other threads see updates to
 * it.
 */
package unnamed;

import android.content.Context;

public final class CameraContext {
   public final Context context;
   public volatile boolean stopped;

   public CameraContext(Context context) {
      this.context = context;
   }
}
