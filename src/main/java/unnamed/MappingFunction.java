package unnamed;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;

/**
 * Mapping functions picked by kind; usable as a java.util.function.Function and as a Guava
 * Function (for Futures.transform).
 *
 * <ul>
 *   <li>0: applies the wrapped Kotlin function (JoinBroadcastActivity's camera chain).
 *   <li>19: the sound label of a detected sound (a ScribeSettingsMessage) for SoundEventController.
 *   <li>20: a sound label's id, for the footer check's message and the enabled-sounds set.
 * </ul>
 * Kind 1 (JoinBroadcastActivity's camera binder step) is not in the tree; its value passes
 * through.
 */
public final class MappingFunction implements Function, com.google.common.base.Function {
    private final int kind;
    public final Object target;

    public MappingFunction(int kind) {
        this(null, kind);
    }

    public MappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Function1) target).invoke(value);
            case 19:
                return EventFilter.soundLabel((ScribeSettingsMessage) value);
            case 20:
                return ((SoundEventLabel) value).mid;
            default:
                return value;
        }
    }
}
