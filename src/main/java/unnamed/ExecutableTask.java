/*
 * A serializable task type whose execute method takes an Executor and a TaskClosure.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executor;

public class ExecutableTask implements Serializable {
    private static final long serialVersionUID = 808575179767517313L;

    public void execute(Executor threads, TaskClosure c) {
        throw null;
    }
}
