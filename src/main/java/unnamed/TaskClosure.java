package unnamed;

/** The closure ExecutableTask.execute is handed with its executor. */
public interface TaskClosure {}
