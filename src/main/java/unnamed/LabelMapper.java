package unnamed;

import java.util.function.Function;

/**
 * Label mappings: kind 2 gives a detected sound's key for SoundEventDetector2's log; kind 5 is
 * SoundEventController's, which is not in the tree (the value passes through).
 */
public final class LabelMapper implements Function {
    private final int kind;
    public final Object owner;

    public LabelMapper(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public LabelMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 2:
                return ((ScribeSettingsMessage) value).address_;
            default:
                return value;
        }
    }
}
