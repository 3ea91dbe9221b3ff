package unnamed;

/** Builds handles over several constraint handles. */
public final class TaskFactory {
  private TaskFactory() {}

  /** A handle that is constrained while any of the composite's handles (a TaskHandle[]) is. */
  public static TaskHandle wrap(CompositeTask task) {
    TaskHandle[] handles = (TaskHandle[]) task.tasks;
    return () -> {
      for (TaskHandle handle : handles) {
        if (handle.isConstrained()) {
          return true;
        }
      }
      return false;
    };
  }
}
