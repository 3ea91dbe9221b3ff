// Stand-in for the app-health ("AppDoctor") library's treatment request builder.
package unnamed;

import android.content.Context;

public final class TreatmentRequestBuilder {
  public Context context;
  public HealthTrigger trigger;
  public HealthReporter reporter;

  public TreatmentRequest build() {
    if (context == null || trigger == null) {
      throw new IllegalStateException("context and trigger must be set");
    }
    return new TreatmentRequest(context, trigger, reporter);
  }
}
