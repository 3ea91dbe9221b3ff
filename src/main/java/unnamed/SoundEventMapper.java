package unnamed;

import android.service.notification.StatusBarNotification;

import java.util.Map;
import java.util.function.Function;

/**
 * Stateless mapping functions over sound events, picked by kind. Kinds 13 to 20 are the same
 * lambdas as kinds 2 to 9 of SwitchFunction (the same synthetic class in another build).
 */
public final class SoundEventMapper implements Function {
    private final int kind;

    public SoundEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 9:
                // A sound event's notification channel id.
                return ((EventInfo) value).name;
            case 10:
                // A stored sound event's event id (the name SoundEventItem.getName reads).
                return ((RecordingData) value).soundEventName;
            case 12:
                // RecordingFragment.setItems: a model sound detected while recording, by its key.
                return SoundEventLabel.fromKey(((ScribeSettingsMessage) value).address_);
            case 13:
                // Saved label names are turned back into labels.
                return SoundEventLabel.fromName((String) value);
            case 14:
                return ((SoundEventLabel) value).labelName;
            case 15:
                return ((EventInfo) value).name;
            case 16:
                return ((SoundEventItem) value).getEndTime();
            case 17:
                return ((EventInfo) value).category;
            case 18:
                return ((StatusBarNotification) value).getId();
            case 19:
                return ((Map.Entry) value).getKey();
            case 20:
                return ((Map.Entry) value).getValue();
            default:
                // Kind 5 (language pack features): its body is not in the tree, so the value passes
                // through unchanged.
                return value;
        }
    }
}
