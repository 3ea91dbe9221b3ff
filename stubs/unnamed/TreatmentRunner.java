// Stand-in for the app-health ("AppDoctor") library's treatment runner: runs the added treatment
// tasks, each on its executor (else the settings' executor, else the calling thread).
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TreatmentRunner {
  private final TreatmentSettings settings;
  private final List<TreatmentTask> tasks = new ArrayList<>();

  /** A runner with no settings (the doctor's default options). */
  public TreatmentRunner(char[] unused) {
    this((TreatmentSettings) null);
  }

  public TreatmentRunner(TreatmentSettings settings) {
    this.settings = settings;
  }

  public void add(TreatmentTask task) {
    tasks.add(task);
  }

  public TreatmentResult execute(TreatmentRequest request) {
    List<ListenableFuture<Boolean>> futures = new ArrayList<>();
    for (TreatmentTask task : tasks) {
      Executor executor =
          task.executor != null
              ? task.executor
              : settings != null && settings.executor != null
                  ? settings.executor
                  : MoreExecutors.directExecutor();
      futures.add(
          Futures.submitAsync(() -> task.treatment.treat(request), executor));
    }
    ListenableFuture<List<Boolean>> all = Futures.allAsList(futures);
    TreatmentResult result = new TreatmentResult(all);
    all.addListener(
        () -> {
          try {
            result.ranFixes = Futures.getDone(all).contains(Boolean.TRUE);
          } catch (Exception e) {
            // A failed treatment leaves ranFixes as it is; the future carries the failure.
          }
        },
        MoreExecutors.directExecutor());
    return result;
  }
}
