// Stand-in for the app-health ("AppDoctor") library's treatment request: the context, the trigger
// and the reporter treatments report to.
package unnamed;

import android.content.Context;

public final class TreatmentRequest {
  public final Context context;
  public final HealthTrigger trigger;
  public final HealthReporter reporter;

  TreatmentRequest(Context context, HealthTrigger trigger, HealthReporter reporter) {
    this.context = context;
    this.trigger = trigger;
    this.reporter = reporter;
  }
}
