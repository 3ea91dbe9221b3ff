/*
 * Keeps a row of sound event chips in a SoundEventRecyclerView in step with incoming sound labels.
 * setItems filters and maps each batch, checks it, runs it through the SoundEventDetector3 and
 * resolves each label, all under lock. addFooterSoundLabel and removeFooterSoundLabel update the
 * footer maps and post tasks to the handler. There runFooterTask edits the view's items and
 * notifies the adapter. The same handler drives the UpdateHandler check loop and the delayed
 * return of labels dismissed with "don't show". showSoundInfo opens a SoundInfoDialogFragment,
 * committed after the soft keyboard is hidden if one is taking text.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.common.base.Preconditions;

public final class SoundEventController implements TextSink, DefaultLifecycleObserver {
    public static final GoogleLogger TAG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/soundevents/SoundEventController");
    /**
     * After a "don't show" removal, the label stays in dismissedSounds for this long (600000 ms)
     * before a kind 10 task removes it.
     */
    public static final Duration DISMISS_TIMEOUT = Duration.ofMinutes(10);
    public static final Duration HIDE_DELAY = Duration.ofSeconds(5);
    /**
     * Period of the UpdateHandler loop: each run sends its next message 500 ms later.
     */
    public static final Duration CHECK_INTERVAL = Duration.ofMillis(500);
    /** Clock of the first-seen and last-seen times of the footer sound labels. */
    public static final java.time.Clock clock = java.time.Clock.systemUTC();
    public static final com.google.common.base.Supplier DEFAULT_ORDER;

    final Map lastSeenTimes;

    /**
     * Holds the label of the info dialog last committed. SoundEventFragmentCallbacks empties it
     * again when that dialog is destroyed.
     */
    public Optional footerOptional;

    public final Context context;

    public final ScribeAudioEngine eventSource;

    private final FragmentManager fragmentManager;

    public final SoundEventRecyclerView recyclerView;
    
    public final ImmutableMap detector;
    
    public final SoundEventDetector3 sizeHolder;
    public final SoundLabelListener logger;

    /**
     * Labels for which commitSoundInfoFragment does not call the logger.
     */
    public final ImmutableSet allowedSounds;

    public final ImmutableSet mergedSounds;

    final Map pendingRemovals;

    /**
     * Maps each footer label to the SoundEvent placed in the view's items. Redraws and removals
     * look up that same object with indexOf, which matches by equality.
     */
    final Map footerChips;

    /**
     * Entries are added under lock but removed by the kind 10 task outside it, so the set must be
     * concurrent.
     */
    public final Set dismissedSounds;

    public final Handler handler;
    /**
     * Guards the check-then-act steps on the footer maps in setItems, in the add and remove
     * methods and in UpdateHandler.
     */
    public final Object lock;
    public final ProtoBuilder strings;

    static {
        SwitchingSupplier supplier = new SwitchingSupplier(0);
        // Memoizing runs the supplier only on the first DEFAULT_ORDER.get(). Later calls return
        // the cached value.
        DEFAULT_ORDER = com.google.common.base.Suppliers.memoize(supplier::get);
    }

    public SoundEventController(SoundEventConfig2 config) {
        int i = 0;
        this.lock = new Object();
        // The synchronized wrappers make single calls safe. Sequences of calls also hold lock.
        // Being EnumMaps, they reject null labels.
        this.lastSeenTimes = Collections.synchronizedMap(new EnumMap(SoundEventLabel.class));
        this.pendingRemovals = Collections.synchronizedMap(new EnumMap(SoundEventLabel.class));
        this.footerChips = Collections.synchronizedMap(new EnumMap(SoundEventLabel.class));
        this.footerOptional = Optional.empty();
        this.context = config.context;
        this.eventSource = config.eventSource;
        this.fragmentManager = config.fragmentManager;
        this.recyclerView = config.recyclerView;
        this.strings = config.strings;
        // copyOf throws if chipStates is null or holds a null key or value.
        this.detector = ImmutableMap.copyOf(config.chipStates);
        this.sizeHolder = config.sizing;
        this.logger = config.layoutProvider;
        this.allowedSounds = ImmutableSet.copyOf(config.hiddenSounds);
        // The detector map's values are mapped, and the immutable set drops duplicates.
        this.mergedSounds = (ImmutableSet) this.detector.values().stream().map(new FunctionAdapter(i)).collect(ImmutableSet.toImmutableSet());
        this.handler = new UpdateHandler(this);
        // This first empty message starts the UpdateHandler loop, which keeps going until
        // onDestroy clears the handler.
        this.handler.sendMessage(Message.obtain());
        ActivityHolder emptyActivityHolder = new ActivityHolder(this, null);
        this.recyclerView.pendingItems.add(emptyActivityHolder);
        // The chips are the recycler view's items, bound by a SoundEventAdapter.
        this.recyclerView.setAdapter(new SoundEventAdapter(this.recyclerView));
        this.dismissedSounds = Sets.newConcurrentHashSet();
    }

    @Override
    public final String getText() {
        return "sound_event_detection_960ms_thresholds.binarypb";
    }

    @Override
    public final void setItemEnabled(String s, boolean z) {
    }

    @Override
    public final void setItems(List list) {
        // Each entry is mapped, kept only if it passes the detector-map filter and two controller
        // filters, then transformed. Collecting into an immutable set collapses duplicates.
        Set collect =
        (ImmutableSet) list.stream()
                                    .map(new MappingFunction(19))
                                    .filter(new SwitchablePredicate(this.detector, 8))
                                    .filter(new SwitchablePredicate(this, 9))
                                    .filter(new SwitchablePredicate(this, 10))
                                    .map(new SoundEventTransform(this, 7))
		    .collect(ImmutableSet.toImmutableSet());

        synchronized(this.lock) {
            Set nonMergedSounds = (Set)
            collect.stream()
                            .filter(new SwitchablePredicate(this, 11))
                            .collect(Collectors.toSet());

            // Throws IllegalArgumentException, listing every label filter 11 keeps with commas
            // between them, before the detector sees the batch.
            Preconditions.checkArgument(
                nonMergedSounds.isEmpty(),
                "Footer sound labels must have only merged sound labels but"
                    + " received non merged sound labels: %s.",
                nonMergedSounds.stream()
                    .map(new MappingFunction(20))
                    .collect(Collectors.joining(",")));

            // This is milliseconds since boot, so these instants compare only with others made the
            // same way, never with clock.
            Instant last = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
            this.sizeHolder.detect(collect, last);
            Set sets = new HashSet<>();
            // A tracked label is replaced by its resolved label, unless that label is dismissed,
            // in which case the original is kept. A NO_SOUND_EVENT_DETECTED resolution drops the
            // label. For example, tracked A resolving to dismissed B adds A. Untracked labels pass
            // through unchanged.
            for (SoundEventLabel label : (Set<SoundEventLabel>) collect) {
                if (this.sizeHolder.isTracked(label)) {
                    SoundEventLabel resolved = this.sizeHolder.resolveLabel(label);
                    if (resolved != SoundEventLabel.NO_SOUND_EVENT_DETECTED) {
                        sets.add(!this.dismissedSounds.contains(resolved) ? resolved : label);
                    }
                } else {
                    sets.add(label);
                }
            }

            sets.stream().forEach(new ConsumerAdapter(this, 1));
            synchronized(this.lock) {
                // lastSeenTimes entries are visited in the order of the key that
                // FunctionAdapter(1) extracts.
                this.lastSeenTimes.entrySet().stream()
                            .sorted(Comparator.comparing(new FunctionAdapter(1)))
                            .forEach(new ConsumerAdapter(this, 0));
            }
        }
    }

    public final SoundInfoDialogFragment getSoundInfoFragment() {
        // Returns null when no fragment with SoundInfoDialogFragment.TAG is attached.
        return (SoundInfoDialogFragment) this.fragmentManager.findFragmentByTag(SoundInfoDialogFragment.TAG);
    }

    public final void hide() {
        // 8 is View.GONE, so the hidden list takes no layout space. show uses 0, View.VISIBLE.
        this.recyclerView.setVisibility(8);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Removes every pending message and task. This ends the check loop and cancels any delayed
        // kind 10 task, so labels dismissed at that point stay in dismissedSounds.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    public final void showSoundInfo(SoundEvent soundEvent) {
        // An info dialog already showing is dismissed before the new one is built.
        SoundInfoDialogFragment soundInfoDialogFragment = getSoundInfoFragment();
        if (soundInfoDialogFragment != null) {
            soundInfoDialogFragment.dismiss();
        }
        SoundInfoDialogFragment infoFragment = new SoundInfoDialogFragment();
        Bundle args2 = new Bundle();
        args2.putInt("sound_title", soundEvent.title);
        args2.putInt("sound_description", soundEvent.description);
        args2.putInt("sound_icon", soundEvent.icon);
        args2.putInt("similar_sounds", soundEvent.similarSounds);
        args2.putInt("sound_color", soundEvent.color);
        infoFragment.setArguments(args2);
        infoFragment.rowClickListener = new ClickHandler(this, soundEvent, 7);
        // "input_method" is Context.INPUT_METHOD_SERVICE. With no keyboard taking text, the dialog
        // is committed directly below.
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
        if (imm != null && imm.isAcceptingText()) {
            SoundEventRecyclerView view = this.recyclerView;
            Handler handler = this.handler;
            // Show the dialog only once the keyboard has been hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0, 
                new SoundEventResultReceiver(this, handler, infoFragment, soundEvent));
                // Returning here leaves the commit to the receiver, so the dialog is not committed
                // twice.
                return;
        }
        commitSoundInfoFragment(infoFragment, soundEvent);
    }

    public final void show() {
        this.recyclerView.setVisibility(0);
    }

    public final void updateLayoutDirection() {
        SoundEventRecyclerView view = this.recyclerView;
        // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LTR. Setting the same adapter again makes the
        // list bind its chips afresh in the new direction.
        view.setLayoutDirection(LanguageLocaleUtils.isRightToLeft(this.context) ? 1 : 0);
        view.setAdapter(view.getAdapter());
    }


    /**
     * A known label only gets a kind 7 redraw. A new one gets a chip from strings, is stored, and
     * a kind 8 task appends it. Holding lock keeps the check and the put together, so two calls
     * cannot both create a chip for one label.
     */
    public final void addFooterSoundLabel(SoundEventLabel label) {
        synchronized(this.lock) {
            if (this.footerChips.containsKey(label)) {
                SoundEvent footerChip = (SoundEvent) this.footerChips.get(label);
                this.handler.post(new DispatchRunnable(this, footerChip, 7, null));
            } else {
                SoundEvent footerChip = this.strings.createSoundEvent(context, label);
                this.footerChips.put(label, footerChip);
                this.handler.post(new DispatchRunnable(this, footerChip, 8, null));
            }
        }
    }

    public final boolean hasFooterSoundLabel(SoundEventLabel label) {
        synchronized(this.lock) {
            return this.footerChips.containsKey(label);
        }
    }

    /**
     * Clears the label from all three footer maps. If no chip existed, the posted kind 9 task gets
     * null and does nothing. With z true, the label is also logged and added to dismissedSounds,
     * and a kind 10 task is queued to drop it after DISMISS_TIMEOUT.
     */
    public final void removeFooterSoundLabel(SoundEventLabel label, boolean z) {
        synchronized(this.lock) {
            this.lastSeenTimes.remove(label);
            this.pendingRemovals.remove(label);
            SoundEvent footerChip = (SoundEvent) this.footerChips.remove(label);
            this.handler.post(new DispatchRunnable(this, footerChip, 9, null));
            if (z) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) TAG.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/soundevents/SoundEventController", "removeFooterSoundLabel", 281, "SoundEventController.java"))
                        .log("Sound event %s is removed by don't show button.", label.mid);
                this.dismissedSounds.add(label);
                this.handler.postDelayed(new DispatchRunnable(this, label, 10, null), DISMISS_TIMEOUT.toMillis());
            }
        }
    }

    public final void commitSoundInfoFragment(SoundInfoDialogFragment soundEventInfoFragment, SoundEvent soundEvent) {
        String tag = SoundInfoDialogFragment.TAG;
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // DialogFragment.show(FragmentTransaction, String) adds the dialog and commits this
        // transaction.
        soundEventInfoFragment.show(transaction, tag);
        SoundEventLabel soundEventLabel = soundEvent.label;
        this.footerOptional = Optional.of(soundEventLabel);
        // Each commit registers a new callbacks object. It unregisters itself when the fragment
        // tagged SoundInfoDialogFragment.TAG is destroyed.
        fragmentManager.registerFragmentLifecycleCallbacks(new SoundEventFragmentCallbacks(this), false);
        // The logger is told only about labels outside allowedSounds.
        if (!this.allowedSounds.contains(soundEventLabel)) {
            this.logger.onSoundInfoShown(soundEventLabel.name());
        }
    }

    /** Shows the sound chips; MainActivity calls it once sound events reach this controller. */
    public final void start() {
        show();
    }

    /** Hides the sound chips once sound events no longer reach this controller. */
    public final void stop() {
        hide();
    }

    /** Lays the chips out again for the current language direction. */
    public final void refresh() {
        updateLayoutDirection();
    }

    /**
     * The footer-chip tasks posted to the main thread: 7 redraws an existing chip, 8 adds a new
     * chip, 9 removes a chip (none when it is null), 10 lets a label dismissed with "don't show"
     * come back.
     */
    public final void runFooterTask(int kind, Object value) {
        SoundEventRecyclerView view = this.recyclerView;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = view.getAdapter();
        switch (kind) {
            case 7: {
                // indexOf matches by equality. A chip not in items, or a missing adapter, means no
                // redraw.
                int index = view.items.indexOf(value);
                if (index >= 0 && adapter != null) {
                    adapter.notifyItemChanged(index);
                }
                return;
            }
            case 8: {
                // Appending only when absent keeps a chip from appearing twice. With two items,
                // the new one lands at index 2, the position notified.
                if (!view.items.contains(value)) {
                    view.items.add(value);
                    if (adapter != null) {
                        adapter.notifyItemInserted(view.items.size() - 1);
                    }
                }
                return;
            }
            case 9: {
                if (value == null) {
                    return;
                }
                int index = view.items.indexOf(value);
                // A chip already gone from items is ignored. Otherwise the removal is reported at
                // the index it had.
                if (index >= 0) {
                    view.items.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                }
                return;
            }
            case 10:
                this.dismissedSounds.remove(value);
                return;
            default:
                return;
        }
    }
}
