/*
 * Adapts one WorkManager constraint controller as a TaskFilter: matches asks whether a WorkSpec
 * carries the controller's constraint, and createTask makes a handle that checks the constraint on
 * demand.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/** A TaskFilter over one of WorkManager's constraint controllers and the tracker it reads. */
abstract class ControllerFilter implements TaskFilter {
  private final ConstraintController controller;
  private final ConstraintTracker tracker;

  ControllerFilter(ConstraintController controller, ConstraintTracker tracker) {
    this.controller = controller;
    this.tracker = tracker;
  }

  @Override
  public final boolean matches(WorkSpec workSpec) {
    return controller.hasConstraint(workSpec);
  }

  @Override
  public final TaskHandle createTask(Constraints constraints) {
    // The tracker state is read when the handle is run rather than when it is created.
    return () -> controller.isConstrained(tracker.getState());
  }
}
