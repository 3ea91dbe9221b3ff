// Stand-in for the app-health ("AppDoctor") library's run result: future completes when every
// treatment finished (failing if one failed); ranFixes says whether a treatment changed something
// (known once future is done).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TreatmentResult {
  public final ListenableFuture<?> future;
  public volatile boolean ranFixes;

  TreatmentResult(ListenableFuture<?> future) {
    this.future = future;
  }
}
