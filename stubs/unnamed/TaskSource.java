// Stand-in for the task completion source the transcript repository hands its work: task is the
// future the caller gets; setResult or setException completes it (once).
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

public final class TaskSource {
  public final SettableFuture<Object> task = SettableFuture.create();

  public TaskSource(char[] unused) {}

  public boolean setResult(Object result) {
    return task.set(result);
  }

  public boolean setException(Throwable error) {
    return task.setException(error);
  }
}
