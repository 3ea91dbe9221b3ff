/*
 * Turns detected sound events into labels shown in a footer list. onSoundEventsChanged reduces
 * each batch to a set of labels through several predicates and a mapper, and checks that no label
 * is flagged as non-merged. It records the batch with SoundEventTracker and replaces tracked
 * labels with their merged label. It then passes each label, followed by each footer entry in key
 * order, to LabelConsumer. addFooterSoundLabel and removeFooterSoundLabel keep footerViews,
 * footerEntries and mergedLabels in step under lock, and post view work to FooterHandler.
 * onDestroy clears every pending message and runnable on that handler.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.common.audio.ScribeAudioEngine;

import java.util.Comparator;
import java.util.Collections;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ControllerHost;
import unnamed.FooterHandler;
import unnamed.FooterPredicate;
import unnamed.FooterRunnable;
import unnamed.FooterView;
import unnamed.FooterViewFactory;
import unnamed.LabelConsumer;
import unnamed.LabelFunctions;
import unnamed.LabelMapper;
import unnamed.LabelPredicate;
import unnamed.LayoutChangeListener;
import unnamed.LocaleUtils;
import unnamed.SoundEventListener;
import unnamed.SoundEventParams;
import unnamed.SoundEventPreferences;
import unnamed.SoundEventTracker;
import unnamed.SoundEventLabel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.flogger.GoogleLogger;
import unnamed.fkq;
import unnamed.fkw;
import com.google.common.collect.Sets;
import com.google.common.base.Preconditions;

/**
 * Shows detected sound events as labels in the footer.
 */
public class SoundEventController implements
        SoundEventListener,
        DefaultLifecycleObserver {

    /**
     * The logger for this class.
     */
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/soundevents/SoundEventController");
    /**
     * The delay before the follow-up to a dismissed sound label runs.
     */
    public static final fkq removeDelay = fkq.f(10L);
    /**
     * Durations built through fkq; of these three, only removeDelay is read in this class, as the
     * millisecond delay passed to postDelayed.
     */
    public static final fkq displayDuration = fkq.b(5000L);
    public static final fkq fadeDuration = fkq.b(500L);
    public final SoundEventPreferences preferences;
    public final ImmutableSet footerSet;
    public final ImmutableSet mergedSet;
    public final Handler handler;
    public final ImmutableMap soundEventMap;
    public final SoundEventRecyclerView recyclerView;
    public final Context context;
    public final ScribeAudioEngine audioEngine;
    public final ControllerHost owner;
    public final FooterViewFactory labelFactory;
    public final SoundEventTracker soundEventTracker;
    /**
     * A map for the footer sound events, keyed by sound label.
     */
    public final Map footerEntries = Collections.synchronizedMap(
            new EnumMap<>(SoundEventLabel.class));
    public final Map mergedLabels = Collections
            .synchronizedMap(new EnumMap<>(SoundEventLabel.class));
    /**
     * A map for the mapping between footer sound label and {@link FooterView}.
     */
    public final Map<SoundEventLabel, FooterView> footerViews = Collections
            .synchronizedMap(new EnumMap<>(SoundEventLabel.class));
    /**
     * Labels removed through the don't-show path; while the merged label of a tracked label is in
     * this set, onSoundEventsChanged keeps the original label instead of replacing it. Created as
     * a concurrent set.
     */
    public final Set<SoundEventLabel> dismissedEvents;
    /**
     * Lock for the footer.
     */
    public final Object lock = new Object();

    public SoundEventController(SoundEventParams params) {
        context = params.context;
        audioEngine = params.audioEngine;
        owner = params.host;
        recyclerView = params.recyclerView;
        labelFactory = params.labelFactory;
        soundEventMap = ImmutableMap.d(params.soundEvents);
        soundEventTracker = params.soundEventTracker;
        preferences = params.preferences;

        this.footerSet = ImmutableSet.l(params.footerLabels);
        // Collects the merged label of every known sound event; a merged label shared by several
        // events appears once.
        this.mergedSet = ImmutableSet.copyOf(
                (Collection) soundEventMap.values().stream()
                        .map(LabelFunctions.MERGED_LABEL)
                        .collect(Collectors.toSet()));

        handler = new FooterHandler(this);
        // An empty first message is sent to the handler at construction, before any sound events
        // arrive.
        handler.sendMessage(Message.obtain());

        recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this, null));

        dismissedEvents = Sets.newConcurrentHashSet();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Passing null removes every pending callback and message, including delayed dismissal
        // follow-ups, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSoundEventsChanged(List newEvents) {
        // Each event is reduced to its label, filtered three times and mapped; collecting into a
        // set removes duplicates, so a label detected twice in one batch is handled once.
        Set<SoundEventLabel> currentLabels = (Set) newEvents.stream()
                .map(LabelFunctions.LABEL_OF_EVENT)
                .filter(new LabelPredicate(this, 20))
                .filter(new FooterPredicate(this, 1))
                .filter(new FooterPredicate(this, 0))
                .map(new LabelMapper(this, 5))
                .collect(Collectors.toSet());
        synchronized (lock) {
            Set<SoundEventLabel> nonMergedLabels = (Set) currentLabels.stream()
                    .filter(new LabelPredicate(this, 19))
                    .collect(Collectors.toSet());
            // Throws IllegalArgumentException listing the offending label names, comma-joined, if
            // any label in the batch passes the non-merged predicate.
            Preconditions.checkArgument(nonMergedLabels
                            .isEmpty(),
                    "Footer sound labels must have only merged sound labels but received non "
                            + "merged sound labels: %s.",
                    nonMergedLabels.stream()
                            .map(LabelFunctions.NAME_OF)
                            .collect(Collectors.joining(",")));

            // elapsedRealtime is monotonic time since boot, so detection times are not affected by
            // wall-clock changes.
            fkw detectedTime = fkw.e(SystemClock.elapsedRealtime());
            soundEventTracker.recordDetection(currentLabels, detectedTime);

            // Use the merged label of tracked labels unless it was dismissed.
            Set<SoundEventLabel> labels = new HashSet<>();
            // Worked example: if label A is tracked with merged label M, M is added unless M was
            // dismissed, in which case A itself is added. If the merged result is
            // NO_SOUND_EVENT_DETECTED, nothing is added. An untracked label is added unchanged.
            for (SoundEventLabel label : currentLabels) {
                if (soundEventTracker.isTracked(label)) {
                    SoundEventLabel updatedLabel = soundEventTracker.mergedLabelOf(label);
                    if (updatedLabel != SoundEventLabel.NO_SOUND_EVENT_DETECTED) {

                        labels.add(dismissedEvents.contains(updatedLabel) ? label : updatedLabel);
                    }
                } else {
                    labels.add(label);
                }
            }

            // Per-label work runs first; the footer entries are then passed on sorted by key, so
            // they are processed in a fixed order.
            labels.stream().forEach(new LabelConsumer(this, 13));

            // Java monitors are reentrant, so this inner block on the same lock does not block the
            // thread that already holds it.
            synchronized (lock) {
                footerEntries.entrySet().stream()
                        .sorted(Comparator.comparing(LabelFunctions.ENTRY_KEY))
                        .forEach(new LabelConsumer(this, 14));
            }
        }
    }

    @Override
    public String getThresholdsAssetName() {
        return "sound_event_detection_960ms_thresholds.binarypb";
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onSettingChanged(String settingId, boolean isEnabled) {


    }

    /**
     * Hides the footer.
     */
    public final void hideFooter() {
        recyclerView.setVisibility(View.GONE);
    }


    /**
     * Updates the layout direction of the footer.
     */
    public final void updateLayoutDirection() {
        // Setting the same adapter again makes RecyclerView discard and rebind its item views, so
        // existing labels pick up the new direction.
        recyclerView.setLayoutDirection(
                LocaleUtils.isRtl(context) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        recyclerView.setAdapter(recyclerView.getAdapter());
    }

    /**
     * Removes a sound label from the footer.
     */
    public final void removeFooterSoundLabel(SoundEventLabel label, boolean forceRemove) {
        synchronized (lock) {
            // All three maps are cleared together; footerViews.remove returns null for a label
            // that has no view, and that null is what the posted runnable receives.
            footerEntries.remove(label);
            mergedLabels.remove(label);
            FooterView footerView = footerViews.remove(label);
            handler.post(
                    new FooterRunnable(this, footerView, 16, null));
            if (forceRemove) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/soundevents/SoundEventController",
                                "removeFooterSoundLabel", 242, "SoundEventController.java"))
                        .log("Sound event %s is removed by don't show button.", label.displayName);
                // The dismissed label is recorded before the delayed follow-up is queued, so later
                // batches already see it.
                dismissedEvents.add(label);
                handler.postDelayed(
                        new FooterRunnable(this, label, 17, null),
                        removeDelay.b);
            }
        }
    }

    /**
     * Shows the footer.
     */
    public final void showFooter() {
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Adds a {@link SoundLabel} to the footer that is not currently present, or updates the item
     * that already exists.
     */
    public final void addFooterSoundLabel(SoundEventLabel label) {
        synchronized (lock) {
            FooterView footerView;
            // The check and the put both run under lock, so two callers cannot both create a view
            // for the same label.
            if (footerViews.containsKey(label)) {
                footerView = footerViews.get(label);
                handler.post(
                        new FooterRunnable(this, footerView, 18, null));
            } else {
                footerView = labelFactory.createFooterView(context, label);
                footerViews.put(label, footerView);
                handler.post(
                        new FooterRunnable(this, footerView, 19, null));
            }
        }
    }

    /**
     * Reads under lock, so the answer reflects the state left by the last completed add or remove.
     */
    public final boolean hasFooterSoundLabel(SoundEventLabel label) {
        synchronized (lock) {
            return footerViews.containsKey(label);
        }
    }
}
