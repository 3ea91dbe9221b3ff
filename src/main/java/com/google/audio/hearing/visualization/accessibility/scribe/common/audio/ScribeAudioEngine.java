/*
 * Runs the app's single audio pipeline, which joins one recorder to level smoothing,
 * background-level detection, optional sound-event detection and a repeating speech-recognition
 * session. getInstance builds the one engine. The constructor picks a mic-only or
 * mic-plus-Bluetooth audio engine and loads the detectors it can. startRecording must run before
 * startListening or stopRecognition, because those dereference the recorder. Clients join and
 * leave through startListening and stopRecognition, which share the activeClients set; the
 * recorder and audio engine stop only when the last client leaves. Lifecycle owners are counted in
 * a separate set that gates the event logger.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import com.google.audio.hearing.common.BackgroundLevelDetector;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.ActivityHolder;
import unnamed.AnalyticsLogger;
import unnamed.AudioEngine;
import unnamed.AudioEventHandler;
import unnamed.AudioEventHandlerImpl;
import unnamed.AudioRecorder;
import unnamed.AudioRouteInfo;
import unnamed.AudioSettings;
import unnamed.AudioSource;
import unnamed.BluetoothAudioSource;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.ClientType;
import unnamed.ColorSettings;
import unnamed.ContextProvider;
import unnamed.Defaults;
import unnamed.DetectionCallback;
import unnamed.DetectorBuilder;
import unnamed.DetectorParams;
import unnamed.DisplayPrefs;
import unnamed.DualAudioSource;
import java.time.Duration;
import unnamed.EmptyEvents;
import unnamed.EmptyState;
import unnamed.ErrorHandler;
import unnamed.ErrorHandlerImpl;
import unnamed.EventLogger;
import unnamed.LevelConstants;
import unnamed.LevelListener;
import unnamed.LevelSmoother;
import unnamed.ListenerMatcher;
import unnamed.ListenerRef;
import com.google.common.flogger.GoogleLogger;
import unnamed.MainActivityCallback;
import unnamed.MessageBuilder;
import unnamed.MicAudioSource;
import unnamed.MicConfig;
import unnamed.MicConfigProto;
import unnamed.ModelOptions;
import unnamed.ModelStore;
import com.google.common.base.Optional;
import unnamed.RecognitionConfig;
import unnamed.RecognitionMode;
import unnamed.RepeatingRecognitionSession;
import unnamed.ResultCallback;
import unnamed.TranscriptionListener;
import unnamed.SafeTranscriptionResultFormatter;
import unnamed.ScoStateReceiver;
import unnamed.SessionEvent;
import unnamed.SessionEventBuilder;
import com.google.common.collect.Sets;
import unnamed.SoundDetector;
import unnamed.SoundDetectorDeps;
import unnamed.SoundEventListener;
import unnamed.SoundEventLogger;
import unnamed.SoundEventStream;
import unnamed.SpeechConfigs;
import unnamed.SpeechDetector;
import unnamed.SpeechDetectorConfig;
import unnamed.SpeechDetectorDependencies;
import unnamed.SpeechEventRouter;
import unnamed.SpeechRecognizerSession;
import unnamed.TabController;
import unnamed.TabItem;
import unnamed.TranscriptionRequest;
import unnamed.ValueHolder;

public class ScribeAudioEngine implements DefaultLifecycleObserver {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine");

    /**
     * The single engine handed out by getInstance; it is created lazily and kept for the life of
     * the process.
     */
    private static ScribeAudioEngine instance;

    private final int recordingMode = 1;

    public final Context context;
    private final ErrorHandler errorHandler =
            new ErrorHandlerImpl(this, 1);
    /**
     * Lifecycle owners that are currently started; the event logger keeps running while this set
     * is non-empty.
     */
    private final Set listeners;
    public Optional scribeSupplier = Optional.absent();
    public Optional fallbackSupplier = Optional.absent();
    public final BackgroundLevelDetector levelDetector;
    public final SafeTranscriptionResultFormatter resultFormatter;
    public AudioRecorder recorder;
    public final RepeatingRecognitionSession session;
    public final LevelSmoother levelSmoother;
    public final EventLogger eventLogger;
    public Optional sensitivitySupplier = Optional.absent();
    private final AudioManager audioManager;
    public final SoundEventLogger soundEventLogger;
    /**
     * Clients that are currently listening. It is synchronized because startListening,
     * stopRecognition and isActive can run on different threads; recording stops when it empties.
     */
    public final Set activeClients = Collections.synchronizedSet(new HashSet());

    public final AudioSource audioSource;

    /**
     * Synchronized so that concurrent first calls build only one engine. Only the first caller's
     * context is used, and only to reach the application context, so later callers' contexts are
     * ignored.
     */
    public static synchronized ScribeAudioEngine getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ModelOptions modelOptions = ModelOptions.DEFAULT;
            ColorSettings colorSettings = ColorSettings.DEFAULT;
            AudioSettings audioSettings = createAudioSettings();

            // This builder is configured with the event detector parameters here and is finished
            // inside the constructor, after the shared audio source has been attached to it.
            DetectorBuilder eventBuilder = new DetectorBuilder(context.getApplicationContext());
            LevelConstants EVENT_DETECTOR_PARAMS = Defaults.EVENTS;
            eventBuilder.detectorParams =
                    new DetectorParams(
                            EVENT_DETECTOR_PARAMS.cutoffHz,
                            EVENT_DETECTOR_PARAMS.timeConstant,
                            EVENT_DETECTOR_PARAMS.rejectionTime);

            instance =
                    new ScribeAudioEngine(
                            applicationContext,
                            modelOptions,
                            colorSettings,
                            audioSettings,
                            eventBuilder);
        }
        return instance;
    }

    public final Handler handler = new Handler();
    public MicConfig micConfig;
    public Optional modelSupplier = Optional.absent();

    private static final org.joda.time.Duration timeout = org.joda.time.Duration.standardHours(1L);
    public final ConcurrentLinkedQueue pendingOptions;
    public final AudioEngine audioEngine;
    public SpeechRecognizerSession speechRecognizerSession;
    private SpeechDetector speechDetector;
    private final ActivityHolder transcriptionCallback;
    private final BroadcastReceiver scoStateReceiver;
    public Optional soundEventSupplier = Optional.absent();
    public SoundDetector soundDetector;
    public SpeechDetectorDependencies speechDetectorDeps;
    private final AudioEventHandler detectionCallback;

    /**
     * Wires the whole pipeline in a fixed order. The audio source must be attached to eventBuilder
     * before build(). The audio engine and formatter must exist before sessionConfig references
     * them. The session is created last, once the optional speech detector has or has not been set
     * on the config.
     */
    private ScribeAudioEngine(
            Context context,
            ModelOptions modelOptions,
            ColorSettings colorSettings,
            AudioSettings audioSettings,
            DetectorBuilder eventBuilder) {
        this.pendingOptions = new ConcurrentLinkedQueue<>();
        this.transcriptionCallback = new ActivityHolder(this, null);
        this.scoStateReceiver = new ScoStateReceiver(this);
        this.detectionCallback =
                new AudioEventHandlerImpl(this, 1);
        this.context = context.getApplicationContext();
        this.levelSmoother = new LevelSmoother(60f);
        this.audioSource = new AudioSource(timeout);
        // The builder has to receive the audio source before build(); otherwise the built event
        // logger would have no source to read from.
        eventBuilder.audioSource = this.audioSource;
        this.eventLogger = eventBuilder.build();
        this.resultFormatter = new SafeTranscriptionResultFormatter(colorSettings);
        this.listeners = Sets.newConcurrentHashSet();
        DisplayPrefs.requireArgument(context != null);

        DetectorBuilder levelBuilder = new DetectorBuilder(context.getApplicationContext());
        LevelConstants LEVEL_DETECTOR_PARAMS = LevelConstants.DEFAULT;
        levelBuilder.detectorParams =
                new DetectorParams(
                        LEVEL_DETECTOR_PARAMS.cutoffHz,
                        LEVEL_DETECTOR_PARAMS.timeConstant,
                        LEVEL_DETECTOR_PARAMS.rejectionTime);
        levelBuilder.build();

        boolean availability = SpeechConfigs.isRecognitionAvailable(context);
        boolean preferOffline = SpeechConfigs.isOfflinePreferred(context);

        // Builds a mic config message with its first presence bit set and enabled=false. The
        // builder is made mutable first, because the default instance's message may be shared and
        // immutable.
        MessageBuilder micBuilder = MicConfigProto.DEFAULT_INSTANCE.createBuilder();
        if (!micBuilder.message.isMutable()) {
            micBuilder.makeMutable();
        }
        MicConfigProto message = (MicConfigProto) micBuilder.message;
        message.bitField0_ |= 1;
        message.enabled = false;
        MicConfigProto config = (MicConfigProto) micBuilder.build();
        MicConfig micConfig = SpeechConfigs.createMicConfig(false, false, config, 1);
        ContextProvider contextProvider = new ContextProvider(context);
        SpeechEventRouter router = new SpeechEventRouter(eventLogger);
        // When system speech recognition is available, a DualAudioSource combines the microphone
        // with a Bluetooth source that owns its own recognizer session. Otherwise the engine falls
        // back to the microphone alone. In both branches the router and detectionCallback are
        // attached to the source that ends up as audioEngine.
        if (availability) {
            // Recognition source depends on whether offline recognition is preferred.
            int source = 2;
            if (preferOffline) {
                source = 3;
            }
            MicAudioSource micAudioSource = new MicAudioSource(micConfig, contextProvider);
            SpeechRecognizerSession recognizerSession =
                    SpeechConfigs.createSpeechRecognizerSession(
                            context, source, false, 1);
            SpeechRecognizer recognizer = SpeechConfigs.createRecognizer(context, source);
            BluetoothAudioSource bluetoothSource =
                    new BluetoothAudioSource(context, recognizerSession, recognizer);
            micAudioSource.router = router;
            bluetoothSource.router = router;
            // Both sub-sources and the dual source share one router, so events from either path
            // arrive at the same event logger.
            DualAudioSource dualSource =
                    new DualAudioSource(micAudioSource, bluetoothSource, router);
            dualSource.callback = this.detectionCallback;
            this.audioEngine = dualSource;
        } else {
            MicAudioSource micAudioSource = new MicAudioSource(micConfig, contextProvider);
            this.audioEngine = micAudioSource;
            micAudioSource.router = router;
            micAudioSource.callback = this.detectionCallback;
        }

        // The background level detector uses fixed smoothing values: a fast smoother cutoff of 5,
        // a background time constant of 2.0, and a transient rejection time of 3.5.
        BackgroundLevelDetector.Params params =
                new BackgroundLevelDetector.Params();
        params.fastSmootherCutoffHz = 5;
        params.backgroundSmootherTimeConstant = 2.0f;
        params.transientRejectionTime = 3.5f;
        this.levelDetector = new BackgroundLevelDetector(params);

        DetectionCallback callback = new DetectionCallback(this);
        RecognitionConfig sessionConfig = new RecognitionConfig();
        sessionConfig.audioEngine = this.audioEngine;
        sessionConfig.sampleRate = 16000;
        sessionConfig.modelOptions = modelOptions;
        sessionConfig.resultFormatter = this.resultFormatter;
        sessionConfig.eventLogger = this.eventLogger;
        sessionConfig.errorHandler = this.errorHandler;
        sessionConfig.listener = callback;

        // Speech detection is optional. If the model store fails to load,
        // sessionConfig.speechDetector stays unset and the session is built without it; the error
        // handler and the log record the failure.
        try {
            this.speechDetectorDeps =
                    new SpeechDetectorDependencies(
                            ModelStore.create(context));
            SpeechDetectorConfig speechConfig = new SpeechDetectorConfig();
            // The detector is configured with a 300 ms timeout, a 1 s interval and a 1 s delay;
            // its results go to transcriptionCallback.
            speechConfig.timeout = Duration.ofMillis(300L);
            speechConfig.interval = Duration.ofSeconds(1L);
            speechConfig.enabled = true;
            speechConfig.delay = Duration.ofSeconds(1L);
            this.speechDetector = new SpeechDetector(speechConfig, speechDetectorDeps);
            this.speechDetector.listener = transcriptionCallback;
            sessionConfig.speechDetector = this.speechDetector;
        } catch (IOException e) {
            this.errorHandler.handle(e);
            logger.atSevere()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine",
                            "<init>",
                            327,
                            "ScribeAudioEngine.java")
                    .log("Failed to load speech detection dependencies.");
        }

        // If this load fails, soundDetector stays null. Every sound-detector method below checks
        // hasSoundDetector() first, so it then does nothing or returns an empty stream.
        try {
            this.soundDetector =
                    new SoundDetector(
                            context,
                            ModelStore.create(context),
                            PendingPermissions.of(new SoundDetectorDeps(context)));
        } catch (IOException e) {
            this.errorHandler.handle(e);
            logger.atSevere()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine",
                            "<init>",
                            352,
                            "ScribeAudioEngine.java")
                    .log("Failed to load sound event detection dependencies.");
        }

        // These checks run just before the session is built. A sample rate of 0 or less, or a
        // missing model options or audio engine, fails here rather than inside the session.
        DisplayPrefs.require(sessionConfig.sampleRate > 0);
        Objects.requireNonNull(sessionConfig.modelOptions);
        Objects.requireNonNull(sessionConfig.audioEngine);

        this.session =
                new RepeatingRecognitionSession(sessionConfig);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.soundEventLogger = new SoundEventLogger(context, audioSettings);
    }

    /**
     * Callers always get a stream. When no sound detector loaded, it is a holder wrapping the
     * empty event set.
     */
    public final SoundEventStream getSoundEventStream() {
        if (hasSoundDetector()) {
            return ((SoundDetectorDeps) this.soundDetector.detector.get()).classifier.stream;
        }
        return new ValueHolder(EmptyEvents.INSTANCE);
    }

    /**
     * Builds the default AudioSettings with only deviceType (presence bit 4) set to 15.
     * stopRecognition also uses it to reset the sound event logger after the last client stops.
     */
    private static AudioSettings createAudioSettings() {
        MessageBuilder builder =
                AudioSettings.DEFAULT_INSTANCE.createBuilder();
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        AudioSettings settings = (AudioSettings) builder.message;
        settings.bitField0_ |= 4;
        settings.deviceType = 15;
        return (AudioSettings) builder.build();
    }

    @Override
    public final void onCreate(LifecycleOwner event) {
    }

    /**
     * Each started owner is added to the set, and the event logger's start is called on every
     * onStart, including repeat ones.
     */
    @Override
    public final void onStart(LifecycleOwner event) {
        this.listeners.add(event);
        this.eventLogger.start();
    }

    /**
     * The logger stops only once no started owner remains. For example, with two owners started,
     * stopping one leaves it running.
     */
    @Override
    public final void onStop(LifecycleOwner event) {
        this.listeners.remove(event);
        if (this.listeners.isEmpty()) {
            this.eventLogger.stop();
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * Creates the recorder once; later calls do nothing. Stages are added with size arguments
     * 2048, 256 and 2048. The sound detector stage is added only if that detector loaded. The
     * recognition session is not added here; startListening adds it for the scribe client.
     */
    public final void startRecording() {
        if (this.recorder == null) {
            this.recorder = new AudioRecorder(recordingMode);
            this.recorder.addStage(this.levelSmoother, 2048);
            this.recorder.addStage(this.levelDetector, 256);
            if (hasSoundDetector()) {
                this.recorder.addStage(this.soundDetector, 2048);
            }
            this.recorder.soundEventLogger = this.soundEventLogger;
        }
    }

    /**
     * Removes one client. The scribe client's removal also detaches the recognition session stage.
     * Full teardown happens only when no client remains.
     */
    public final void stopRecognition(ClientType type) {
        // Throws NullPointerException if startRecording has never run.
        this.recorder.getClass();
        this.activeClients.remove(type);

        ClientType provider = (ClientType) type;
        if (ClientType.SCRIBE == provider) {
            AudioRecorder audioRecorder = this.recorder;
            audioRecorder.removeStage(this.session);
        }

        // Other clients are still listening, so the recorder, engine and receiver stay as they
        // are.
        if (!this.activeClients.isEmpty()) {
            return;
        }
        this.recorder.stop();

        // Resets the sound event logger to the default settings, dropping any device chosen
        // through updateSettings.
        AudioSettings createAudioSettings = createAudioSettings();
        this.soundEventLogger.settings = createAudioSettings;

        AudioEngine audioEngine = this.audioEngine;
        if (audioEngine != null) {
            audioEngine.stop();
        }
        // The receiver is registered only after a successful startListening. If it was never
        // registered, unregisterReceiver throws IllegalArgumentException; that is caught and
        // logged as a warning, so teardown still completes.
        try {
            this.context.unregisterReceiver(this.scoStateReceiver);
        } catch (IllegalArgumentException ex) {
            logger.atWarning()
                    .withCause(ex)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine",
                            "stopRecognition",
                            539,
                            "ScribeAudioEngine.java")
                    .log(
                            "Tried to unregister bluetoothScoStateReceiver which is already unregistered.");
        }
    }

    public final boolean isActive(ClientType clientType) {
        return this.activeClients.contains(clientType);
    }

    /**
     * True only when the recorder and its AudioRecord both exist and the record state is 3, which
     * AudioRecord uses for an active recording.
     */
    public final boolean isRecording() {
        if (this.recorder != null) {
            AudioRecord audioRecord = this.recorder.audioRecord;
            if (audioRecord != null && audioRecord.getRecordingState() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the system is silencing this app's capture. It returns false when there is
     * no recorder, no AudioRecord or no active configuration, and also when the query throws
     * IllegalStateException.
     */
    public final boolean isSilenced() {
        boolean isClientSilenced = false;
        try {
            AudioRecorder recorder = this.recorder;
            if (recorder != null) {
                AudioRecord audioRecord = recorder.audioRecord;
                if (audioRecord != null) {
                    AudioRecordingConfiguration activeRecordingConfiguration =
                            audioRecord.getActiveRecordingConfiguration();
                    if (activeRecordingConfiguration != null) {
                        isClientSilenced = activeRecordingConfiguration.isClientSilenced();
                    }
                }
            }
        } catch (IllegalStateException ex) {
            logger.atSevere()
                    .withCause(ex)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine",
                            "isSilenced",
                            940,
                            "ScribeAudioEngine.java")
                    .log("Hit IllegalStateException in AudioRecord#getActiveRecordingConfiguration()");
        }
        return isClientSilenced;
    }

    /**
     * Registers a client and makes sure recording runs. It returns false if the recorder fails to
     * start; the client stays in activeClients in that case. On success it registers the SCO state
     * receiver.
     */
    public final boolean startListening(ClientType clientType) {
        // Requires that startRecording has run; otherwise this throws NullPointerException.
        this.recorder.getClass();

        ClientType clientType2 = (ClientType) clientType;
        // The session stage is added only when scribe joins for the first time. A repeat call from
        // an already active scribe client does not add the session a second time.
        if (clientType2 == ClientType.SCRIBE && !this.activeClients.contains(clientType2)) {
            this.scribeSupplier = Optional.absent();
            this.recorder.addStage(this.session, 2048);
        }

        this.activeClients.add(clientType);

        // Restarts the recorder only if it is not already recording, so a second client joining
        // does not interrupt the first.
        if (!isRecording()) {
            this.recorder.restart();
        }

        if (!this.recorder.isStarted()) {
            return false;
        }

        // The receiver listens for Bluetooth SCO audio state updates. It is registered again on
        // every successful call, while stopRecognition unregisters it once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        this.context.registerReceiver(this.scoStateReceiver, intentFilter);

        return true;
    }

    public final boolean hasSoundDetector() {
        return this.soundDetector != null;
    }

    /**
     * Does nothing when recording was never set up or the sound detector failed to load;
     * removeSoundEventListener uses the same guard.
     */
    public final void addSoundEventListener(SoundEventListener listener) {
        if (this.recorder != null && hasSoundDetector()) {
            this.soundDetector.addListener(listener);
        }
    }

    /**
     * Removes every registered reference that ListenerMatcher matches against the given listener;
     * a listener that was never added is simply not found.
     */
    public final void removeListener(TranscriptionListener listener) {
        Objects.requireNonNull(listener);
        this.session.listeners.removeIf(new ListenerMatcher(listener, 1));
    }

    /**
     * The threshold is stored only when a sound detector exists; otherwise the value is dropped.
     */
    public final void setDetectionThreshold(int threshold) {
        if (hasSoundDetector()) {
            this.soundDetector.threshold.set(threshold);
        }
    }

    /**
     * Always stores the settings. A device switch is attempted only while recording and when the
     * sound event logger reports a current device.
     */
    public final void updateSettings(AudioSettings settings) {
        String audioSettings = settings.deviceName;
        this.soundEventLogger.settings = settings;

        if (!isRecording()) {
            return;
        }

        AudioRouteInfo device = this.soundEventLogger.currentDevice();
        if (device == null) {
            return;
        }

        // Non-SCO devices are applied at once. For a Bluetooth SCO device, SCO must already be on;
        // the recorder is restarted before the device is applied. If SCO is off, nothing changes
        // until a later call.
        if (device.type() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            applyPreferredDevice(device);
        } else if (this.audioManager.isBluetoothScoOn()) {
            this.recorder.restart();

            applyPreferredDevice(device);
        }
    }

    /**
     * Stores the new model options and queues a session event of type 6, which the session log
     * describes as scheduling the session to end. Analytics is told whether the mode is AUTO.
     */
    public final void setModelOptions(ModelOptions options) {
        RepeatingRecognitionSession session = this.session;
        session.modelOptions.set(options);
        RepeatingRecognitionSession.logger.atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/asr/RepeatingRecognitionSession",
                        "setModelOptions",
                        422,
                        "RepeatingRecognitionSession.java")
                .log("Session scheduled to be ended due to model options change.");
        ConcurrentLinkedQueue concurrentLinkedQueue = session.sessionEvents;
        SessionEventBuilder builder = SessionEvent.builder();
        builder.type = 6;
        concurrentLinkedQueue.add(builder.build());

        AnalyticsLogger instance = AnalyticsLogger.get();
        int recognitionMode = ((int) options.mode);
        RecognitionMode recognitionMode2 = RecognitionMode.fromValue(recognitionMode);

        // An unknown mode value maps to CLOUD_ONLY, so autoMode is false. For example, a value
        // that fromValue does not recognize leaves autoMode false, the same as cloud-only.
        if (recognitionMode2 == null) {
            recognitionMode2 = RecognitionMode.CLOUD_ONLY;
        }
        instance.autoMode = recognitionMode2 == RecognitionMode.AUTO;
    }

    /**
     * Queues a colour-settings request on the formatter and asks it to process the queue. If put
     * is interrupted while blocking, the change is logged and dropped.
     */
    public final void setOptions(ColorSettings options) {
        SafeTranscriptionResultFormatter formatter = this.resultFormatter;

        try {
            TranscriptionRequest request = new TranscriptionRequest(1);
            request.colorSettings = options;
            formatter.queue.put(request);
            formatter.process();
        } catch (InterruptedException ex) {
            SafeTranscriptionResultFormatter.logger.atSevere()
                    .withCause(ex)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
                            "setOptions",
                            107,
                            "SafeTranscriptionResultFormatter.java")
                    .log("setOptions %s", (Object) "was interrupted.");
        }
    }

    public final void removeSoundEventListener(SoundEventListener listener) {
        if (this.recorder != null && hasSoundDetector()) {
            this.soundDetector.removeListener(listener);
        }
    }

    /**
     * Rejects duplicates by comparing the listener with equals against each stored reference's
     * target. A second add of an equal listener throws RuntimeException instead of registering it
     * twice.
     */
    public final void addListener(TranscriptionListener listener) {
        Objects.requireNonNull(listener);
        RepeatingRecognitionSession session = this.session;

        ConcurrentLinkedQueue queue = session.listeners;
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            ListenerRef listenerRef = (ListenerRef) iterator.next();

            if (listener.equals(listenerRef.get())) {
                throw new RuntimeException("Listener is already registered.");
            }
        }

        ConcurrentLinkedQueue queue2 = session.listeners;
        queue2.add(new ListenerRef(listener));
    }

    /**
     * Points the recorder at the given device, then tells the main activity about the switch. Both
     * the activity notification and the settings message are skipped when the switch is from the
     * built-in mic to the built-in mic, or when no activity is registered in modelSupplier.
     */
    public final void applyPreferredDevice(AudioRouteInfo device) {
        // The old preferred device is read before setPreferredDevice replaces it; the early-return
        // check below depends on it.
        AudioRecord audioRecord = this.recorder.audioRecord;
        AudioDeviceInfo preferredDevice = null;
        if (audioRecord != null) {
            preferredDevice = audioRecord.getPreferredDevice();
        }

        this.recorder.setPreferredDevice((AudioDeviceInfo) device.device);
        // Returns early only when both the old and the new device are the built-in mic. A switch
        // from Bluetooth back to the built-in mic still goes on to notify the activity.
        if (device.type() == AudioDeviceInfo.TYPE_BUILTIN_MIC
                && preferredDevice != null
                && preferredDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            return;
        }

        if (!modelSupplier.isPresent()) {
            return;
        }

        // Builds AudioSettings with the device's name (bit 1), address (bit 2) and type (bit 4).
        // The getClass calls throw NullPointerException if the name or address is null.
        MessageBuilder builder =
                AudioSettings.DEFAULT_INSTANCE.createBuilder();
        String name = device.name();

        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        AudioSettings settings = (AudioSettings) builder.message;
        name.getClass();
        settings.bitField0_ |= 1;
        settings.deviceName = name;
        String address = device.address();

        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        AudioSettings newA = (AudioSettings) builder.message;
        address.getClass();
        newA.bitField0_ |= 2;
        newA.deviceAddress = address;
        int type = device.type();

        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        AudioSettings settings3 =
                (AudioSettings) builder.message;
        settings3.bitField0_ |= 4;
        settings3.deviceType = type;
        AudioSettings settings2 = (AudioSettings) builder.build();

        // The supplier's value is treated as a MainActivityCallback whose target is the
        // MainActivity; a value of any other type would fail the cast.
        Object mainActivity = this.modelSupplier.get();
        MainActivity.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/scribe/MainActivity$4",
                        "onMicrophoneSwitched",
                        614,
                        "MainActivity.java")
                .log("Switch mic to %s", (Object) settings2.deviceName);

        MainActivityCallback callback = (MainActivityCallback) mainActivity;
        TabController tabController =
                ((MainActivity) callback.target).tabController;
        // The shared template tab item gets the formatted device text. It is then added to the tab
        // controller, mapped to the result callback, and redrawn.
        TabItem tab = TabController.TEMPLATE;
        ResultCallback resultCallback =
                new ResultCallback(mainActivity, 17);

        tab.value = ((MainActivity) callback.target).audioSettingsFormatter.format(settings2);
        tabController.addItem(tab);
        tabController.callbacks.put(tab, resultCallback);
        tabController.notifyItem(tab);
    }

    /**
     * Replaces any previous level listener; clearLevelListener sets it to null so the detector
     * stops reporting.
     */
    public final void setLevelListener(LevelListener listener) {
        this.levelDetector.listener = listener;
    }

    public final void clearLevelListener() {
        this.levelDetector.listener = null;
    }
}
