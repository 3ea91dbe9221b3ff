package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

/**
 * One constraint a work request may carry (network, charging, roaming): whether a WorkSpec asks
 * for it, and a handle that tells whether the device currently fails it.
 */
public interface TaskFilter {
  boolean matches(WorkSpec workSpec);

  TaskHandle createTask(Constraints constraints);
}
