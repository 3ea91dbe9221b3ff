package unnamed;

import java.util.function.Consumer;

/**
 * CustomSoundsStorage's consumer of a recording's data (kind 5). Its body is not in the tree.
 */
public final class eaq implements Consumer {
    private final int kind;
    public final Object owner;
    public final Object recording;

    public eaq(Object owner, Object recording, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.recording = recording;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // Kind 5: nothing in the build constructs CustomSoundsStorage, so this never runs (the save it stands for is MultiConsumer kind 4, kept out).
                return;
        }
    }
}
