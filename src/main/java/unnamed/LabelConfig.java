/*
 * Holds either a whole detector configuration or a single label group, reusing the same three
 * fields for both. The whole configuration is a time window, a threshold and an immutable map from
 * group label to group. A group is a label, its threshold and an immutable list of member labels.
 * The constructor used decides which type each field holds.
 */
package unnamed;

import java.time.Duration;

import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class LabelConfig {
    public final Object label;
    public final float threshold;
    public final Object labelSet;

    public LabelConfig(Duration duration, float f, Map map) {
        this.labelSet = duration;
        this.threshold = f;
        this.label = ImmutableMap.copyOf(map);
    }

    final boolean hasLabels() {
        Object obj = this.labelSet;
        // Only valid on the group form, where labelSet is an ImmutableList; null or empty gives
        // false.
        return (obj == null || ((ImmutableList) obj).isEmpty()) ? false : true;
    }

    public final ImmutableSet getLabelSet() {
        // Only valid on the whole-configuration form; gives the labels that head a group.
        return ((ImmutableMap) this.label).keySet();
    }

    public LabelConfig(SoundEventLabel soundEventLabel, float f, List list) {
        this.label = soundEventLabel;
        this.threshold = f;
        this.labelSet = ImmutableList.copyOf(list);
    }
}
