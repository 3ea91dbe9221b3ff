package unnamed;

import java.util.HashMap;
import java.util.Random;

public final class Propagation {

    public static final int FLAGS;

    static {
        FLAGS = 0;
        new Random().nextInt();
        new HashMap<>();
    }

    /**
     * Each wrapper captures the trace that is current when wrapping, not when called. Later work
     * therefore runs under the caller's trace.
     */
    public static final gng propagateFunction(gng function) {
        return new PropagatingFunction(TraceUtil.currentTrace(), function);
    }

    public static final haq propagateAsyncCallable(haq callable) {
        return new PropagatingAsyncCallable(TraceUtil.currentTrace(), callable, 1);
    }

    public static final har propagateAsyncFunction(har function) {
        return new PropagatingAsyncFunction(TraceUtil.currentTrace(), function);
    }
}
