/*
 * Defines two shared contexts: ROOT, which has no parent, and SAMPLED, which chains to ROOT and
 * also maps SAMPLED_KEY to TRUE.
 */
package unnamed;
import com.google.common.base.Preconditions;

public final class RootContext extends TraceContext {

    public static final TraceContext ROOT = new RootContext(null, new ContextData(0)).build();

    static final TraceContext SAMPLED;

    static {
        // ROOT is declared above, so it is already built when this block links to it.
        TraceContext tc = new RootContext(ROOT, new ContextData(0));
        ContextKey key = TraceContext.SAMPLED_KEY;
        Boolean flag = Boolean.TRUE;
        // Fails fast if tc is frozen or already holds the key, before writing to values directly.
        Preconditions.checkState(!tc.frozen, "Can't mutate after handing to trace");
        Preconditions.checkState(!tc.containsKey(key), "Key already present");
        tc.values.put(key, flag);
        SAMPLED = tc.build();
    }

    public RootContext(TraceContext next, ContextData data) {
        super(next, data);
    }
}
