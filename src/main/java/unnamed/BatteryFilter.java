package unnamed;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** Work that needs the device to be charging. */
public final class BatteryFilter extends ControllerFilter {
  public BatteryFilter(ConstraintTracker chargingTracker) {
    super(new BatteryChargingController(chargingTracker), chargingTracker);
  }
}
