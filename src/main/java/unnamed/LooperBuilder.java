/*
 * Collects a dispatcher and a looper and builds ApiSettings from them. A null dispatcher is filled
 * with a new ClientConnector and a null looper with the main looper. The no-argument and int
 * constructors leave both fields null, so build uses both defaults.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Looper;

public final class LooperBuilder {
   public Object dispatcher;
   public Object looper;

   public LooperBuilder(PointF context, PointAnchor dispatcher) {
      this.dispatcher = context;
      this.looper = dispatcher;
   }

   public final ApiSettings build() {
      if (this.dispatcher == null) {
         this.dispatcher = new ClientConnector(null);
      }

      if (this.looper == null) {
         this.looper = Looper.getMainLooper();
      }

      Object instance = ApiSettings.DEFAULT;
      Object channel = this.dispatcher;
      Looper looper = (Looper)this.looper;
      return new ApiSettings((ClientConnector)channel, looper);
   }

   public LooperBuilder() {
   }

   public LooperBuilder(PointF point) {
      this(point, PointAnchor.DEFAULT);
   }

   public LooperBuilder(int i) {
   }
}
