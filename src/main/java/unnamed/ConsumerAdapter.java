package unnamed;

import java.time.Instant;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import com.google.common.collect.ImmutableSet;
import com.google.common.base.Preconditions;

/**
 * Consumer that chooses its action by kind. Kind 6 and any kind above it take the last branch.
 */
public final class ConsumerAdapter implements Consumer {
    private final int kind;
    public final Object target;

    public ConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                SoundEventLabel key = (SoundEventLabel) ((Map.Entry) obj).getKey();
                Object owner = this.target;
                SoundEventController controller = (SoundEventController) owner;
                SoundEventDetector3 hierarchy = controller.sizeHolder;
                // A more specific label takes over the slot of its merged parent that is already shown.
                if (hierarchy.isGroupMember(key) && controller.hasFooterSoundLabel(hierarchy.findTrackedParent(key))) {
                    SoundEventLabel parent = hierarchy.findTrackedParent(key);
                    // The parent's first-seen time moves to the child, so the child counts from
                    // when the parent first appeared. Its last-seen time restarts at now.
                    synchronized (controller.lock) {
                        Map firstSeen = controller.lastSeenTimes;
                        Instant firstSeenTime = (Instant) firstSeen.remove(parent);
                        Map lastSeen = controller.pendingRemovals;
                        lastSeen.remove(parent);
                        Map events = controller.footerChips;
                        SoundEvent oldEvent = (SoundEvent) events.remove(parent);
                        SoundEvent newEvent = controller.strings.createSoundEvent(controller.context, key);
                        // If the parent had no first-seen entry, remove returned null and null is
                        // stored here.
                        firstSeen.put(key, firstSeenTime);
                        lastSeen.put(key, SoundEventController.clock.instant());
                        events.put(key, newEvent);
                        // The display change is posted with both the old event and the new one.
                        controller.handler.post(new EventUpdateRunnable(owner, oldEvent, newEvent, 0));
                        return;
                    }
                }
                SoundEventDetector3 parentHierarchy = controller.sizeHolder;
                if (parentHierarchy.isGroupMember(key)) {
                    SoundEventLabel parent = parentHierarchy.findTrackedParent(key);
                    // A label that reports a parent but whose parent lookup gives null is added
                    // directly.
                    if (parent == null) {
                        controller.addFooterSoundLabel(key);
                        return;
                    }
                    if (!controller.hasFooterSoundLabel(parent)) {
                        // Add the label unless another label related to its parent is already shown.
                        boolean relatedShown = false;
                        synchronized (controller.lock) {
                            Iterator iterator = controller.footerChips.keySet().iterator();
                            while (iterator.hasNext()) {
                                SoundEventLabel shown = (SoundEventLabel) iterator.next();
                                // The label itself is skipped, so only other labels related to the
                                // parent block it.
                                if (key != shown && parentHierarchy.isGroupedWith(parent, shown)) {
                                    relatedShown = true;
                                    break;
                                }
                            }
                        }
                        if (!relatedShown) {
                            controller.addFooterSoundLabel(key);
                            return;
                        }
                    }
                }
                SoundEventDetector3 childHierarchy = controller.sizeHolder;
                if (childHierarchy.isConfigured(key)) {
                    // Add the merged label unless one of its related labels is already shown.
                    boolean relatedShown = false;
                    synchronized (controller.lock) {
                        Iterator iterator = controller.footerChips.keySet().iterator();
                        while (iterator.hasNext()) {
                            if (childHierarchy.isGroupedWith(key, (SoundEventLabel) iterator.next())) {
                                relatedShown = true;
                                break;
                            }
                        }
                    }
                    if (!relatedShown) {
                        controller.addFooterSoundLabel(key);
                        return;
                    }
                }
                // Labels not added by the rules above are added here unless the hierarchy marks
                // them hidden.
                if (!controller.sizeHolder.isTracked(key)) {
                    controller.addFooterSoundLabel(key);
                }
                return;
            }
            case 1: {
                Object owner = this.target;
                SoundEventController controller = (SoundEventController) owner;
                ImmutableSet mergedLabels = controller.mergedSounds;
                SoundEventLabel label = (SoundEventLabel) obj;
                // The check requires label to be one of mergedLabels.
                Preconditions.checkArgument(mergedLabels.contains(label),
                        "Updating footer sound label must be a merged sound label but received a non-merged sound label: %s.",
                        label);
                synchronized (controller.lock) {
                    Map firstSeen = controller.lastSeenTimes;
                    // The first-seen time is set only once. The sound is logged only then, and
                    // only if it is not excluded. The last-seen time is refreshed on every call.
                    if (!firstSeen.containsKey(label)) {
                        firstSeen.put(label, SoundEventController.clock.instant());
                        if (!controller.allowedSounds.contains(label)) {
                            controller.logger.onSoundInfoShown(label.name());
                        }
                    }
                    controller.pendingRemovals.put(label, SoundEventController.clock.instant());
                    return;
                }
            }
            /* Kinds 2 to 4 tell the listeners of a CustomSoundsStore, each held in a registration, of
               custom sounds. CustomSoundsStore (its listeners and MODE), CustomSoundsListener and the
               registration holder are in the tree under no name (SoundEventDetector2 tells its
               TextSink callbacks of a recording's state in its own loop), and nothing constructs these
               kinds, so they stay out of the build.
            case 2: {
                // Tells one registered listener about one sound's enabled state. Kind 4 applies
                // this to every listener.
                jqb registration = (jqb) obj;
                int mode = CustomSoundsStore.MODE;
                Object listener = registration.value;
                CustomSound sound = (CustomSound) this.target;
                String name = sound.getName();
                boolean enabled = sound.isEnabled();
                ((CustomSoundsListener) listener).onSoundEnabledChanged(name, enabled);
                return;
            }
            case 3: {
                jqb registration = (jqb) obj;
                int mode = CustomSoundsStore.MODE;
                Object listener = registration.value;
                ((CustomSoundsListener) listener).onSoundsChanged((List) this.target);
                return;
            }
            case 4: {
                CustomSound sound = (CustomSound) obj;
                ConsumerAdapter notifyListener = new ConsumerAdapter(sound, 2);
                Iterable$_EL.forEach(((CustomSoundsStore) this.target).listeners, notifyListener);
                return;
            }
            */
            case 5: {
                // Removes the map entry keyed by the item's d value. A missing key leaves the map
                // unchanged.
                String id = ((iio) obj).d;
                ((Map) this.target).remove(id);
                return;
            }
            default: {
                Object item = obj;
                ((ImmutableSet.Builder) this.target).add(item);
                return;
            }
        }
    }

    /**
     * Every kind uses the default composition.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
