// Stand-in for the app-health ("AppDoctor") library's doctor: runs its diagnosers at a health
// check and knows the treatment class for each diagnosis. The options ScribeApplication passes
// hold no diagnosers, so there are no diagnoses; the check still records the failures reported
// since the last one.
package unnamed;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public final class AppDoctor {
  public final TreatmentRunner options;
  public final HealthReporter reporter = new HealthReporter();
  public ImmutableSet<Diagnosis> diagnoses = ImmutableSet.of();

  public AppDoctor(TreatmentRunner options) {
    this.options = options;
  }

  /** Records the health events since the last check; true when there were any. */
  public boolean recordHealthEvents(Context context, HealthTrigger trigger) {
    diagnoses = ImmutableSet.of();
    return reporter.recordPending(context);
  }

  /** Treatment class by diagnosis; none without diagnosers. */
  public ImmutableMap<Diagnosis, Class<?>> treatmentClasses() {
    return ImmutableMap.of();
  }

  /** A new instance of the treatment class, or absent when it can't be made. */
  public static Optional<Object> instantiate(Class<?> treatmentClass) {
    try {
      return Optional.of(treatmentClass.getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | RuntimeException e) {
      return Optional.absent();
    }
  }

  public void reportMissingTreatment(Context context, Diagnosis diagnosis, HealthTrigger trigger) {
    reporter.report(context, FailureReason.MISSING_TREATMENT + ":" + diagnosis.getId(), trigger);
  }

  public void reportTreatmentCreationFailure(
      Context context, Diagnosis diagnosis, HealthTrigger trigger) {
    reporter.report(
        context, FailureReason.TREATMENT_CREATION_FAILURE + ":" + diagnosis.getId(), trigger);
  }

  public void reportFailure(Context context, FailureReason reason, HealthTrigger trigger) {
    reporter.report(context, reason.name(), trigger);
  }
}
