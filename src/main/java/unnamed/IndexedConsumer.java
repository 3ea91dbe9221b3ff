package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer the custom-sounds detection graph runs over the facade's listeners with the list of
 * detected sound messages (kind 3): each listener is the holder SoundEventDetector2 registered,
 * which passes them on to its callbacks.
 */
public final class IndexedConsumer implements Consumer {
    private final int kind;
    public final Object messages;

    public IndexedConsumer(Object messages, int kind) {
        this.kind = kind;
        this.messages = messages;
    }

    @Override
    public final void accept(Object listener) {
        switch (kind) {
            case 3:
                ((SoundEventDetector2) ((ActivityHolder) listener).owner).notifySoundEvent((List) messages);
                return;
            default:
                return;
        }
    }
}
