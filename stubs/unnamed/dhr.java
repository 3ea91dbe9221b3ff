// Stand-in for the Play services tracing Handler (TracingHandler): a Handler on the given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class dhr extends Handler {
  public dhr(Looper looper) {
    super(looper);
  }
}
