package unnamed;

import java.util.Map;
import java.util.function.Function;

/**
 * Stateless mapping functions of the custom-sounds detector. Kind 4 maps a recent event to its
 * id. Kind 6 maps a detected sound to its log text; that format is not in the tree, so the sound's
 * own text is used.
 */
public final class IndexedMapper implements Function {
    private final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 4:
                return ((SoundEvent2) ((Map.Entry) value).getValue()).soundEventId;
            default:
                return String.valueOf(value);
        }
    }
}
