package unnamed;

import android.content.Context;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * What LottieHelper's constraint filters are built from: the application context (for the
 * connectivity service) and WorkManager's trackers of unmetered network, charging and roaming.
 */
public final class FilterConfig {
  public final Context context;
  public final ConstraintTracker wifi;
  public final ConstraintTracker battery;
  public final ConstraintTracker roaming;

  public FilterConfig(Context context, ConstraintTracker wifi, ConstraintTracker battery, ConstraintTracker roaming) {
    this.context = context;
    this.wifi = wifi;
    this.battery = battery;
    this.roaming = roaming;
  }
}
