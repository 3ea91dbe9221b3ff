/*
 * Holds one process-wide audio engine. It owns the current audio input (microphone or WAV stream),
 * the processors that input feeds, and a pool of speech recognizers whose sessions come from a
 * factory that switches between cloud, local and fallback sessions. getInstance builds the engine
 * once from the application context. Clients then pick a source with startMicSource or
 * useWavFileSource, each of which resets the old source and attaches the level, background and
 * sound event processors, before calling startRecognition. Started clients are kept in
 * activeClients, and stopRecognition tears down the recording callback, the cloud channel, the SCO
 * receiver and the source only once no client remains. Results flow from the recognizers to
 * per-source listeners, and a ResultForwarder per source also copies them, tagged with their
 * source, to resultListeners.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Handler;

import com.google.audio.hearing.common.BackgroundLevelDetector;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.google.common.base.Preconditions;

public final class ScribeAudioEngine implements DefaultLifecycleObserver, SpeakingListener {
    
    /**
     * Used as the stream timeout for every source built by startMicSource and useWavFileSource.
     */
    private static final Duration timeout = Duration.ofSeconds(10L);
    /**
     * One-hour span handed to the LatencyListener built in the constructor.
     */
    private static final org.joda.time.Duration tag = org.joda.time.Duration.standardHours(1L);
    /**
     * The input currently feeding the processors and recognizers, replaced by startMicSource or
     * useWavFileSource. It is null until one of them runs, so startRecognition and stopRecognition
     * throw a NullPointerException through getClass() if called first.
     */
    public AudioInputManager audioSource;
    /**
     * Set once by getInstance under the class lock and never cleared.
     */
    private static ScribeAudioEngine sharedInstance;
    /**
     * True while scoStateReceiver is registered with the context. It keeps startRecognition from
     * registering twice and the final stopRecognition from unregistering twice.
     */
    private boolean receiverRegistered;
    /**
     * Non-null only after startMicSource has built a microphone stream; useWavFileSource sets it
     * back to null. startMicSource returns early while it is set, so a second call reuses the
     * existing microphone.
     */
    public MicManager micManager;
    /**
     * Stays null when the speech detection dependencies fail to load in the constructor.
     */
    public SpeechDetectorGroup speechDetector;
    public DetectionSettings detectionSettings;
    public AsrSettings asrSettings;
    /**
     * Created alongside each microphone stream and null until startMicSource first runs;
     * startRecordingCallback and stopRecordingCallback skip it while null.
     */
    public RecordingStateCallback recordingCallback;
    /** The state of each audio source, when sources are tracked; null when they are not. */
    public SourceStateMap sourceStates;
    
    /**
     * Null when the sound event dependencies fail to load. isSoundEventEnabled tests exactly this,
     * and every sound event method here returns early or gives a default while it is null.
     */
    public SoundEventDetector2 soundEventDetector;
    /**
     * Preferred microphone direction, starting at 0. startRecognition reads it and accepts only 0
     * and 3, and the value changes only after the recorder accepts a direction.
     */
    public final MutableLiveData micDirection = new MutableLiveData<>(0);
    /** Every batch of sound events the detector passes to the registered sound event callbacks. */
    public final MutableLiveData detectionEvents = new MutableLiveData<>();
    /**
     * The recognizer clients currently started. It is a synchronized set, so a client started
     * twice is held once and one stopRecognition removes it.
     */
    public final Set activeClients = Collections.synchronizedSet(new HashSet());
    /**
     * Bound to the looper of the thread that constructs the engine.
     */
    public final Handler handler = new Handler();
    /**
     * Emptied in startRecognition when a SCRIBE client starts and was not already active.
     */
    public Optional pendingResult = Optional.empty();
    public Optional lastResult = Optional.empty();
    public Optional pendingDevice = Optional.empty();
    /**
     * 1 by default and raised to 2 in the constructor when the device has a speech compass. It
     * sets the recognizer count, the stream channel count, and whether the TOP source gets its own
     * session.
     */
    public int channelCount = 1;
    /**
     * When present, holds the ActivityHolder that switchMicrophone reports a device switch to by
     * showing a banner.
     */
    public Optional audioLevelCallback = Optional.empty();
    
    /**
     * The listeners setSpeaking tells of each change. It is a concurrent queue so it can be walked
     * while listeners are added or removed.
     */
    public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();
    
    private final AudioManager audioManager;
    /**
     * Attached to each new source by attachProcessors and detached by resetAudioSource.
     */
    public final WavLogger levelSmoother;
    /**
     * Attached with each source by attachProcessors. setIncludeMySpeech removes it for direction 3
     * and adds it again for direction 0. Its listener is set by setLevelListener and cleared by
     * clearLevelListener.
     */
    public final BackgroundLevelDetector backgroundDetector;
    /**
     * One recognizer per channel, built in the constructor; recognizerPool refers to the same
     * object.
     */
    public final RecognizerPool speechRecognizer;
    /**
     * stopRecognition cancels it for SCRIBE by clearing its waiting flag and every pending
     * callback on its handler.
     */
    public final StartupWatchdog sessionController;
    
    /**
     * The same object is also exposed as latencyTracker and given to the stability checker's
     * config.
     */
    public final LatencyListener levelTracker;
    /**
     * Built from the config passed to the constructor, after that config's latency listener is
     * set; networkMonitor is the same object. onStart starts it, and onStop stops it when the last
     * lifecycle owner leaves.
     */
    public final NetworkStabilityChecker micDataSource;
    /**
     * Holds the preferred input device. onMicConfigChanged sets it, and stopRecognition resets it
     * to buildDefaultConfig once the last client stops.
     */
    public final AudioRoutingManager micSelector;
    public Optional pendingSession = Optional.empty();
    public final Context context;
    
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine");
    /**
     * Becomes the speech detector's listener while a SCRIBE session runs; startRecognition
     * attaches it and stopRecognition clears it.
     */
    private final ActivityHolder micCallback = new ActivityHolder(this, null);
    /**
     * Registered for SCO audio state broadcasts by startRecognition and unregistered by the
     * stopRecognition that removes the last client.
     */
    private final BroadcastReceiver scoStateReceiver = new ScoStateReceiver(this);
    
    /**
     * Owners that have started and not yet stopped. It is a concurrent set, so an owner started
     * twice is held once.
     */
    private final Set lifecycleOwners;
    
    /**
     * Given to the switchable session factory as its callback.
     */
    private final SessionCallback speechCallback;
    
    /**
     * Told of each dependency load failure in the constructor and handed to the recognizer pool as
     * its error handler.
     */
    private final RecognitionErrorHandler errorHandler;
    
    /**
     * Null when speech detection fails to load; startRecognition and stopRecognition check it
     * before touching the detector's listener.
     */
    private FormatterCallbacks speechPipeline;

    // The names the transcription screen uses: the recognizer pool, the latency tracker, the
    // network stability checker, the microphone stream count, and the statistics loggers it hands
    // over.
    public final RecognizerPool recognizerPool;
    public final LatencyTracker latencyTracker;
    public final NetworkStabilityChecker networkMonitor;
    /**
     * A copy of channelCount taken at construction; later writes to the public channelCount do not
     * reach it.
     */
    public final int audioRouter;
    public Optional transcriptLogger = Optional.empty();
    public Optional latencyLogger = Optional.empty();
    public Optional errorLogger = Optional.empty();
    /** The speaker the recognizer currently attributes speech to; nothing here sets one. */
    public final SpeakerState speakerState = new SpeakerState();
    /** Told about every source's results; see onTranscriptionResult. */
    public final ConcurrentLinkedQueue resultListeners = new ConcurrentLinkedQueue();

    /**
     * Builds the collaborators in order: the trackers and stability checker first, then the speech
     * and sound event detectors (either may fail and leave its field null), then the legacy
     * fallback sink, the switchable session factory and the recognizer pool. The watchdog comes
     * last because it needs the pool's factory. Callers reach this constructor through
     * getInstance.
     */
    private ScribeAudioEngine(Context context, AudioConfig options, FormatterConfig settings,
            AudioSettings audioConfig, StabilityCheckerConfig micConfig) {
        this.speechCallback = new ObjectBox(this);
        this.errorHandler = new RecognitionErrorHandler(this);
        // Keeps the application context rather than the caller's, so the long-lived singleton
        // holds no activity.
        this.context = context.getApplicationContext();
        this.levelSmoother = new WavLogger(60.0f);
        this.levelTracker = new LatencyListener(tag);
        this.latencyTracker = this.levelTracker;
        // Set on the config before the checker is built from it.
        micConfig.latencyListener = this.levelTracker;
        this.micDataSource = new NetworkStabilityChecker(micConfig);
        this.networkMonitor = this.micDataSource;
        this.lifecycleOwners = Sets.newConcurrentHashSet();
        Optional callbacks = FlagsWrapper.lineBreakOverride;
        int mode = FlagDefaults.MODE_DEFAULT;
        BackgroundLevelDetector.Params params = new BackgroundLevelDetector.Params();
        params.fastSmootherCutoffHz = 5.0f;
        params.backgroundSmootherTimeConstant = 2.0f;
        params.transientRejectionTime = 3.5f;
        this.backgroundDetector = new BackgroundLevelDetector(params);
        // With a speech compass the engine records two channels, with one recognizer per channel,
        // and TOP becomes a separately attributed source.
        if (ScribeUtils.hasSpeechCompass(context)) {
            this.channelCount = 2;
        } else {
            boolean exclude = FlagsWrapper.isLegacyInputEnabled();
        }
        ValueBox transcriptNotifier = new ValueBox(this);
        
        try {
            // The speech detector and the sound event detector each get their own
            // SoundEventDetector created from the context.
            SoundEventDetector sed = SoundEventDetector.create(context);
            DaredevilSpeechDetector dsd = new DaredevilSpeechDetector(sed);
            SpeechDetectorGroup detector = new SpeechDetectorGroup(dsd);
            this.speechDetector = detector;
            DetectorOptions speechOptions = new DetectorOptions();
            speechOptions.minSpeech = Duration.ofMillis(300L);
            speechOptions.minSilence = Duration.ofMinutes(1L);
            speechOptions.smoothing = true;
            speechOptions.padding = Duration.ofMinutes(1L);
            speechOptions.debug = true;
            // A detector may be added to the group only while none of its detectors is running;
            // otherwise this throws IllegalStateException.
            Preconditions.checkState(detector.runningDetectors.isEmpty());
            SpeechDetector detectorInstance = new SpeechDetector(speechOptions, detector.frameFormat, detector.frameSize);
            detector.detectors.add(detectorInstance);
            // The handle lets startRecognition and stopRecognition reach this detector later to
            // attach or clear its listener.
            this.speechPipeline = new SpeechDetectorHandle(detector, detectorInstance);
            
        } catch (IOException e) {
            this.errorHandler.onError(e);
            logger.atWarning().withCause(e)
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "<init>", 374, "ScribeAudioEngine.java")
                    .log("Failed to load speech detection dependencies.");
        }
        
        try {
            SoundEventDetector sed2 = SoundEventDetector.create(context);
            // Mode 1 without a speech compass and 2 with one; the XOR with true negates the check.
            int classifierMode = ScribeUtils.hasSpeechCompass(context) ^ true ? 1 : 2;
            Optional.empty().isPresent();
            this.soundEventDetector = new SoundEventDetector2(context, sed2,
                    new DetectionSegment(new DetectionFacade(context)), classifierMode);
            
        } catch (IOException e2) {
            this.errorHandler.onError(e2);
            logger.atWarning().withCause(e2)
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "<init>", 405, "ScribeAudioEngine.java")
                    .log("Failed to load sound event detection dependencies.");
        }
        
        // Stays null unless the legacy input flag is set and the label builds; the recognizer
        // config takes it as its fallback either way.
        AudioSinkWrapper fallbackSink = null;
        if (FlagsWrapper.isLegacyInputEnabled()) {
            try {
                ifv labelBuilder = Label.DEFAULT_INSTANCE.k();
                labelBuilder.p();
                Label labelInstance = (Label) labelBuilder.b;
                labelInstance.bitField |= 0x00000001;
                labelInstance.labelId = 0;
                Label legacyLabels = (Label) labelBuilder.m();
                fallbackSink = new AudioSinkWrapper(legacyLabels);
                
            } catch (goi e3) {
                this.errorHandler.onError(e3);
                logger.atWarning().withCause(e3)
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "<init>", 441, "ScribeAudioEngine.java")
                        .log("Failed to load speaker ID diarization dependencies.");
            }
        }
        
        RecognizerConfig recConfig = new RecognizerConfig();
        // Recognition runs on 16 kHz input with one recognizer per recorded channel.
        recConfig.sampleRate = 16_000;
        recConfig.recognizerCount = this.channelCount;
        recConfig.options = options;
        recConfig.settings = settings;

        // Session factory that combines the cloud recognizer with the local ones.
        NetworkStabilityChecker checker = this.micDataSource;
        SessionCallback sessionCallback = this.speechCallback;
        Preconditions.checkState(context != null);
        Context applicationContext = context.getApplicationContext();
        StabilityCheckerConfig checkerConfig = new StabilityCheckerConfig(applicationContext);
        Coordinates defaults = Coordinates.DEFAULT_INSTANCE;
        checkerConfig.thresholds = new SmoothedThreshold(defaults.x, defaults.y, defaults.z);
        new NetworkStabilityChecker(checkerConfig);
        SpeechConfig backend;
        // The local backend is picked by what the device offers, and the choice is logged below.
        if (RecognizerAvailability.isAiaiAvailable(context)) {
            backend = SpeechConfig.AIAI;
        } else {
            backend = SpeechConfig.SSBG_AGSA;
        }
        ifv flagsBuilder = RecognitionFlags.DEFAULT_INSTANCE.k();
        flagsBuilder.p();
        RecognitionFlags flags = (RecognitionFlags) flagsBuilder.b;
        flags.bitField |= 0x00000001;
        flags.enabled = false;
        // Detection settings are built from recognition flags whose enabled field is false.
        DetectionSettings detectionSettings = SpeechRequestBuilder.buildDetectionSettings(
                false, false, (RecognitionFlags) flagsBuilder.m(), 1);
        CloudAccess cloudAccess = new CloudAccess(context);
        SessionMonitor monitor = new SessionMonitor(checker);
        CloudSpeechSessionFactory cloudFactory = new CloudSpeechSessionFactory(detectionSettings, cloudAccess);
        AsrSettings asrSettings = SpeechRequestBuilder.buildAsrSettings(backend, false, 1);
        SessionFactoryParams localParams = new SessionFactoryParams(0);
        localParams.context = context;
        localParams.asrSettings = asrSettings;
        // These getClass calls make a null context or ASR settings fail here with a
        // NullPointerException instead of inside the factory.
        localParams.context.getClass();
        localParams.asrSettings.getClass();
        LocalSessionFactory localFactory = new LocalSessionFactory(localParams);
        SessionFactoryParams fallbackParams = new SessionFactoryParams(0);
        fallbackParams.context = context;
        fallbackParams.asrSettings = asrSettings;
        fallbackParams.context.getClass();
        fallbackParams.asrSettings.getClass();
        FallbackSessionFactory fallbackFactory = new FallbackSessionFactory(fallbackParams);
        // All three factories share one SessionMonitor, which wraps the engine's stability
        // checker.
        cloudFactory.monitor = monitor;
        localFactory.monitor = monitor;
        fallbackFactory.monitor = monitor;
        SpeechRequestBuilder.logger.atInfo()
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SpeechSessionFactoryCreator", "createSpeechSessionFactory", 68, "SpeechSessionFactoryCreator.java")
                .log("Using %s speech recognizer.", backend);
        ifv factoryConfigBuilder = SessionFactoryConfig.DEFAULT_INSTANCE.k();
        factoryConfigBuilder.p();
        SessionFactoryConfig factoryConfig = (SessionFactoryConfig) factoryConfigBuilder.b;
        // As above, getClass rejects null settings before they are stored in the factory config.
        detectionSettings.getClass();
        factoryConfig.detectionSettings = detectionSettings;
        factoryConfig.bitField |= 0x00000001;
        factoryConfigBuilder.p();
        factoryConfig = (SessionFactoryConfig) factoryConfigBuilder.b;
        asrSettings.getClass();
        factoryConfig.asrSettings = asrSettings;
        factoryConfig.bitField |= 0x00000002;
        // The switchable factory combines the cloud, local and fallback factories with the shared
        // config and monitor.
        SwitchableSpeechSessionFactory combinedFactory = new SwitchableSpeechSessionFactory(cloudFactory, localFactory,
                fallbackFactory, (SessionFactoryConfig) factoryConfigBuilder.m(), monitor);
        combinedFactory.callback = sessionCallback;
        recConfig.sessionFactory = combinedFactory;

        // The speech detection handle and the fallback sink may each be null here.
        recConfig.storage = this.speechPipeline;
        recConfig.fallback = fallbackSink;
        recConfig.listener = transcriptNotifier;
        // The stability checker also serves as the pool's handler factory.
        recConfig.handlerFactory = this.micDataSource;
        recConfig.errorHandler = this.errorHandler;
        
        this.speechRecognizer = new RecognizerPool(recConfig);
        this.recognizerPool = this.speechRecognizer;
        // Each source's results also reach the result listeners, with the source they came from.
        for (Object source : this.speechRecognizer.recognizersBySource.keySet()) {
            this.speechRecognizer.addListener((AudioSource) source, new ResultForwarder(this, (AudioSource) source));
        }
        this.audioRouter = this.channelCount;
        // Looked up by the "audio" service name; onMicConfigChanged uses it to check Bluetooth
        // SCO.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.micSelector = new AudioRoutingManager(context, audioConfig);
        Object watchdogConfig = StartupWatchdog.TIMEOUT;
        SessionFactory sessionFactory = this.speechRecognizer.sessionFactory;
        DispatchTask timeoutHandler = new DispatchTask(this, 13);
        // Built last because it needs the pool's session factory, which the cast requires to be
        // the switchable one set above.
        this.sessionController = new StartupWatchdog(context, (SwitchableSpeechSessionFactory) sessionFactory, timeoutHandler);
    }

    /**
     * The default preferred mic config: only the 0x4 field is set, with channelCount 0xF, the same
     * value switchMicrophone compares device types against. getInstance hands it to the routing
     * manager, and stopRecognition restores it.
     */
    static AudioSettings buildDefaultConfig() { 
        ifv builder = AudioSettings.DEFAULT_INSTANCE.k();
        builder.p();
        AudioSettings instance = (AudioSettings) builder.b;
        instance.frameCount |= 0x00000004;
        instance.channelCount = 0xF;
        return (AudioSettings) builder.m();
    }

    /**
     * Synchronized on the class, so concurrent first calls build one engine. Later calls ignore
     * their context and return the stored engine.
     */
    public static synchronized ScribeAudioEngine getInstance(Context context) { 
        ScribeAudioEngine engine = sharedInstance;
        if(engine == null) { 
            Context appContext = context.getApplicationContext();
            AudioConfig options = AudioConfig.defaultInstance;
            FormatterConfig settings = FormatterConfig.defaultInstance;
            AudioSettings audioConfig = buildDefaultConfig();
            StabilityCheckerConfig micConfig = new StabilityCheckerConfig(context.getApplicationContext());
            Coordinates fastParams = StabilityTracker.fastParams;
            // The microphone config uses the stability tracker's fast thresholds.
            micConfig.thresholds = new SmoothedThreshold(fastParams.x, fastParams.y, fastParams.z);
            engine = new ScribeAudioEngine(appContext, options, settings, audioConfig, micConfig);
            sharedInstance = engine;
        }
        return engine;
    }

    /**
     * Stores the formatter config on the pool for later sessions. It then queues a request
     * carrying the config on each pending session's worker and makes sure that worker's thread is
     * running. An interrupt while queueing is logged, and the loop moves on to the next session.
     */
    public final void setOptions(FormatterConfig config) {
        RecognizerPool pool = this.speechRecognizer;
        pool.settings = config;
        
        Collection sessions = pool.pendingSessions.values();
        for (Object sessionObj : sessions) {
            TranscriptionRequestWorker stf = (TranscriptionRequestWorker) sessionObj;
            try {
                FormatterRequest request = new FormatterRequest(1);
                request.config = config;
                stf.requestQueue.put(request);
                stf.ensureThreadIsRunning();
                
            } catch (InterruptedException ie) {
                TranscriptionRequestWorker.LOG.atWarning().withCause(ie)
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter", "setOptions", 110, "SafeTranscriptionResultFormatter.java")
                        .log("setOptions %s", (Object)"was interrupted.");
            }
        }
    }

    /**
     * Undoes setLevelListener, so the background detector no longer reports levels.
     */
    public final void clearLevelListener() {
        Optional flagOverride = FlagsWrapper.lineBreakOverride;
        int mode = FlagDefaults.MODE_DEFAULT;
        this.backgroundDetector.listener = null;
    }

    /** A sound event listener gets the detected events (addSoundEventCallback). */
    public final void addSoundEventListener(SoundEventListener listener) {
        addSoundEventCallback(listener);
    }

    public final void removeSoundEventListener(SoundEventListener listener) {
        removeSoundEventCallback(listener);
    }

    /**
     * Wraps the callback in a relay that also posts each event batch to detectionEvents. Does
     * nothing while sound events are disabled.
     */
    public final void addSoundEventCallback(TextSink callback) {
        if (!this.isSoundEventEnabled()) {
            return;
        }
        this.soundEventDetector.addCallback(new DetectionEventRelay(callback, this.detectionEvents));
    }

    /**
     * Removes a listener added with addListener or addLoudnessListener.
     */
    public final void removeListener(BooleanListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * A null listener is rejected before it reaches the pool.
     */
    public final void clearResultListener(AudioSource source, TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        this.speechRecognizer.removeListener(source, listener);
    }

    /**
     * Same as clearResultListener for the DEVICE_DEFAULT source.
     */
    public final void clearDefaultResultListener(TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        
        this.speechRecognizer.removeListener(AudioSource.DEVICE_DEFAULT, listener);
    }

    /**
     * Points the microphone at the new device, then reports the switch unless the old and new
     * devices both have type 0xF. For example, a move from a type-0xF device to another type-0xF
     * device shows no banner, while a move from no preferred device always does. The report builds
     * an AudioSettings from the device's name, address and type and shows the help banner labelled
     * for it.
     */
    final void switchMicrophone(LottieHelper newDevice) {
        AudioDeviceInfo previousDevice = null;
        AudioRecord record = this.micManager.audioRecord;
        // Read before setPreferredDevice below, so this is the device in use before the switch.
        if (record != null) {
            previousDevice = record.getPreferredDevice();
        }
        this.micManager.setPreferredDevice((AudioDeviceInfo) newDevice.target);
        if (newDevice.getAudioDeviceType() != 0xF || 
                previousDevice == null || previousDevice.getType() != 0xF) {
            
            // Only an attached ActivityHolder gets the banner; without one the switch is silent.
            Object listenerObj = this.audioLevelCallback.isPresent() ? this.audioLevelCallback.get() : null;
            if (listenerObj != null) {
                ifv builder = AudioSettings.DEFAULT_INSTANCE.k();
                String deviceName = newDevice.getAudioProductName();
                builder.p();
                AudioSettings instance = (AudioSettings) builder.b;
                // getClass rejects a null name before it is stored; the address below is checked
                // the same way.
                deviceName.getClass();
                instance.frameCount |= 0x00000001;
                instance.name = deviceName;
                
                String deviceAddress = newDevice.getAudioDeviceAddress();
                builder.p();
                instance = (AudioSettings) builder.b;
                deviceAddress.getClass();
                instance.frameCount |= 0x00000002;
                instance.label = deviceAddress;
                
                int deviceType = newDevice.getAudioDeviceType();
                builder.p();
                instance = (AudioSettings) builder.b;
                instance.frameCount |= 0x00000004;
                instance.channelCount = deviceType;
                
                AudioSettings config = (AudioSettings) builder.m();
                MainActivity.logger.atInfo().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity$4", "onMicrophoneSwitched", 683, "MainActivity.java")
                        .log("Switch mic to %s", config.name);
                
                ActivityHolder holder = (ActivityHolder) listenerObj;
                MainActivity activity = (MainActivity) holder.activity;
                BannerController bannerManager = activity.bannerManager;
                SortKey bannerType = BannerController.BANNER_HELP;
                DispatchRunnable2 dismissCallback = new DispatchRunnable2(holder, 20);
                // The banner label comes from the Bluetooth manager for this config, and the
                // dismiss callback is bound to the holder.
                bannerType.label = activity.bluetoothManager.getDeviceLabel(config);
                bannerManager.showBannerWithDismiss(bannerType, dismissCallback);
            }
        }
    }

    /**
     * Returns the detection model's label list when sound events are enabled. Otherwise it returns
     * a fresh LiveData holding an empty list that nothing updates.
     */
    public final LiveData getLevelData() {
        if (this.isSoundEventEnabled()) {
            return ((DetectionFacade)this.soundEventDetector.audioSource.get())
                    .modelManager.labels;
                    
        } else {
            return new MutableLiveData<>(ImmutableList.of());
        }
    }

    public final void observeMicDirection(LifecycleOwner owner, Observer observer) {
        this.micDirection.observe(owner, observer);
    }

    /**
     * Registers the level smoother and background detector on the current source, plus the sound
     * event detector when enabled. resetAudioSource removes exactly this set, so the two methods
     * must change together.
     */
    final void attachProcessors() {
        this.audioSource.addProcessor(this.levelSmoother, 0x00000800);
        Optional flagOverride = FlagsWrapper.lineBreakOverride;
        int mode = FlagDefaults.MODE_DEFAULT;
        this.audioSource.addProcessor(this.backgroundDetector, 0x00000100);
        if (this.isSoundEventEnabled()) {
            this.audioSource.addProcessor(this.soundEventDetector, 0x00000800);
        }
    }

    /**
     * Registers with a null handler, so the platform delivers calls on the main looper, then
     * refreshes the state at once instead of waiting for the first change.
     */
    public final void startRecordingCallback() {
        if (this.recordingCallback != null) {
            this.recordingCallback.audioManager.registerAudioRecordingCallback(this.recordingCallback, null);
            this.recordingCallback.refreshState();
        }
    }

    public final void stopRecordingCallback() {
        if (this.recordingCallback != null) {
            this.recordingCallback.audioManager.unregisterAudioRecordingCallback(this.recordingCallback);
        }
    }

    /**
     * Removes the client. For SCRIBE it also runs forEachSession on the source, cancels the
     * startup watchdog and detaches the speech detector's listener. The rest runs only when no
     * client remains and the legacy output flag is off: unregister the recording callback, reset
     * the preferred mic, shut down the cloud factory's pending gRPC channel, remove the SCO
     * receiver and stop the source.
     */
    public final void stopRecognition(RecognizerType listener) {
        this.audioSource.getClass();
        this.activeClients.remove(listener);
        
        if (listener == RecognizerType.SCRIBE) {
            this.speechRecognizer.forEachSession(this.audioSource);
            StartupWatchdog watchdog = this.sessionController;
            watchdog.waiting.set(false);
            watchdog.mainHandler.removeCallbacksAndMessages(null);
            
            if (this.speechPipeline != null) {
                ((SpeechDetector) ((SpeechDetectorHandle) this.speechPipeline).detector).listener = null;
            }
        }
        
        // For example, stopping SCRIBE while another client is active returns here, and the source
        // keeps running for that client.
        if (FlagsWrapper.isLegacyOutputEnabled() || !this.activeClients.isEmpty()) {
            return;
        }
        AudioInputManager audioSource = this.audioSource;
        this.stopRecordingCallback();
        this.micSelector.preferredDevice = buildDefaultConfig();
        SwitchableSpeechSessionFactory sessionFactory = (SwitchableSpeechSessionFactory) this.speechRecognizer.sessionFactory;
        CloudSpeechSessionFactory speechFactory = sessionFactory.speechFactory;
        io.grpc.ManagedChannel channel;
        // The pending channel is taken and cleared under the factory's lock, so only one caller
        // shuts it down.
        synchronized(speechFactory) {
            channel = speechFactory.pendingChannel;
            if (channel != null) {
                speechFactory.pendingChannel = null;
            }
        }
        
        if(channel != null) {
            // Shuts down gracefully first, waits up to the factory's shutdown timeout, and forces
            // shutdownNow if the channel has not terminated.
            channel.shutdown();
            try {
                boolean terminated = channel.awaitTermination(
                        CloudSpeechSessionFactory.channelShutdownTimeout.toMillis(), TimeUnit.MILLISECONDS);
                if(!terminated) {
                    channel.shutdownNow();
                }
            } catch(InterruptedException ie) {
                channel.shutdownNow();
                Thread.currentThread().interrupt();
                CloudSpeechSessionFactory.logger.atSevere().withCause(ie)
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/cloud/CloudSpeechSessionFactory", "cleanup", 127, "CloudSpeechSessionFactory.java")
                        .log("Channel termination interrupted.");
            }
        }
        
        if(this.receiverRegistered) {
            try {
                // An IllegalArgumentException means the receiver was not registered; it is logged,
                // and the flag is still cleared below.
                this.context.unregisterReceiver(this.scoStateReceiver);
            } catch(IllegalArgumentException ie) {
                logger.atSevere().withCause(ie)
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "stopRecognition", 761, "ScribeAudioEngine.java")
                        .log("Tried to unregister bluetoothScoStateReceiver which is already unregistered.");
            }
            this.receiverRegistered = false;
        }
        audioSource.stop();
    }

    /**
     * Stops the current source and removes the processors attachProcessors added; does nothing
     * before any source exists. The field itself is left in place for the caller to replace.
     */
    final void resetAudioSource() {
        if (this.audioSource != null) {
            AudioInputManager manager = this.audioSource;
            manager.stop();
            this.audioSource.unregisterProcessor(this.levelSmoother);
            Optional flagOverride = FlagsWrapper.lineBreakOverride;
            int mode = FlagDefaults.MODE_DEFAULT;
            this.audioSource.unregisterProcessor(this.backgroundDetector);
            if (this.isSoundEventEnabled()) {
                this.audioSource.unregisterProcessor(this.soundEventDetector);
            }
        }
    }

    /**
     * Returns early when the current source is already a microphone stream (type 2) or a
     * MicManager already exists. Otherwise it replaces the source with a new microphone stream
     * using the engine's channel count and routing, creates a recording callback for it, and
     * attaches the processors. Being synchronized with useWavFileSource keeps source swaps from
     * interleaving.
     */
    public final synchronized void startMicSource() {
        if (AppUtils.getSourceType(this.audioSource) == 2) {
            return;
        }
        if (this.micManager != null) {
            return;
        }
        this.resetAudioSource();
        Context ctx = this.context;
        AudioSourceBuilder streamConfig = new AudioSourceBuilder();
        streamConfig.channelCount = this.channelCount;
        streamConfig.applyDefaults();
        streamConfig.applyExtras();
        streamConfig.timeout = timeout;
        streamConfig.settings = this.micSelector;
        // Speaker mode follows whether the device has a speech compass.
        streamConfig.speakerEnabled = ScribeUtils.hasSpeechCompass(ctx);
        // Type 2 builds the microphone stream that isRecording and startMicSource recognise by the
        // same code.
        this.micManager = (MicManager) AppUtils.createStream(2, streamConfig.build());
        this.recordingCallback = new RecordingStateCallback(ctx, this.micManager);
        this.audioSource = this.micManager;
        this.attachProcessors();
    }

    /**
     * Swaps in a WAV stream (type 3) read from input, looping when asked. micManager is cleared so
     * a later startMicSource builds a new microphone. The recording callback from the last
     * microphone stays in place.
     */
    public final synchronized void useWavFileSource(InputStream input, boolean looping) {
        this.resetAudioSource();
        this.micManager = null;
        AudioSourceBuilder streamConfig = new AudioSourceBuilder();
        streamConfig.channelCount = this.channelCount;
        streamConfig.applyDefaults();
        streamConfig.applyExtras();
        streamConfig.timeout = timeout;
        streamConfig.inputStream = input;
        streamConfig.loop = looping;
        this.audioSource = AppUtils.createStream(3, streamConfig.build());
        logger.atInfo().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "useWavFileSource", 618, "ScribeAudioEngine.java")
                .log("Audio source set to WAV_FILE.");
        this.attachProcessors();
    }

    public final synchronized void useMicrophoneSource() {
        this.startMicSource();
    }

    /**
     * Same as startRecognition, under the name the recording callers use.
     */
    public final boolean startRecording(RecognizerType client) {
        return this.startRecognition(client);
    }

    /**
     * Same as stopRecognition.
     */
    public final void stopRecording(RecognizerType client) {
        this.stopRecognition(client);
    }

    /** The recognition model options (language, model) for the sessions. */
    public final void setRecognitionConfig(AudioConfig config) {
        this.setSpeechRecognitionModelOptions(config);
    }

    /** The formatting of the results (punctuation, profanity, ...). */
    public final void setInputConfig(FormatterConfig config) {
        this.setOptions(config);
    }

    /** The sound event detector's cap, kept in its counter. */
    public final void setMaxListeners(int max) {
        this.setSoundEventMode(max);
    }

    public final void addSoundConsumer(TextSink consumer) {
        this.addSoundEventCallback(consumer);
    }

    public final void removeSoundConsumer(TextSink consumer) {
        this.removeSoundEventCallback(consumer);
    }

    public final void addLoudnessListener(BooleanListener listener) {
        this.addListener(listener);
    }

    public final void removeLoudnessListener(BooleanListener listener) {
        this.removeListener(listener);
    }

    /** The transcript updates of one source's recognizer go to the listener. */
    public final void addTranscriptionListener(AudioSource source, TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        this.speechRecognizer.addListener(source, listener);
    }

    public final void removeTranscriptionListener(AudioSource source, TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        this.speechRecognizer.removeListener(source, listener);
    }

    /**
     * Null is rejected. A listener added twice is called twice, and each removeResultListener
     * removes one copy.
     */
    public final void addResultListener(TranscriptionResultListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        this.resultListeners.add(listener);
    }

    public final void removeResultListener(TranscriptionResultListener listener) {
        this.resultListeners.remove(listener);
    }

    /** Passes one source's results to the engine's result listeners. */
    static final class ResultForwarder implements TranscriptionListener {
        private final ScribeAudioEngine engine;
        private final AudioSource source;

        ResultForwarder(ScribeAudioEngine engine, AudioSource source) {
            this.engine = engine;
            this.source = source;
        }

        @Override
        public void onTranscriptionUpdate(List<TextResult> results, TranscriptUpdateType updateType) {
            engine.onTranscriptionResult(source, results, updateType);
        }
    }

    /** Hands one source's results to every result listener. */
    public final void onTranscriptionResult(AudioSource source, List results, TranscriptUpdateType updateType) {
        // Walks the concurrent queue, so listeners added or removed during delivery do not break
        // the loop.
        for (Object listener : this.resultListeners) {
            ((TranscriptionResultListener) listener).onTranscriptionResult(source, results, updateType);
        }
    }

    /** Follows whether the system lets the microphone record (see RecordingStateCallback). */
    public final void observeAudioSource(LifecycleOwner owner, Observer observer) {
        this.observeRecordingState(owner, observer);
    }

    /** Follows the network connection state. */
    public final void observeEngineState(LifecycleOwner owner, Observer observer) {
        this.networkMonitor.state.observe(owner, observer);
    }

    /** Follows the microphone direction, which decides how the default source is attributed. */
    public final void observeHoldState(LifecycleOwner owner, Observer observer) {
        this.observeMicDirection(owner, observer);
    }

    /** isClientActive, under the name the TTS controller calls. */
    public final boolean isRunning(RecognizerType client) {
        return this.isClientActive(client);
    }

    /** Stops the client's recognition while TTS speaks; the TTS controller starts it again. */
    public final void pause(RecognizerType client) {
        this.stopRecognition(client);
    }

    /**
     * True from a client's startRecognition until its stopRecognition, even if the source failed
     * to start.
     */
    public final boolean isClientActive(RecognizerType client) {
        return this.activeClients.contains(client);
    }

    /**
     * False whenever sound events are disabled, whatever the id.
     */
    public final boolean isModelAvailable(String modelId) {
        if (this.isSoundEventEnabled()) {
            return ((DetectionFacade)this.soundEventDetector.audioSource.get())
                    .store.hasSound(modelId);
        }
        return false;
    }

    /**
     * The broadcast's updates publisher while a hosted broadcast takes this engine's updates
     * (BroadcastModeDispatcher); null otherwise. It hears the device recognizer's results.
     */
    public volatile Object updatesPublisher;

    /**
     * Ignores null and the publisher already attached. Otherwise it first detaches the current one
     * from the default source, so at most one publisher listens at a time. For example, attaching
     * B while A is attached removes A's listener and then adds B's.
     */
    public final void attachUpdatesPublisher(Object publisher) {
        if (publisher == null || publisher == this.updatesPublisher) {
            return;
        }
        detachUpdatesPublisher(this.updatesPublisher);
        this.updatesPublisher = publisher;
        addTranscriptionListener(AudioSource.DEVICE_DEFAULT, (TranscriptionListener) publisher);
    }

    /** Drops the publisher if it is the one attached. */
    public final void detachUpdatesPublisher(Object publisher) {
        if (publisher != null && this.updatesPublisher == publisher) {
            this.updatesPublisher = null;
            removeTranscriptionListener(AudioSource.DEVICE_DEFAULT, (TranscriptionListener) publisher);
        }
    }

    /**
     * For a microphone, true only with a MicManager whose mic is active. For a WAV stream, true
     * while it has a file and is open. Any other source, or none, gives false.
     */
    public final boolean isRecording() {
        if(AppUtils.getSourceType(this.audioSource) == 2) {
            MicManager mic = this.micManager;
            return mic != null && mic.isMicActive();
        } else if(AppUtils.getSourceType(this.audioSource) == 3) {
            WavFileManager wavFile = (WavFileManager) this.audioSource;
            if(wavFile.wavFile != null) {
                return wavFile.isOpen;
            }
        }
        return false;
    }

    public final boolean isSoundEventEnabled() {
        return this.soundEventDetector != null;
    }

    /**
     * Only onStart and onStop act; the other lifecycle events are ignored.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    /**
     * Adds the owner and starts the checker on every start, even when it is already running.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        this.lifecycleOwners.add(owner);
        this.micDataSource.start();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // The checker stops only when the last started owner stops.
        Set owners = this.lifecycleOwners;
        owners.remove(owner);
        if(owners.isEmpty()) {
            this.micDataSource.stopChecking();
        }
    }

    /**
     * Stops the source if it is recording, marks the client active, and starts the source again; a
     * failed start returns false with the client still marked active. For SCRIBE it then tries to
     * apply the stored microphone direction and falls back to direction-0 routing when it cannot.
     * Finally it registers the recording callback and, once, the SCO receiver.
     */
    public final boolean startRecognition(RecognizerType client) {
        // Throws a NullPointerException when no source has been chosen yet.
        this.audioSource.getClass();
        if(this.isRecording()) {
            this.audioSource.stop();
        }
        
        // Only a SCRIBE client that was not already active clears the pending result and attaches
        // the speech detector listener.
        if(client == RecognizerType.SCRIBE && !this.activeClients.contains(client)) {
            this.pendingResult = Optional.empty();
            if(this.speechPipeline != null) {
                ((SpeechDetector) ((SpeechDetectorHandle) this.speechPipeline).detector).listener = this.micCallback;
            }
        }
        
        this.activeClients.add(client);
        // Under the legacy output flag the client is recorded but the source is not started.
        if(FlagsWrapper.isLegacyOutputEnabled()) {
            return true;
        }
        
        AudioInputManager audioSource = this.audioSource;
        boolean started = audioSource.start();
        if(!started) return false;
        
        // Breaking out of this block skips the fallback; every failed check below falls through to
        // setIncludeMySpeech(0).
        directionSet: {
            if(client == RecognizerType.SCRIBE) {
                MutableLiveData micDirectionObs = this.micDirection;
                // A null direction counts as 0.
                int preferredDirection = micDirectionObs.getValue() != null ? 
                        (Integer)micDirectionObs.getValue() : 0;
                
                if(!ScribeUtils.hasSpeechCompass(this.context)) {
                    logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setPreferredMicrophoneDirection", 1083, "ScribeAudioEngine.java")
                            .log("Setting mic direction is not supported.");
                    
                } else if(this.micManager == null) {
                    logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setPreferredMicrophoneDirection", 1088, "ScribeAudioEngine.java")
                            .log("MicManager is uninitialized.");
                    
                } else if(this.channelCount == 1) {
                    logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setPreferredMicrophoneDirection", 1093, "ScribeAudioEngine.java")
                            .log("Setting mic direction is not supported for single channel.");
                    
                } else if(preferredDirection != 0 && preferredDirection != 3) {
                    logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setPreferredMicrophoneDirection", 1098, "ScribeAudioEngine.java")
                            .log("Unsupported microphone direction: %d", preferredDirection);
                    
                } else {
                    AudioRecord record = this.micManager.audioRecord;
                    if(record == null) {
                        MicManager.logger.atSevere().withInjectedLogSite("com/google/audio/hearing/common/MicManager", "setPreferredMicrophoneDirection", 230, "MicManager.java")
                                .log("setPreferredMicrophoneDirection is called before initMic.");
                    } else {
                        // A true result from the recorder is the only path that keeps the chosen
                        // direction.
                        boolean set = record.setPreferredMicrophoneDirection(preferredDirection);
                        MicManager.logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/MicManager", "setPreferredMicrophoneDirection", 234, "MicManager.java")
                                .log("setPreferredMicrophoneDirection returned %b for direction %d.", set, preferredDirection);
                        if(set) {
                            Integer direction = preferredDirection;
                            // Only a changed value is set, so observers are not woken by a repeat;
                            // LiveData.setValue must run on the main thread.
                            if(!Objects.equals(micDirectionObs.getValue(), direction)) {
                                micDirectionObs.setValue(direction);
                            }
                            this.setIncludeMySpeech(preferredDirection);
                            break directionSet;
                        }
                    }
                    
                    logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setPreferredMicrophoneDirection", 1109, "ScribeAudioEngine.java")
                            .log("Failed to set preferred microphone direction: %d", preferredDirection);
                }
                
                logger.atInfo().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "startRecognition", 715, "ScribeAudioEngine.java")
                        .log("Failed to set preferred microphone direction. Register default processors.");
                this.setIncludeMySpeech(0);
            }
        }
        
        this.startRecordingCallback();
        // The flag keeps repeated starts from registering the SCO receiver more than once.
        if(!this.receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
            this.context.registerReceiver(this.scoStateReceiver, filter);
            this.receiverRegistered = true;
        }
        return true;
    }

    /**
     * Needs a microphone source to have been created first, because recordingCallback is made
     * alongside it.
     */
    public final void observeRecordingState(LifecycleOwner owner, Observer observer) {
        this.recordingCallback.recordingState.observe(owner, observer);
    }

    /**
     * The observer is added while holding the LiveData's own monitor.
     */
    public final void observeMicLevel(LifecycleOwner owner, Observer observer) {
        LiveData levelObs = this.micDataSource.stabilityData;
        synchronized(levelObs) {
            levelObs.observe(owner, observer);
        }
    }

    /**
     * The listener receives the background detector's output until clearLevelListener runs.
     */
    public final void setLevelListener(FloatBlockProcessor callback) {
        Optional flagOverride = FlagsWrapper.lineBreakOverride;
        int mode = FlagDefaults.MODE_DEFAULT;
        this.backgroundDetector.listener = callback;
    }

    /**
     * Builds a new relay around the callback for removal; does nothing while sound events are
     * disabled.
     */
    public final void removeSoundEventCallback(TextSink callback) {
        if (!this.isSoundEventEnabled()) {
            return;
        }
        this.soundEventDetector.removeCallback(new DetectionEventRelay(callback, this.detectionEvents));
    }

    public final void addListener(BooleanListener listener) {
        this.listeners.add(listener);
    }

    public final void addDefaultResultListener(TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        
        this.speechRecognizer.addListener(AudioSource.DEVICE_DEFAULT, listener);
    }

    public final void addResultListener(AudioSource source, TranscriptionListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        this.speechRecognizer.addListener(source, listener);
    }

    /**
     * Stores the value in the detector's event counter; ignored while sound events are disabled.
     */
    public final void setSoundEventMode(int mode) {
        if (!this.isSoundEventEnabled()) {
            return;
        }
        this.soundEventDetector.eventCounter.set(mode);
    }

    /**
     * Ignored for a WAV source. Otherwise it stores the preferred config and, while recording,
     * switches at once to a matching input device. A type 7 device is switched only while
     * Bluetooth SCO is on, after the preferred device is cleared; with SCO off nothing is switched
     * here.
     */
    public final void onMicConfigChanged(AudioSettings config) {
        String deviceName = config.name;
        if(AppUtils.getSourceType(this.audioSource) == 3) return;
        
        this.micSelector.preferredDevice = config;
        if(this.isRecording()) {
            LottieHelper device = this.micSelector.getInputSourceMatchingPreferredMic();
            if(device != null) {
                if(device.getAudioDeviceType() != 7) {
                    this.switchMicrophone(device);
                    return;
                }
                if(this.audioManager.isBluetoothScoOn()) {
                    this.micManager.setPreferredDevice(null);
                    this.switchMicrophone(device);
                }
            }
        }
    }

    /**
     * Passes the options to the pool. It sets the event logger's dual-screen flag only when the
     * sync mode read from config.version is AUTO, with an unknown code treated as CLOUD_ONLY. It
     * then logs the language with a model name derived from config.channels.
     */
    public final void setSpeechRecognitionModelOptions(AudioConfig config) {
        this.speechRecognizer.setModelOptions(config);
        AsrEventLogger logger2 = AsrEventLogger.getInstance();
        SyncMode syncMode = SyncMode.fromCode(config.version);
        logger2.dualScreenEnabled = (syncMode == null ? SyncMode.CLOUD_ONLY : syncMode) == SyncMode.AUTO;
        
        String modelName;
        // Model numbers 0 and 1 log as DICTATION_DEFAULT, 2 and 5 have their own names, and any
        // other logs the string null; this affects only the log line.
        int modeValue = SoundEventRegistry.toModelNumber(config.channels);
        if (modeValue == 0 || modeValue == 1) {
            modelName = "DICTATION_DEFAULT";
        } else if (modeValue == 2) {
            modelName = "YOUTUBE_LIVESTREAM";
        } else {
            modelName = (modeValue == 5) ? "LATEST_LONG" : "null";
        }
        
        ScribeAudioEngine.logger.atInfo()
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setSpeechRecognitionModelOptions", 1001, "ScribeAudioEngine.java")
                .log("set model options with language `%s` and model `%s`", config.label, modelName);
    }

    /**
     * Direction 0 gives DEVICE_DEFAULT the priority session, gives TOP a plain session when there
     * are two channels, and adds the background detector. Direction 3 gives TOP priority with two
     * channels and, only if micDirection already holds 3, gives DEVICE_DEFAULT a plain session and
     * removes the background detector. Any other value does nothing.
     */
    private void setIncludeMySpeech(int mode) {
        if (mode == 0) {
            if (this.channelCount > 1) {
                this.speechRecognizer.withSession(AudioSource.TOP, this.audioSource);
            }
            this.speechRecognizer.withSessionPriority(AudioSource.DEVICE_DEFAULT, this.audioSource);
            Optional flagOverride = FlagsWrapper.lineBreakOverride;
            int processorMode = FlagDefaults.MODE_DEFAULT;
            this.audioSource.addProcessor(this.backgroundDetector, 0x00000100);
        } else if (mode == 3) {
            if (this.channelCount > 1) {
                this.speechRecognizer.withSessionPriority(AudioSource.TOP, this.audioSource);
            }
            Integer currentDir = (Integer) this.micDirection.getValue();
            // startRecognition stores 3 in micDirection before calling with 3, so that path always
            // passes this check.
            if (currentDir != null && currentDir == 3) {
                this.speechRecognizer.withSession(AudioSource.DEVICE_DEFAULT, this.audioSource);
                Optional flagOverride = FlagsWrapper.lineBreakOverride;
                int processorMode = FlagDefaults.MODE_DEFAULT;
                this.audioSource.unregisterProcessor(this.backgroundDetector);
            } else {
                logger.atSevere().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "setIncludeMySpeech", 1148, "ScribeAudioEngine.java")
                        .log("setIncludeMySpeech is not supported in current mic direction: %d", currentDir);
            }
        }
    }

    /**
     * The speech detector's decision while a SCRIBE session runs (its listener is attached in
     * startRecognition): passed on to the listeners added with addListener, which nothing else in
     * the engine notifies.
     */
    @Override
    public final void setSpeaking(boolean speaking) {
        // Walks the concurrent queue, so listeners may be added or removed while a change is
        // delivered.
        for (Object listener : this.listeners) {
            ((BooleanListener) listener).onChanged(speaking);
        }
    }
}
