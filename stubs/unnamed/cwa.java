// Stand-in for the Phenotype flags client's continuation that takes the result of the service call.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class cwa implements Continuation<Object, Object> {
  @Override
  public Object then(Task<Object> task) {
    // getResult throws the call's failure.
    return task.getResult();
  }
}
