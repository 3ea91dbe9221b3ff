package unnamed;

import java.util.Map;
import java.util.function.Function;

/**
 * Mappings of SoundNotificationManager (kind 6), SoundEventController (kind 7) and
 * PreferenceChangeHandler (kind 8). Kind 6 gives an enabled sound's name (the settings' Sounds row
 * lists them). Kind 7 gives a detected sound label's merged label, the label of its chip's entry
 * (the footer takes merged labels only). Kind 8 gives a picker language's tag, and keeps the
 * language under it in the owner's map (the voice loop looks a voice's tag up there).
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
            case 6:
                return ((SoundNotificationManager) owner).context.getString(((EventInfo) value).nameResId);
            case 7:
                return ((SoundEventInfo) ((SoundEventController) owner).detector.get(value)).label;
            case 8:
                ((Map) owner).put(((ProtoConfig) value).label, value);
                return ((ProtoConfig) value).label;
            default:
                return value;
        }
    }
}
