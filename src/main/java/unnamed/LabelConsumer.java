package unnamed;

import java.util.function.Consumer;

/**
 * SoundEventController's steps per label (kinds 13 and 14). Their bodies are not in the tree.
 */
public final class LabelConsumer implements Consumer {
    private final int kind;
    public final Object owner;

    public LabelConsumer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // Kinds 13 and 14: nothing in the build constructs it (its only caller, ui/soundevents/SoundEventController, is kept out).
                return;
        }
    }
}
