/*
 * Runs sound detection as an Android service and keeps its status notification in step with it.
 * startSoundDetection sets up the audio engine, starts the recognizer, adds the sound event
 * callback and receivers, opens a usage session and posts the notification. teardown undoes those
 * steps, and stopDetection, restartDetection and dismissService build on it. The
 * soundDetectionStarted and receiverRegistered flags carry state between calls. onCreate must run
 * first, since it builds the engine handle, trackers, receivers and playback callback that every
 * other method uses. Notification buttons come back through onStartCommand as action strings, and
 * a self-reposting task deletes stored data older than RETENTION_PERIOD.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.service.quicksettings.TileService;
import android.text.TextUtils;

import com.google.audio.hearing.visualization.accessibility.dolphin.database.DolphinRoomDatabase;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BackgroundTask;
import unnamed.ChangeObserver;
import unnamed.CheckTask;
import unnamed.CustomSoundsDataStorage;
import unnamed.DetectionChangeListener;
import unnamed.AudioSettings;
import unnamed.DetectionFacade;
import unnamed.DndStateListener;
import unnamed.DnDOverrideChecker;
import unnamed.DndStateEvent;
import unnamed.DndStateReceiver;
import unnamed.DolphinRepository;
import unnamed.DolphinSoundEventTracker;
import unnamed.FlashlightController;
import unnamed.HapticFeedback;
import unnamed.HistorySoundsTracker;
import com.google.common.collect.ImmutableSet;
import unnamed.InjectedService;
import unnamed.IntAction;
import unnamed.LatestResultLiveData;
import com.google.common.flogger.GoogleLogger;
import unnamed.LowBatteryReceiver;
import unnamed.MessageBuilder;
import unnamed.MicSilenceStatus;
import androidx.lifecycle.MutableLiveData;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import unnamed.PathUtils;
import unnamed.PlaybackConfigCallback;
import unnamed.RecentSoundEventsViewModel;
import unnamed.RecognizerType;
import unnamed.RecordingDataDao;
import unnamed.ScribeAudioEngine;
import unnamed.SoundChipViewModel;
import unnamed.RecordingSaver;
import unnamed.SdkUtils;
import unnamed.ServiceBinder;
import unnamed.SoundEventFilter;
import unnamed.SoundEventHandler;
import unnamed.SoundEventListener;
import unnamed.SoundEventRegistry;
import unnamed.SoundNotificationManager;
import unnamed.SoundEventDao;
import unnamed.SwitchPredicate;
import unnamed.SwitchingBiConsumer;
import unnamed.SwitchingConsumer;
import androidx.lifecycle.Observer;
import unnamed.UsageTracker;
import unnamed.VibrationSettings;
import androidx.core.graphics.drawable.IconCompat;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.model.TimelineViewModel;

public class DolphinForegroundService extends InjectedService {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService");

    /**
     * Three seconds; onCreate sets it as the vibration duration of the haptic feedback settings.
     */
    public static final Duration SHORT_DELAY = Duration.ofSeconds(3L);
    /**
     * Delay after which scheduleCleanup posts its follow-up task on the handler.
     */
    static final Duration CLEANUP_INTERVAL = Duration.ofHours(1L);
    /**
     * Age limit for stored sound events, recordings and custom sound files; the detecting
     * notification text also shows it in whole hours.
     */
    static final Duration RETENTION_PERIOD = RecentSoundEventsViewModel.RETENTION_PERIOD;

    /**
     * Shared by startForeground and the plain notify call, so each updateNotification replaces the
     * single status notification.
     */
    public static final int NOTIFICATION_ID = 1001;

    public ScribeAudioEngine scribeClient;
    /**
     * Its activeSnoozes are cleared and its policies reset when dismissService runs.
     */
    public DolphinSoundEventTracker dndManager;
    public SoundNotificationManager soundNotificationManager;
    public LatestResultLiveData dndSoundTracker;
    /**
     * Holds DndStateListener objects, each told isDetecting() after every start and every
     * teardown.
     */
    public ConcurrentLinkedQueue listeners;
    /**
     * Holds DetectionChangeListener objects whose onCleanup runs at the end of dismissService.
     */
    public ConcurrentLinkedQueue cleanupCallbacks;
    public HapticFeedback vibrationHelper;
    public FlashlightController agsaRegistry;
    /**
     * Its event count fills the detecting notification text, and onCreate attaches two observers
     * to its events.
     */
    public DnDOverrideChecker dolphinClient;
    public HistorySoundsTracker svgSourceHandler;
    /**
     * Registered only once detection is confirmed running; teardown unregisters it
     * unconditionally.
     */
    public LowBatteryReceiver micStateReceiver;
    /** The chips of detected sounds (SoundEventHandler adds and updates them). */
    public SoundChipViewModel viewModel;
    /** The timeline's lanes; SoundEventHandler puts each new detection in the next free one. */
    public TimelineViewModel timelineViewModel;
    /** Saves the recent audio of each detected sound (from the audio engine's rolling buffer). */
    public RecordingSaver detectionRecorder;
    /**
     * Registered with AudioManager on each start, but unregistered only in dismissService, not in
     * stopDetection.
     */
    AudioManager.AudioPlaybackCallback playbackCallback;
    /**
     * Created in onCreate and returned by every onBind.
     */
    private ServiceBinder binder;

    public final Map pendingRequests = new HashMap();
    public final Set selectedSounds = new HashSet();
    /** Names of the sounds that alert with high priority (DispatchPredicate kind 4); nothing here adds any. */
    public final Set highPrioritySoundsSet = new HashSet();
    /** Updates a recording by id (DispatchPredicate kind 3); no implementation is in the tree, so it stays unset. */
    public unnamed.RecordingManager recordingManager;
    /**
     * Wraps the same Set instance as selectedSounds, so addSounds mutates the set and then
     * republishes it.
     */
    public final MutableLiveData selectedSoundsLiveData = new MutableLiveData(this.selectedSounds);
    /**
     * A single instance, so teardown removes exactly the callback that startSoundDetection added.
     */
    private final SoundEventListener stateListener = new SoundEventHandler(this);
    private final Observer sessionObserver = new ChangeObserver(this, 2);
    /**
     * Bound to the looper of the thread that constructs the service, which runs postTask and the
     * cleanup task.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * Posted when detection starts and removed in teardown.
     */
    private final Runnable postTask = new CheckTask(this, 17, null);
    /**
     * Guards interruptionReceiver so it is registered at most once and unregistered only when
     * registered.
     */
    private boolean receiverRegistered = false;
    private final BroadcastReceiver interruptionReceiver = new DndStateReceiver(this);
    /**
     * MIC_IS_OCCUPIED swaps the notification text and hides its start action.
     */
    public MicSilenceStatus silenceState = MicSilenceStatus.NOT_SILENCED;
    private final Observer quickSettingsObserver = new ChangeObserver(this, 3);
    /**
     * Third condition of isDetecting; the engine alone being active is not enough.
     */
    private boolean soundDetectionStarted = false;
    public Optional pausedUntil = Optional.empty();
    public Optional mutedUntil = Optional.empty();

    /**
     * True only if time is present and later than now, where now is SystemClock.elapsedRealtime()
     * read as epoch milliseconds. The stored Instant must therefore be on that since-boot scale,
     * not wall-clock time. For example, elapsed 10,000 ms with a time of 15,000 ms gives true, and
     * an empty Optional gives false.
     */
    public static final boolean isNotExpired(Optional time) {
        Instant currentTime = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
        return time.isPresent() && currentTime.isBefore((Instant) time.get());
    }

    /**
     * Shared stop path. It does not leave the foreground or remove the playback callback;
     * dismissService does those.
     */
    private void teardown() {
        // Stops recognition only if detection is fully running.
        if (this.isDetecting()) {
            this.scribeClient.stopRecognition(RecognizerType.DOLPHIN);
        }

        this.scribeClient.removeSoundEventCallback(this.stateListener);
        // Cleared before the loop so listeners are told false.
        this.soundDetectionStarted = false;
        for (DndStateListener listener : (ConcurrentLinkedQueue<DndStateListener>) this.listeners) {
            listener.onDndChanged(this.isDetecting());
        }
        this.micStateReceiver.unregister();
        // unregisterReceiver throws for a receiver that is not registered, hence the flag check.
        if (receiverRegistered) {
            this.unregisterReceiver(this.interruptionReceiver);
            this.receiverRegistered = false;
        }

        // Runs after detection is already off. The close broadcast is sent only while
        // do-not-disturb is on.
        if (this.soundNotificationManager.isDndOn() && !isDetecting()) {
            // Close the do-not-disturb dialog, if shown.
            this.sendBroadcast(new Intent("com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog"));
        }

        UsageTracker usage = UsageTracker.getInstance();
        usage.recordUsage();
        usage.flushUsage();
        // Marks the session closed after flushing, so the next start opens a new one.
        usage.sessionActive = false;
        // Stops postTask; the hourly cleanup task posted by scheduleCleanup stays queued.
        this.handler.removeCallbacks(this.postTask);
        SoundNotificationManager.cancelNotifications(this.getApplicationContext());
        SoundEventRegistry.setServiceRunning(this.getApplicationContext(), true);
        UsageTracker.getInstance().logSimpleString("OFF");
    }

    public final void startSoundDetection() {
        // Asks the system to let the tile service listen, so the tile can refresh its state.
        TileService.requestListeningState(this, new ComponentName(this, DolphinTileService.class));
        ScribeAudioEngine engine = this.scribeClient;
        MessageBuilder builder = AudioSettings.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        AudioSettings config = (AudioSettings) builder.instance;
        config.frameCount |= 4;
        config.channelCount = 15;
        // The mic config is set before the event mode and mic source, and all three are set before
        // recognition starts.
        engine.onMicConfigChanged((AudioSettings) builder.build());
        this.scribeClient.setSoundEventMode(10);
        this.scribeClient.startMicSource();
        this.scribeClient.observeRecordingState(this, this.quickSettingsObserver);
        // Kept only to gate the do-not-disturb prompt below.
        boolean started = this.scribeClient.startRecognition(RecognizerType.DOLPHIN);
        this.scribeClient.addSoundEventCallback(this.stateListener);
        // Set before listeners are notified. isDetecting() can still report false if the engine is
        // not active or not recording.
        this.soundDetectionStarted = true;
        for (DndStateListener listener : (ConcurrentLinkedQueue<DndStateListener>) this.listeners) {
            listener.onDndChanged(this.isDetecting());
        }
        // Receivers are registered only when detection actually came up.
        if (this.isDetecting()) {
            this.micStateReceiver.register();
            if (!receiverRegistered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED);
                this.registerReceiver(this.interruptionReceiver, filter);
                this.receiverRegistered = true;
            }
        }

        // Shows the do-not-disturb prompt only after a successful start and only while
        // shouldShowDndPrompt allows it.
        if (this.shouldShowDndPrompt(this) && started) {
            this.startActivity(AppUtils.createDndIntent(this));
            SoundEventRegistry.markDndPromptShown(this);
        }
        UsageTracker usage = UsageTracker.getInstance();
        // An already open session is only logged. Otherwise the session is opened, the distinct
        // sound event values are handed to the usage tracker, and the sample clock starts.
        if (usage.sessionActive) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) UsageTracker.LOG_TAG.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/logging/DolphinLogger", "startSoundDetection", 143, "DolphinLogger.java")).log("Sound detection already started.");
        } else {
            usage.sessionActive = true;
            usage.flushUsage();
            SoundEventRegistry.getSoundEventMap().values().stream().distinct().forEach(new SwitchingConsumer(usage, 4));
            usage.lastSampleTime = Instant.now();
        }

        LiveData levels = this.scribeClient.getLevelData();
        UsageTracker eventLogger = UsageTracker.getInstance();
        // Logs the number of entries in the engine's current level list.
        int size = ((List) levels.getValue()).size();
        eventLogger.log(new IntAction(size, 1));
        this.handler.post(this.postTask);
        ((AudioManager) this.getApplicationContext().getSystemService(AUDIO_SERVICE)).registerAudioPlaybackCallback(this.playbackCallback, null);
        SoundNotificationManager.cancelNotifications(this.getApplicationContext());
        SoundEventRegistry.setServiceRunning(this.getApplicationContext(), false);
        Context context = this.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        // Enables the boot and package-replaced receiver, writing the setting only when it is not
        // already enabled; DONT_KILL_APP keeps the process running.
        ComponentName resolver = new ComponentName(context, DolphinBootAndPackageReplacedReceiver.class);
        if (pm.getComponentEnabledSetting(resolver) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(resolver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        UsageTracker.getInstance().logSimpleString("ON");
        // Runs last, so the notification reflects the final detecting state.
        this.updateNotification();
    }

    /**
     * Full shutdown: teardown, removal of the foreground notification, playback callback removal,
     * snooze reset and then stopSelf. stopSelf does not destroy the service synchronously, so the
     * cleanup callbacks below still run on a live service.
     */
    public final void dismissService() {
        this.teardown();
        this.stopForeground(true);
        ((AudioManager) this.getApplicationContext().getSystemService(AUDIO_SERVICE)).unregisterAudioPlaybackCallback(this.playbackCallback);
        DolphinSoundEventTracker tracker = this.dndManager;
        tracker.activeSnoozes.clear();
        tracker.policies.forEach(new SwitchingBiConsumer(1));
        this.stopSelf();

        for (Object cleanUp : this.cleanupCallbacks) {
            DetectionChangeListener currentStopCleanUp = (DetectionChangeListener) cleanUp;
            currentStopCleanUp.onCleanup();
        }
    }

    /**
     * Unlike dismissService, keeps the service and re-posts its notification in the stopped form,
     * with start and dismiss buttons.
     */
    public final void stopDetection() {
        this.teardown();
        this.updateNotification();
    }

    public final void restartDetection() {
        this.stopDetection();
        this.startSoundDetection();
    }

    /**
     * Text choice: an occupied mic takes precedence, then detecting, then stopped. While
     * detecting, the event count is passed twice, once to choose the plural form and once as a
     * format argument. For example, with 2 events the plural form for 2 is chosen and 2 is
     * inserted, along with the retention hours.
     */
    public final void updateNotification() {
        this.soundNotificationManager.refreshChannels();
        String notificationText;
        if (this.silenceState == MicSilenceStatus.MIC_IS_OCCUPIED) {
            notificationText = this.getString(2131952061);
        } else if (this.isDetecting()) {
            Resources resources = this.getApplicationContext().getResources();
            notificationText = resources.getQuantityString(2131820546, this.dolphinClient.getEventCount(), this.dolphinClient.getEventCount(), RETENTION_PERIOD.toHours());
        } else {
            notificationText = this.getString(2131952065);
        }

        SoundNotificationManager notificationHelper = this.soundNotificationManager;
        boolean isDetecting = this.isDetecting();
        MicSilenceStatus isSilenced = this.silenceState;
        Bundle extraBundle = new Bundle();
        extraBundle.putString("from", AppUtils.getEntryPointName(3));
        extraBundle.putString("feedback_from", AppUtils.getSettingsSourceName(2));
        Context context = notificationHelper.context;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL");
        builder.setContentIntent(AppUtils.createMainPendingIntent(context, extraBundle));
        builder.setSmallIcon(2131232165);
        builder.setContentTitle(context.getString(isDetecting ? 2131952067 : 2131952068));
        builder.setContentText(notificationText);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationText);
        builder.setStyle(bigTextStyle);
        builder.setLocalOnly(true);
        builder.setGroup("00");
        builder.setColor(context.getColor(2131099820));
        // Ongoing only while detecting, so the stopped notification can be swiped away.
        builder.setOngoing(isDetecting);
        builder.setAutoCancel(false);
        // Silent with a single zero-length vibration entry, so updates make no sound or buzz.
        builder.setSilent(true);
        builder.setVibrate(new long[]{0L});
        // Detecting shows stop and feedback buttons. Stopped shows dismiss, plus start unless the
        // mic is occupied.
        if (isDetecting) {
            String addAction = context.getString(2131952017);
            PendingIntent piAction = AppUtils.createNotificationPendingIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_stop_sound_detection", null);
            Bundle extras = new Bundle();
            builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, addAction, piAction).addExtras(extras).build());

            String addAction2 = context.getString(2131952014);
            PendingIntent piAction2 = AppUtils.createFeedbackPendingIntent(context, extraBundle);
            Bundle extras2 = new Bundle();
            builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, addAction2, piAction2).addExtras(extras2).build());
        } else {
            if (isSilenced != MicSilenceStatus.MIC_IS_OCCUPIED) {
                String addAction3 = context.getString(2131952019);
                PendingIntent piAction3 = AppUtils.createNotificationPendingIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection", null);
                Bundle extras3 = new Bundle();
                builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, addAction3, piAction3).addExtras(extras3).build());
            }

            String addAction4 = context.getString(2131952016);
            PendingIntent piAction4 = AppUtils.createNotificationPendingIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_service_notification", null);
            Bundle extras4 = new Bundle();
            builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, addAction4, piAction4).addExtras(extras4).build());
        }
        // 1 is NotificationCompat.PRIORITY_HIGH.
        builder.setPriority(1);
        Notification notification = builder.build();
        // On Q and later, the service enters the foreground with the microphone type only while
        // detecting and permitted. Otherwise the notification is posted without foreground status.
        // Before Q, it always enters the foreground.
        if (SdkUtils.isAtLeastQ()) {
            if (SoundEventRegistry.canUseMicrophoneForeground(this.getApplicationContext()) && isDetecting()) {
                this.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                // Post the notification without entering the foreground.
                this.soundNotificationManager.notificationManager.notify(NOTIFICATION_ID, notification);
            }
        } else {
            this.startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Queues deletion of old sound events and recordings on the repository executor, removes stale
     * custom sound files, and then posts a follow-up task with CLEANUP_INTERVAL. onCreate calls it
     * first.
     */
    public final void scheduleCleanup() {
        DolphinRepository repository = DolphinRepository.getInstance2();
        DolphinRoomDatabase database = repository.database;
        ScheduledThreadPoolExecutor executor = repository.executor;
        Duration retention = RETENTION_PERIOD;
        SoundEventDao reportDao = database.soundEventDao();
        executor.submit(new BackgroundTask(reportDao, retention, 4));
        DolphinRepository repository2 = DolphinRepository.getInstance2();
        DolphinRoomDatabase database2 = repository2.database;
        ScheduledThreadPoolExecutor executor2 = repository2.executor;
        RecordingDataDao recordingDao = database2.recordingDataDao();
        executor2.submit(new BackgroundTask(recordingDao, retention, 0));
        ScribeAudioEngine controller = this.scribeClient;
        // The cutoff uses wall-clock time, unlike isNotExpired, which uses time since boot.
        Instant earliestInstant = Instant.now().minus(retention);
        if (controller.isSoundEventEnabled()) {
            CustomSoundsDataStorage dataStorage = ((DetectionFacade) controller.soundEventDetector.audioSource.get()).store;
            Context context = dataStorage.context;
            String key = context.getString(2131952821);
            // Each custom sound id from preferences has a .wav file under "audio" and a second
            // file; both are checked against the cutoff. A missing key yields an empty set, so
            // nothing is deleted.
            for (String soundId : dataStorage.prefs.getStringSet(key, new HashSet<>())) {
                CustomSoundsDataStorage.deleteStaleFile(PathUtils.buildPath(context, soundId, "audio", ".wav"), earliestInstant);
                CustomSoundsDataStorage.deleteStaleFile(dataStorage.getFilePath(soundId), earliestInstant);
            }
        }
        this.handler.postDelayed(new CheckTask(this, 16), CLEANUP_INTERVAL.toMillis());
    }

    /**
     * Keeps only sounds that pass both SoundEventFilter predicates and republishes the set only if
     * at least one passed. A sound already in the set still triggers setValue. LiveData.setValue
     * must be called on the main thread.
     */
    public final void addSounds(ImmutableSet soundsAdded) {
        ImmutableSet filteredSounds = (ImmutableSet) soundsAdded.stream()
            .filter(new SoundEventFilter(this, 6))
            .filter(new SoundEventFilter(this, 7))
            .collect(ImmutableSet.toImmutableSet());
        if (!filteredSounds.isEmpty()) {
            Set sounds = this.selectedSounds;
            sounds.addAll(filteredSounds);
            selectedSoundsLiveData.setValue(sounds);
        }
    }

    /**
     * All three must hold: the engine's DOLPHIN client is active, the engine is recording, and
     * this service started detection.
     */
    public final boolean isDetecting() {
        return this.scribeClient.isClientActive(RecognizerType.DOLPHIN) && this.scribeClient.isRecording() && this.soundDetectionStarted;
    }

    /**
     * Logs the do-not-disturb and channel state on every call. It returns true only when
     * do-not-disturb is on, no channel matches SwitchPredicate kind 8, and the stored counter,
     * default 0, is below 3. For example, a count of 2 allows the prompt and 3 blocks it.
     */
    public final boolean shouldShowDndPrompt(Context context) {
        boolean dndOn = this.soundNotificationManager.isDndOn();
        boolean appNotificationsPaused = this.soundNotificationManager.notificationManager.getNotificationChannels().stream().anyMatch(new SwitchPredicate(8));
        UsageTracker.getInstance().log(new DndStateEvent(dndOn, appNotificationsPaused));
        return dndOn && !appNotificationsPaused && AppPreferences.getPreferences(context).getInt(context.getString(2131952926), 0) < 3;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        super.onBind(intent);
        return this.binder;
    }

    /**
     * Initialization order matters: the binder and engine come first, and later steps read
     * scribeClient fields such as detectionEvents and levelSmoother.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        this.binder = new ServiceBinder(this);
        this.scribeClient = ScribeAudioEngine.getInstance(this);
        this.dndManager = new DolphinSoundEventTracker(this.getApplicationContext());
        this.getLifecycle().addObserver(this.dndManager);
        (this.dndSoundTracker = new LatestResultLiveData(this.getApplicationContext())).observeForever(this.dndManager);
        this.dndSoundTracker.observe(this, this.soundNotificationManager);
        this.dolphinClient = new DnDOverrideChecker(this);
        this.getLifecycle().addObserver(this.dolphinClient);
        this.svgSourceHandler = new HistorySoundsTracker(this.scribeClient.detectionEvents);
        // Two observers watch dolphinClient.events: sessionObserver and a ChangeObserver of kind
        // 0.
        this.dolphinClient.events.observe(this, this.sessionObserver);
        this.listeners = new ConcurrentLinkedQueue();
        this.cleanupCallbacks = new ConcurrentLinkedQueue();
        this.dolphinClient.events.observe(this, new ChangeObserver(this, 0));
        VibrationSettings settings = VibrationSettings.createDefault();
        settings.vibrationDuration = SHORT_DELAY;
        this.vibrationHelper = new HapticFeedback(settings, (Vibrator) this.getApplicationContext().getSystemService(VIBRATOR_SERVICE));
        this.agsaRegistry = new FlashlightController(this.getApplicationContext());
        this.viewModel = new SoundChipViewModel(this.getApplicationContext());
        this.getLifecycle().addObserver(this.viewModel);
        this.timelineViewModel = new TimelineViewModel(this.getApplicationContext());
        this.getLifecycle().addObserver(this.timelineViewModel);
        this.detectionRecorder = new RecordingSaver(this.scribeClient.levelSmoother);
        this.micStateReceiver = new LowBatteryReceiver(this.getApplicationContext());
        this.playbackCallback = new PlaybackConfigCallback(this);
        // Starts the cleanup cycle as soon as the service exists.
        this.scheduleCleanup();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops postTask, the pending cleanup task and any other queued handler work.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only intents with a non-empty action are dispatched. START_NOT_STICKY means the system does
     * not recreate the service after killing it.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            this.handleForegroundNotificationAction(intent.getAction());
        }

        return START_NOT_STICKY;
    }

    private void handleForegroundNotificationAction(String action) {
        switch (action) {
            case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection": {
                // The notification is updated before starting and again at the end of
                // startSoundDetection.
                this.updateNotification();
                this.startSoundDetection();
                UsageTracker.getInstance().logCode(23);
                break;
            }
            case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_service_notification": {
                this.dismissService();
                UsageTracker.getInstance().logCode(22);
                break;
            }
            case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_stop_sound_detection": {
                this.stopDetection();
                UsageTracker.getInstance().logCode(24);
                break;
            }
            // Unknown actions are only logged, with no state change.
            default: {
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService", "handleForegroundNotificationAction", 730, "DolphinForegroundService.java")).log("Unexpected action in notification broadcast receiver: %s", action);
            }
        }
    }

}
