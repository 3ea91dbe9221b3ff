package unnamed;

import java.util.function.Function;

/**
 * Mappings of SoundNotificationManager (kind 6), SoundEventController (kind 7) and
 * PreferenceChangeHandler (kind 8). Their bodies are not in the tree. The value passes through.
 */
public final class SoundEventTransform implements Function {
    private final int kind;
    public final Object owner;

    public SoundEventTransform(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
