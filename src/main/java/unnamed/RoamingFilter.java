package unnamed;

import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** Work that needs a network that is not roaming. */
public final class RoamingFilter extends ControllerFilter {
  public RoamingFilter(ConstraintTracker networkTracker) {
    super(new NetworkNotRoamingController(networkTracker), networkTracker);
  }
}
