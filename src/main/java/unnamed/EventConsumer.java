package unnamed;

import java.util.function.Consumer;

/**
 * SoundEventViewBehavior's step per sound event view (kind 3). Its body is not in the tree.
 */
public final class EventConsumer implements Consumer {
    private final int kind;
    public final Object owner;

    public EventConsumer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // Kind 3: its only caller, SoundEventViewBehavior, is kept out of the build.
                return;
        }
    }
}
