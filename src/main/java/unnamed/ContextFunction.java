package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin function of JoinBroadcastActivity's camera chain (kind 19) over its camera context: the
 * initialization step that runs after the previous initialization. Its body is not in the tree,
 * so it yields nothing.
 */
public final class ContextFunction implements Function1 {
    private final int kind;
    public final Object context;

    public ContextFunction(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default:
                return null;
        }
    }
}
