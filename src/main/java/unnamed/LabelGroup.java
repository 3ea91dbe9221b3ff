package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LabelGroup {
    public final List children = new ArrayList();
    public final SoundEventLabel label;
    /**
     * The default 0 lets any child with a positive rate replace the parent.
     */
    public float threshold; // When firing the main label, this is the threshold above which the child label must be to be returned

    public LabelGroup(SoundEventLabel soundLabel) {
        // NO_SOUND_EVENT_DETECTED is the empty result, so it cannot label a rule or be a child.
        ScribeUtils2.checkArgument(soundLabel != SoundEventLabel.NO_SOUND_EVENT_DETECTED);
        label = soundLabel;
        threshold = 0.0f;
    }

    public final void addChild(SoundEventLabel label) {
        ScribeUtils2.checkArgument(label != SoundEventLabel.NO_SOUND_EVENT_DETECTED);
        children.add(label);
    }
}
