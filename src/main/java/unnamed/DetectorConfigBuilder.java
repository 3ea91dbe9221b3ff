/*
 * Collects per-label detection rules in a map and builds one KeyedTimeWindow from them, together
 * with a threshold (default 0.5) and a window duration (default one second).
 */
package unnamed;

import java.time.Duration;

import java.util.HashMap;
import java.util.Map;

public final class DetectorConfigBuilder {
    private final Map configs = new HashMap();
    public float threshold = 0.5f;
    public Duration windowDuration;

    public DetectorConfigBuilder() {
        windowDuration = Duration.ofSeconds(1L);
    }

    public final void addRule(LabelGroup labelGroup) {
        KeyedTimeWindow detectorConfig = new KeyedTimeWindow(labelGroup.label, labelGroup.threshold, labelGroup.children);
        Object obj = detectorConfig.map;
        // Keyed by the new window's map field, so a later rule with an equal key replaces the
        // earlier one.
        configs.put(obj, detectorConfig);
    }

    public final void addLabel(SoundEventLabel soundLabel) {
        // The wrapping LabelGroup has threshold 0 and no children.
        addRule(new LabelGroup(soundLabel));
    }

    public final KeyedTimeWindow build() {
        return new KeyedTimeWindow(windowDuration, threshold, configs);
    }
}
