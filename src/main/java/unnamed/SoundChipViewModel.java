/*
 * Keeps the list of sound chips shown on screen in one LiveData, published under three field
 * names. New or changed chips are handed to background tasks on the shared repository's executor,
 * and refreshChips rebuilds the published list from allChips. Observers of recent events and of
 * the chip repository are attached in onStart and detached in onStop, so updates arrive only while
 * the owner is started.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.dolphin.database.DolphinRoomDatabase;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class SoundChipViewModel implements DefaultLifecycleObserver {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/model/SoundChipViewModel");

    public static final Duration DEFAULT_DURATION = Duration.ofSeconds(5);
    /**
     * The value starts as an empty list and refreshChips posts lists, so chipCount reads it
     * without a null check.
     */
    public final MutableLiveData chips;
    /** The same chip list under the name the main page's observers read it by. */
    public final MutableLiveData soundTypes;
    /** The same chip list under the name the custom-sound page reads it by (its detections). */
    public final MutableLiveData recordings;
    private final RecentSoundEventsViewModel settingsRepository;

    /**
     * Source records for refreshChips; the kind-0 consumer reads visibleChips through this view
     * model.
     */
    public final List allChips = new ArrayList();
    public final List visibleChips = new ArrayList();

    public final Context appContext;
    private final Observer dataObserver;
    private final ChipRepository chipRepository;
    private final Observer soundObserver;
    private final Handler handler;

    public SoundChipViewModel(Context context) {
        this.dataObserver = new ChangeObserver(this, 9);
        this.soundObserver = new ChangeObserver(this, 10);
        // The handler is bound to the constructing thread's looper, so the view model must be
        // built on a thread that has one.
        this.handler = new Handler(Looper.myLooper());
        this.appContext = context.getApplicationContext();
        this.chipRepository = new ChipRepository(context);
        this.chips = new MutableLiveData(new ArrayList());
        this.soundTypes = this.chips;
        this.recordings = this.chips;
        // Looked up once at construction; onStart observes its recentEvents.
        this.settingsRepository = (RecentSoundEventsViewModel) ServiceLocator.get(RecentSoundEventsViewModel.class);
    }

    public final int chipCount() {
        return ((List) this.chips.getValue()).size();
    }

    public final void addSoundChip(SoundCategory category, String soundEventId, String soundEventLabelId, String soundEventDisplayName, Instant timestamp, Instant duration) {
        // The record is handed to a background task on the repository executor, and this method
        // returns without waiting for that task.
        RecordingData data = new RecordingData(soundEventId, category, timestamp, duration, soundEventLabelId, soundEventDisplayName);
        DolphinRepository repo = DolphinRepository.getInstance2();
        DolphinRoomDatabase database = repo.database;
        ScheduledThreadPoolExecutor executor = repo.executor;
        SoundEventDao soundEventDao = database.soundEventDao();
        BackgroundTask task = new BackgroundTask(soundEventDao, data, 5);
        executor.submit(task);
    }

    public final void updateSoundChip(SoundCategory category, String soundEventId, String soundEventLabelId, String soundEventDisplayName) {
        List allChips = (List) this.chips.getValue();
        // Only the first chip accepted by the predicate built from the label id is used; any other
        // matches stay unchanged.
        Optional match = allChips.stream()
                .filter(new SwitchablePredicate(soundEventLabelId, 0))
                .findFirst();

        if (match.isPresent()) {
            DolphinRepository repo = DolphinRepository.getInstance2();
            SoundEventItem chip = (SoundEventItem) match.get();
            String sessionId = chip.getId();
            DolphinRoomDatabase database = repo.database;
            ScheduledThreadPoolExecutor executor = repo.executor;
            SoundEventDao soundEventDao = database.soundEventDao();
            // The old chip's id goes to a task with mode 2, and a new record with the same
            // timestamp and duration is then added, so the replacement keeps its original timing.
            BackgroundTask task = new BackgroundTask(soundEventDao, sessionId, 2);
            executor.submit(task);
            SoundEventItem chip2 = (SoundEventItem) match.get();
            Instant timestamp = chip2.getTimestamp();
            SoundEventItem chip3 = (SoundEventItem) match.get();
            Instant duration = chip3.getDuration();
            addSoundChip(category, soundEventId, soundEventLabelId, soundEventDisplayName, timestamp, duration);
        } else {
            // When there is no match, nothing is submitted and only a warning is logged.
            SoundChipViewModel.logger.atWarning().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/model/SoundChipViewModel", "updateSoundChip", 129, "SoundChipViewModel.java").log("Failed to update, sound chip of the same sound event id does not exist.");
        }
    }

    public final void refreshChips() {
        // A fresh list is built rather than the posted one being changed, so observers get a new
        // instance; the kind-0 consumer turns each record into a SoundEventItem.
        ArrayList newChips = new ArrayList();
        this.allChips.stream().forEach(new TaggedConsumer2(this, newChips, 0));
        // postValue lets this run on any thread; the value reaches observers later on the main
        // thread, and several quick posts keep only the last one.
        this.chips.postValue(newChips);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.settingsRepository.recentEvents.observe(owner, this.dataObserver);
        this.chipRepository.observe(owner, this.soundObserver);
        // Clears any messages still queued on this handler from an earlier start.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Detaching here pairs with onStart, so no updates are delivered while the owner is
        // stopped.
        this.settingsRepository.recentEvents.removeObserver(this.dataObserver);
        this.chipRepository.removeObserver(this.soundObserver);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}
