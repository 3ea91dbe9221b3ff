/*
 * Runs one of several actions picked by the kind given at construction, each reading the captured
 * target and the accepted object as different types. The actions push sound options to views,
 * update one option on every view pair, and drop hidden options by key. Others record or refresh
 * footer sound labels in a controller under its lock, and decide whether a detected label enters
 * the footer. The rest place a view from a point and add removed sound events to a cache.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.time.Instant;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ModeConsumer implements Consumer{ 
/**
 * Its type depends on kind: a List, SoundOption, Map, SoundMenu, SoundEventController, View or
 * SoundCache.
 */
public final Object target;
/**
 * Picks the branch in accept; any value without a case falls to default, which treats target as a
 * SoundCache.
 */
private final int kind;
public ModeConsumer(Object target, int kind){this.target = target;this.kind = kind;}
public final void accept(Object obj){switch (this.kind) { 
case 4: 
            Pair listPair = (Pair) obj;
    int currentMenuState = SoundMenu.menuState;
    ((SoundView) listPair.first).updateOptions((List) this.target);
    return;
case 3: 
            Pair optionPair = (Pair) obj;
    int menuState = SoundMenu.menuState;
    ((SoundView) optionPair.first).updateOption(((SoundOption) this.target).getName(), ((SoundOption) this.target).isSelected());
    return;
case 6: 
            String key = ((KeyedEntry) obj).key;
    Map hiddenSoundOptions = (Map) this.target;
    hiddenSoundOptions.remove(key);
    return;
// Wraps the option in a kind 3 consumer, so every view pair of the menu gets that option's name
// and selected state.
case 5: 
            SoundOption soundOption = (SoundOption) obj;
    ((SoundMenu) this.target).viewPairs.forEach(
            new ModeConsumer(soundOption, 3)
    );
    return;
// checkState rejects a label that is not one of the controller's merged labels before any state is
// touched.
case 1: 
            SoundEventLabel footerSoundLabel = (SoundEventLabel) obj;
    SoundEventController footerController = (SoundEventController) this.target;
    ScribeUtils2.checkState(
        footerController.mergedLabels.contains(footerSoundLabel),
        "Updating footer sound label must be a merged sound label but received a "
            + "non-merged sound label: %s.",
        footerSoundLabel.toString());
    synchronized (footerController.lock) {
      // The time is stored and the name logged only on the first insert; pendingRemovals is
      // refreshed on every call, even when the label is already present.
      if (!footerController.footerSoundLabels.containsKey(footerSoundLabel)) {
        footerController.footerSoundLabels.put(footerSoundLabel, SoundEventController.defaultInstance.now());
        if (!footerController.footerLabels.contains(footerSoundLabel)) {
          footerController.logger.log(footerSoundLabel.name());
        }
      }
      footerController.pendingRemovals.put(footerSoundLabel, SoundEventController.defaultInstance.now());
    }
    return;
// The entry's key is a detected label; the branches below decide whether it replaces a shown
// merged label or is added to the footer.
case 0: 
            Map.Entry<SoundEventLabel, Instant> entry = (Map.Entry<SoundEventLabel, Instant>) obj;
    final SoundEventLabel soundLabel = entry.getKey();
    SoundEventController controller = (SoundEventController) this.target;
    // When the label's merged label is already in the footer, the specific label takes its place.
    if (controller.detector.hasMergedLabel(soundLabel)
        && controller.isFooterSoundLabelShown(controller.detector.getMergedLabel(soundLabel))) {
      final SoundEventLabel mergedLabel = controller.detector.getMergedLabel(soundLabel);
      synchronized (controller.lock) {
        // The merged label's first-shown time moves to the new label, while its pending-removal
        // time restarts now.
        final Instant time = (Instant) controller.footerSoundLabels.remove(mergedLabel);
        controller.pendingRemovals.remove(mergedLabel);
        final SoundEvent old = (SoundEvent) controller.pendingSoundEvents.remove(mergedLabel);
        final SoundEvent event = controller.soundEventFactory.create(controller.context, soundLabel);
        controller.footerSoundLabels.put(soundLabel,time);
        controller.pendingRemovals.put(soundLabel, SoundEventController.defaultInstance.now());
        controller.pendingSoundEvents.put(soundLabel, event);
        // The old and new events go to the handler, so the view update runs there and not under
        // the lock.
        controller.handler.post(new UpdateTask(
           controller, old, event, 11 ));
      }
      return;
    }
    // Here the merged label is not shown, so the label is added unless another pending label
    // already belongs to the same merged label.
    if (controller.detector.hasMergedLabel(soundLabel)) {
      SoundEventLabel pendingMergedLabel = controller.detector.getMergedLabel(soundLabel);
      boolean mergedLabelCovered = false;
      if (pendingMergedLabel != null) {
        if (controller.isFooterSoundLabelShown(pendingMergedLabel)) {
          mergedLabelCovered = true;
        } else {
          synchronized (controller.lock) {
            Iterator pendingLabels = controller.pendingSoundEvents.keySet().iterator();
            while (pendingLabels.hasNext()) {
              SoundEventLabel pendingLabel = (SoundEventLabel) pendingLabels.next();
              // This is a reference comparison, so only this exact label object is skipped.
              if (soundLabel != pendingLabel
                  && controller.detector.isMergedWith(pendingMergedLabel, pendingLabel)) {
                mergedLabelCovered = true;
                break;
              }
            }
          }
        }
      }
      if (!mergedLabelCovered) {
        controller.addFooterSoundLabel(soundLabel);
        return;
      }
    }
    // A merged label itself is added only when none of its parts has a pending event.
    if (controller.detector.isMergedLabel(soundLabel)) {
      boolean partPending = false;
      synchronized (controller.lock) {
        Iterator pendingLabels = controller.pendingSoundEvents.keySet().iterator();
        while (pendingLabels.hasNext()) {
          SoundEventLabel pendingLabel = (SoundEventLabel) pendingLabels.next();
          if (controller.detector.isMergedWith(soundLabel, pendingLabel)) {
            partPending = true;
            break;
          }
        }
      }
      if (!partPending) {
        controller.addFooterSoundLabel(soundLabel);
        return;
      }
    }
    // Labels that were covered or had a pending part also reach this test, so they are still added
    // when not excluded.
    if (!controller.detector.isExcluded(soundLabel)) {
      controller.addFooterSoundLabel(soundLabel);
    }
    return;
// Places the view so its bottom edge sits at the point's y, e.g. y 100 with height 40 sets Y to
// 60; the checks skip setters whose value already matches.
case 2: 
            PointF newTranslation = (PointF) obj;
    View animatedView = (View) this.target;
    if (animatedView.getX() != newTranslation.x) {
      animatedView.setX(newTranslation.x);
    }
    if (animatedView.getY() != newTranslation.y - animatedView.getHeight()) {
      animatedView.setY(newTranslation.y - animatedView.getHeight());
    }
    return;
default: 
            SoundEvent removed = (SoundEvent) obj;
    ((SoundCache) this.target).add(removed);
    return;
}}
public final Consumer andThen(Consumer after){switch (this.kind) { default:  return Consumer.super.andThen(after);}}
}
