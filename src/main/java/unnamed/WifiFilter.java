/*
 * Restricts work to an unmetered network by giving ControllerFilter a NetworkUnmeteredController
 * over the network tracker, plus that same tracker.
 */
package unnamed;

import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** Work that needs an unmetered (Wi-Fi) network. */
public final class WifiFilter extends ControllerFilter {
  public WifiFilter(ConstraintTracker networkTracker) {
    super(new NetworkUnmeteredController(networkTracker), networkTracker);
  }
}
