package unnamed;

import java.util.function.Function;

/**
 * Mappings of SoundNotificationManager (kind 6), SoundEventController (kind 7) and
 * PreferenceChangeHandler (kind 8). Kind 7 gives a detected sound label's merged label, the label
 * of its chip's entry (the footer takes merged labels only). The bodies of kinds 6 and 8 are not in
 * the tree: the value passes through.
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
            case 7:
                return ((SoundEventInfo) ((SoundEventController) owner).detector.get(value)).label;
            default:
                return value;
        }
    }
}
