package unnamed;

import java.util.function.Consumer;

/**
 * Stateless consumers picked by kind: 5 starts each audio node of SoundEventDetector2 and resets
 * the listeners of an audio stream manager, 4 and 6 stop and pause those listeners. The node and
 * listener types are not in the tree, so nothing is called yet.
 */
public final class ActionConsumer implements Consumer {
    private final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                return;
        }
    }
}
