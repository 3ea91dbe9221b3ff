package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Database blocks run on a connection for BackgroundTask (kinds 15, 18 and 19). Their bodies are
 * not in the tree.
 */
public final class PublishTask implements Function1 {
    private final int kind;
    public final Object target;

    public PublishTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default:
                return null;
        }
    }
}
