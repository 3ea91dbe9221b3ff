package unnamed;

import java.util.function.Consumer;

/**
 * Stateless consumers picked by kind: 5 starts each audio node of SoundEventDetector2 and resets
 * the listeners of an audio stream manager, 4 and 6 stop and pause those listeners. Nothing builds
 * the stream manager. Kind 5 calls no node on purpose: the nodes run from configure and write, and
 * the custom-sounds node's start (AudioDrishtiGraph.start) tears down the graph configure built.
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
                // 5 calls no node (see above); 4 and 6 come only from the kept-out stream manager.
                return;
        }
    }
}
