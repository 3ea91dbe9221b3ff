/*
 * Gathers label groups keyed by their group label, plus a global threshold (default 0.5) and time
 * window (default one second); build packs them into the top-level LabelConfig that
 * SoundEventDetector3 reads.
 */
package unnamed;

import java.time.Duration;

import java.util.HashMap;
import java.util.Map;

public final class SoundModelBuilder {
    private final Map configs = new HashMap();
    public float threshold = 0.5f;
    public Duration window = Duration.ofSeconds(1);

    public final void addConfig(LabelGroupBuilder labelGroupBuilder) {
        LabelConfig labelConfig = new LabelConfig(labelGroupBuilder.label, labelGroupBuilder.score, labelGroupBuilder.labels);
        Object obj = labelConfig.label;
        // A second group for the same label replaces the first.
        this.configs.put(obj, labelConfig);
    }

    public final void addLabel(SoundEventLabel soundEventLabel) {
        // A bare label becomes a group with no members and threshold 0.
        addConfig(new LabelGroupBuilder(soundEventLabel));
    }

    public final LabelConfig build() {
        return new LabelConfig(this.window, this.threshold, this.configs);
    }
}
