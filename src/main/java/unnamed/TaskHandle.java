package unnamed;

/** The current state of one constraint (or of several, see TaskFactory). */
public interface TaskHandle {
  /** Whether the constraint is not met now, so the work must wait. */
  boolean isConstrained();
}
