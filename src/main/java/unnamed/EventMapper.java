package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

/**
 * DolphinForegroundService's mapping from a matching sound policy entry to the detected sound
 * (ScribeSettingsMessage) it triggers (kind 3): a new sound for the entry's label (a fresh id, its
 * key and name, type 1), taking the id of a detected sound of that very label when the batch has
 * one. It is DispatchFunction kind 2 of the older build (ScribeUtils2.toAudioInputInfo), on this
 * build's names.
 */
public final class EventMapper implements Function {
    private final Object events;

    public EventMapper(Object events, int kind) {
        this.events = events;
    }

    @Override
    public final Object apply(Object value) {
        SoundEventLabel label = (SoundEventLabel) ((Map.Entry) value).getKey();
        Optional match = ((Collection<ScribeSettingsMessage>) events).stream()
                .filter(event -> event.address_.equals(label.key)).findAny();
        MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ScribeSettingsMessage event = (ScribeSettingsMessage) builder.instance;
        // The has-bits follow the older build's AudioInputInfo: 1 id, 2 key, 4 type, 8 name.
        event.name_ = match.isPresent() ? ((ScribeSettingsMessage) match.get()).name_ : UUID.randomUUID().toString();
        event.address_ = label.key;
        event.version_ = 1;
        event.label_ = label.name();
        event.bitField0_ |= 1 | 2 | 4 | 8;
        return builder.build();
    }
}
