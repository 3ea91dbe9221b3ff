/*
 * Collects a group label, a score and member labels, and refuses NO_SOUND_EVENT_DETECTED as any of
 * them with an IllegalArgumentException; SoundModelBuilder turns it into a LabelConfig group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

public final class LabelGroupBuilder {
    public final List labels = new ArrayList();
    public final SoundEventLabel label;
    /**
     * Starts at 0, and SoundModelBuilder uses it as the group's own threshold.
     */
    public float score;

    public LabelGroupBuilder(SoundEventLabel soundEventLabel) {
        Preconditions.checkArgument(soundEventLabel != SoundEventLabel.NO_SOUND_EVENT_DETECTED);
        this.label = soundEventLabel;
        this.score = 0.0f;
    }

    public final void addLabel(SoundEventLabel soundEventLabel) {
        Preconditions.checkArgument(soundEventLabel != SoundEventLabel.NO_SOUND_EVENT_DETECTED);
        this.labels.add(soundEventLabel);
    }
}
