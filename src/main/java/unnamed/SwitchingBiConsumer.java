package unnamed;

import java.util.function.BiConsumer;

/**
 * Stateless BiConsumers picked by kind. Kind 1 resets each sound policy of a sound-event tracker
 * (key: group label, value: its policy), as DolphinForegroundService does when it is dismissed.
 */
public final class SwitchingBiConsumer implements BiConsumer {
    private final int kind;

    public SwitchingBiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (kind) {
            case 1:
                ((SoundEventPolicy) value).reset();
                return;
            default:
                return;
        }
    }
}
