// Stand-in for the app-health ("AppDoctor") library's failure reasons.
package unnamed;

public enum FailureReason {
  MISSING_TREATMENT,
  TREATMENT_CREATION_FAILURE,
  TREATMENT_FAILURE
}
