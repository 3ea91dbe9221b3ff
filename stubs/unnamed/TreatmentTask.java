// Stand-in for the app-health ("AppDoctor") library's treatment task: a treatment to run for a
// diagnosis under a task name, on an executor (null: on the caller's thread).
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.concurrent.Executor;

public final class TreatmentTask {
  public static final ImmutableSet<String> DEFAULT_TAGS = ImmutableSet.of();

  public final String name;
  public final Diagnosis diagnosis;
  public final Executor executor;
  public final Treatment treatment;
  public final ImmutableSet<String> tags;

  public TreatmentTask(
      String name,
      Diagnosis diagnosis,
      Executor executor,
      Treatment treatment,
      ImmutableSet<String> tags) {
    this.name = name;
    this.diagnosis = diagnosis;
    this.executor = executor;
    this.treatment = treatment;
    this.tags = tags;
  }
}
