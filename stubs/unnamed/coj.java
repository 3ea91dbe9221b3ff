// Stand-in for the Phenotype flags client's service handle (not served): a holds the Play Services
// API the requests go through; c turns a Play Services Task into a ListenableFuture.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

public final class coj {
  public final Object a;

  public coj(Object api) {
    this.a = api;
  }

  public static <T> ListenableFuture<T> c(Task<T> task) {
    SettableFuture<T> future = SettableFuture.create();
    task.addOnCompleteListener(
        MoreExecutors.directExecutor(),
        done -> {
          if (done.isCanceled()) {
            future.cancel(false);
          } else if (done.isSuccessful()) {
            future.set(done.getResult());
          } else {
            future.setException(done.getException());
          }
        });
    return future;
  }
}
