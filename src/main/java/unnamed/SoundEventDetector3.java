/*
 * Decides which sound label is present from a stream of per-instant label sets. A configuration
 * from SoundModelBuilder supplies a time window, a global threshold and label groups, and one
 * RollingScoreWindow is created for each group label and member label. Each detect call records,
 * for every tracked label, whether it was present, and drops samples older than the window. It
 * then picks the group label present in the largest fraction of samples. resolveLabel refines that
 * group to a member when the member beats the group's own threshold. Instants passed to detect
 * must not decrease; reset clears all windows.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.TemporalAmount;

import java.util.Collection;
import java.util.Deque;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

public final class SoundEventDetector3 {
    private SoundEventLabel currentLabel;
    /**
     * Counts detect calls since the last reset.
     */
    private int updateCount;
    private final LabelConfig config;
    /**
     * One window per tracked label; EnumMap iterates in the enum's declaration order.
     */
    private final EnumMap trackers;

    public SoundEventDetector3(LabelConfig labelConfig) {
        this.config = labelConfig;
        this.trackers = new EnumMap(SoundEventLabel.class);
        Iterator it = ((ImmutableMap) labelConfig.label).values().iterator();
        while (it.hasNext()) {
            LabelConfig labelConfig2 = (LabelConfig) it.next();
            Object obj = labelConfig2.label;
            // All windows use the configuration-wide Duration. A member listed in two groups keeps
            // a single window, because the later put replaces the earlier one.
            this.trackers.put((Enum) obj, new RollingScoreWindow((Duration) labelConfig.labelSet));
            if (labelConfig2.hasLabels()) {
                Object obj2 = labelConfig2.labelSet;
                int size = ((List) obj2).size();
                for (int i = 0; i < size; i++) {
                    this.trackers.put((SoundEventLabel) ((List) obj2).get(i), new RollingScoreWindow((Duration) labelConfig.labelSet));
                }
            }
        }
        reset();
    }

    private final SoundEventLabel loudestLabel(Collection collection) {
        SoundEventLabel soundEventLabel = SoundEventLabel.NO_SOUND_EVENT_DETECTED;
        Iterator it = collection.iterator();
        // Starting at 0 with a strict comparison means a label at 0 never wins, so silence yields
        // NO_SOUND_EVENT_DETECTED; on a tie the label met first stays.
        float f = 0.0f;
        while (it.hasNext()) {
            SoundEventLabel soundEventLabel2 = (SoundEventLabel) it.next();
            float average = ((RollingScoreWindow) this.trackers.get(soundEventLabel2)).getAverage();
            if (average > f) {
                soundEventLabel = soundEventLabel2;
                f = average;
            }
        }
        return soundEventLabel;
    }

    public final SoundEventLabel resolveLabel(SoundEventLabel soundEventLabel) {
        // Untracked labels throw IllegalArgumentException.
        Preconditions.checkArgument(isTracked(soundEventLabel), "Expected tracked class but received sound label %s", soundEventLabel);
        if (!isConfigured(soundEventLabel)) {
            // Every tracked label heads a group or belongs to one, so an unconfigured label has a
            // parent group here.
            soundEventLabel = findTrackedParent(soundEventLabel);
        }
        EnumMap enumMap = this.trackers;
        // The group must strictly exceed the global threshold: a fraction of 0.5 against a
        // threshold of 0.5 returns NO_SOUND_EVENT_DETECTED.
        if (!(((RollingScoreWindow) enumMap.get(soundEventLabel)).getAverage() > this.config.threshold)) {
            return SoundEventLabel.NO_SOUND_EVENT_DETECTED;
        }
        ImmutableMap immutableMap = (ImmutableMap) this.config.label;
        if (!immutableMap.containsKey(soundEventLabel) || !((LabelConfig) immutableMap.get(soundEventLabel)).hasLabels()) {
            return soundEventLabel;
        }
        SoundEventLabel loudestLabel = loudestLabel(immutableMap.containsKey(soundEventLabel) ? (Collection) ((LabelConfig) immutableMap.get(soundEventLabel)).labelSet : ImmutableList.of());
        // The loudest member replaces the group only if its own fraction exceeds the group's
        // threshold (the builder's score). For example, with a group threshold of 0.3, a member at
        // 0.4 is returned; a member at 0.2 leaves the group label.
        return (loudestLabel == SoundEventLabel.NO_SOUND_EVENT_DETECTED || !(((RollingScoreWindow) enumMap.get(loudestLabel)).getAverage() > (immutableMap.containsKey(soundEventLabel) ? ((LabelConfig) immutableMap.get(soundEventLabel)).threshold : 0.0f))) ? soundEventLabel : loudestLabel;
    }

    public final SoundEventLabel findTrackedParent(SoundEventLabel soundEventLabel) {
        // Checks groups in the map's key order and returns the first whose members include the
        // label, or null if none does.
        Iterator it = this.config.getLabelSet().iterator();
        while (it.hasNext()) {
            SoundEventLabel soundEventLabel2 = (SoundEventLabel) it.next();
            if (isGroupedWith(soundEventLabel2, soundEventLabel)) {
                return soundEventLabel2;
            }
        }
        return null;
    }

    public final SoundEventLabel detect(Collection collection, Instant instant) {
        this.updateCount++;
        // Copying into an EnumSet drops duplicates, so a label repeated in one call counts once.
        EnumSet noneOf = EnumSet.noneOf(SoundEventLabel.class);
        Iterables.addAll(noneOf, collection);
        EnumMap enumMap = this.trackers;
        for (SoundEventLabel soundEventLabel : (Set<SoundEventLabel>) enumMap.keySet()) {
            RollingScoreWindow rollingScoreWindow = (RollingScoreWindow) enumMap.get(soundEventLabel);
            boolean contains = noneOf.contains(soundEventLabel);
            Deque arrayDeque = (Deque) rollingScoreWindow.buffer;
            if (!arrayDeque.isEmpty()) {
                FlaggedValue timedSample = (FlaggedValue) arrayDeque.getLast();
                // Equal instants pass. An earlier instant throws IllegalArgumentException, but
                // windows already visited in this call have been updated by then.
                Preconditions.checkArgument(!instant.isBefore((Instant) timedSample.value), "Time values must be increasing! Current value %s and last value %s", instant, timedSample.value);
            }
            arrayDeque.addLast(new FlaggedValue(contains, instant));
            if (contains) {
                // index counts the present samples that the window still holds.
                rollingScoreWindow.index++;
            }
            // Drop samples that have fallen out of the time window.
            while (((Instant) ((FlaggedValue) arrayDeque.getFirst()).value).isBefore(instant.minus((TemporalAmount) rollingScoreWindow.window))) {
                // A sample exactly at the cutoff is kept, since isBefore is strict. With a
                // non-negative window the newest sample is never before the cutoff, so the deque
                // never empties here.
                if (((FlaggedValue) arrayDeque.pollFirst()).flag) {
                    rollingScoreWindow.index--;
                }
            }
        }
        // Only group labels compete at this step; members are weighed only inside resolveLabel.
        SoundEventLabel loudestLabel = loudestLabel(this.config.getLabelSet());
        SoundEventLabel soundEventLabel2 = SoundEventLabel.NO_SOUND_EVENT_DETECTED;
        if (loudestLabel != soundEventLabel2) {
            loudestLabel = resolveLabel(loudestLabel);
        }
        this.currentLabel = loudestLabel;
        // updateCount starts at 0 and only grows, so it turns negative only after wrapping past
        // Integer.MAX_VALUE.
        if (this.updateCount < 0) {
            return soundEventLabel2;
        }
        return loudestLabel;
    }

    public final void reset() {
        Iterator it = this.trackers.values().iterator();
        while (it.hasNext()) {
            ((RollingScoreWindow) it.next()).reset();
        }
        this.updateCount = 0;
        this.currentLabel = SoundEventLabel.NO_SOUND_EVENT_DETECTED;
    }

    public final boolean isConfigured(SoundEventLabel soundEventLabel) {
        return ((ImmutableMap) this.config.label).containsKey(soundEventLabel);
    }

    public final boolean isGroupMember(SoundEventLabel soundEventLabel) {
        Iterator it = ((ImmutableMap) this.config.label).values().iterator();
        while (it.hasNext()) {
            if (((ImmutableList) ((LabelConfig) it.next()).labelSet).contains(soundEventLabel)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isGroupedWith(SoundEventLabel soundEventLabel, SoundEventLabel soundEventLabel2) {
        ImmutableMap immutableMap = (ImmutableMap) this.config.label;
        // True only when the first label heads a configured group whose member list contains the
        // second.
        return immutableMap.containsKey(soundEventLabel) && ((ImmutableList) ((LabelConfig) immutableMap.get(soundEventLabel)).labelSet).contains(soundEventLabel2);
    }

    public final boolean isTracked(SoundEventLabel soundEventLabel) {
        return this.trackers.containsKey(soundEventLabel);
    }

    public SoundEventDetector3(SoundModelBuilder soundModelBuilder) {
        // The configuration is built once here; later builder changes don't reach this detector
        // because build copies the group map.
        this(soundModelBuilder.build());
    }
}
