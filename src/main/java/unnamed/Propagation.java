/*
 * Wraps functions and callables so that they later run under the trace that is current when the
 * wrapper is made.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;

public final class Propagation {

    public static final int FLAGS;

    static {
        FLAGS = 0;
        new Random().nextInt();
        new HashMap<>();
    }

    public static final Function propagateFunction(Function function) {
        // TraceUtil.currentTrace() is read now, at wrap time, so a function wrapped on one thread
        // and applied on another runs under the first thread's trace.
        return new PropagatingFunction(TraceUtil.currentTrace(), function);
    }

    public static final AsyncCallable propagateAsyncCallable(AsyncCallable callable) {
        return new PropagatingAsyncCallable(TraceUtil.currentTrace(), callable, 1);
    }

    public static final AsyncFunction propagateAsyncFunction(AsyncFunction function) {
        return new PropagatingAsyncFunction(TraceUtil.currentTrace(), function);
    }
}
