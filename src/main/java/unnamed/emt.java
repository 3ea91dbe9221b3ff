package unnamed;

import java.util.function.Consumer;

/**
 * Consumer the custom-sounds detection graph runs over its listeners with the list of detected
 * sound messages (kind 4). The listener call is not in the tree, so nothing is delivered.
 */
public final class emt implements Consumer {
    private final int kind;
    public final Object messages;

    public emt(Object messages, int kind) {
        this.kind = kind;
        this.messages = messages;
    }

    @Override
    public final void accept(Object listener) {
        switch (kind) {
            default:
                // Kind 4: nothing in the build constructs it (its only caller, SoundSensingCallback, is kept out).
                return;
        }
    }
}
