package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Consumers with one target, picked by kind; the target's type follows the kind.
 *
 * <ul>
 *   <li>3: adds each triggered detection to an ImmutableList builder.
 *   <li>4: adds each preference to a PreferenceCategory.
 *   <li>11: adds each label to a list.
 *   <li>18: copies each text attachment (file name, bytes) into an ImmutableMap builder.
 *   <li>20: SoundEventController drops each footer label whose removal time has passed.
 * </ul>
 * Kinds 5 (LabeledCustomSoundFragment, per removed sound event) and 14 (RecordingListAdapter's
 * playback listener) have bodies that are not in the tree.
 */
public final class SoundEventConsumer implements Consumer {
    private final int kind;
    public final Object target;

    public SoundEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 3:
                ((ImmutableList.Builder) target).add(value);
                return;
            case 4:
                ((PreferenceCategory) target).addPreference((Preference) value);
                return;
            case 11:
                ((List) target).add(value);
                return;
            case 18: {
                Map.Entry entry = (Map.Entry) value;
                ((ImmutableMap.Builder) target).put(entry.getKey(), entry.getValue());
                return;
            }
            case 20:
                ((SoundEventController) target).removeFooterSoundLabel((SoundEventLabel) ((Map.Entry) value).getKey(), false);
                return;
            default:
                return;
        }
    }
}
