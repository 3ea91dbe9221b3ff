/*
 * Runs the main live-transcription screen. It builds the engine's recognition settings from
 * preferences and language state, passes transcription results to the transcript and to a keyword
 * matcher, and records per-conversation metrics in AsrEventLogger. onCreate creates the
 * controllers, most of them as lifecycle observers. onStart checks RECORD_AUDIO, and
 * onPermissionsGranted picks a WAV file or the microphone and calls startTranscription, which
 * opens a logger conversation and attaches engine listeners. stopTranscription, run from onStop,
 * detaches them and calls endConversation to emit the metrics. onSharedPreferenceChanged rebuilds
 * settings when preferences change, and hold and transcript state cross recreation through
 * onSaveInstanceState and onCreate.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.MicrophoneInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.VibrationEffect;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;
import com.google.audio.hearing.visualization.accessibility.scribe.BroadcastModeController;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.appbar.ScribeAppBar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.loudness.CircleView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityBluetoothListener;
import unnamed.ActivityBroadcastListener;
import unnamed.ActivityCallback;
import unnamed.ActivityHolder;
import unnamed.DispatchRunnable2;
import unnamed.ActivityKeyboardListener;
import unnamed.ActivityOfflineObserver;
import unnamed.ActivityStateObserver;
import unnamed.ActivityTranscriptionListener;
import unnamed.AppBarLayoutController;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AsrEventLogger;
import unnamed.AsrSettings;
import unnamed.AudioConfig;
import unnamed.AudioEffectsConfig;
import unnamed.AudioEffectsController;
import unnamed.AudioSettings;
import unnamed.AudioTranscriptionController;
import unnamed.BannerController;
import org.joda.time.base.BaseDuration;
import unnamed.BiasWordMatcher;
import unnamed.BiasWordLogViewModel;
import unnamed.BiasWordViewModel;
import unnamed.BluetoothListener;
import unnamed.BottomBarLayoutController;
import unnamed.BroadcastBarController;
import unnamed.BufferRestoreException;
import unnamed.ChangeObserver;
import unnamed.ClickHandler;
import unnamed.ClickListener2;
import unnamed.TypeBackController;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ConfigAction;
import unnamed.ConnectivityTracker;
import unnamed.ControlsDialogFragment;
import unnamed.ControlsListener;
import unnamed.ConversationStats;
import unnamed.CopyLogAction;
import unnamed.DeferredAction;
import unnamed.DetectionAware;
import unnamed.DetectionConfig;
import unnamed.SoundEventDetector3;
import unnamed.SoundModelBuilder;
import unnamed.DetectionSettings;
import unnamed.DimScreenController;
import unnamed.DoubleExtractor;
import unnamed.DurationMapper;
import com.google.common.collect.ImmutableList;
import unnamed.EndReasonAction;
import unnamed.LaunchUtils;
import unnamed.EnumNumbers;
import unnamed.EventLoggerBase;
import unnamed.FlagAction;
import unnamed.FlagDefaults;
import unnamed.LanguagePreferencesManager;
import unnamed.LanguageIndicator;
import unnamed.FlagsWrapper;
import unnamed.FloatAction;
import unnamed.FloatIntAction;
import unnamed.FontScaleSetting;
import unnamed.LanguageLocaleUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import unnamed.GlobalLayoutCallback;
import unnamed.HeldTranscript;
import unnamed.HoldTranscriptionController;
import unnamed.HybridRecognizer;
import unnamed.InsetsCallback;
import unnamed.IntAction;
import unnamed.VisibilityListener;
import unnamed.KeywordPattern;
import unnamed.LabelGroupBuilder;
import unnamed.LanguageLabelHelper;
import unnamed.LanguagePackDownloadError;
import unnamed.LanguagePackListener;
import unnamed.LanguageStatusInfo;
import unnamed.LatencyTracker;
import unnamed.LayoutChangeCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Transformations;
import com.google.common.flogger.GoogleLogger;
import unnamed.LoudnessBarDrawable;
import unnamed.LoudnessHandler;
import unnamed.LoudnessListener;
import unnamed.MainThread;
import unnamed.MapOrSetAction;
import unnamed.MetricsLogger;
import unnamed.MicrophoneInformationProvider;
import unnamed.ModelConfig;
import unnamed.ModelSelectionMode;
import unnamed.MultiAction;
import unnamed.NetworkCallbacks;
import unnamed.ObjectAction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import unnamed.OfflineDialogController;
import unnamed.OfflineSettingsManager;
import unnamed.ObserverDispatch;
import unnamed.OfflineStateObserver;
import unnamed.PanelFragment;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestSpec;
import unnamed.PreferenceUtils;
import unnamed.ProcessInitializer;
import unnamed.ProtoBase;
import unnamed.ProtoBuilder;
import unnamed.ProtoDurations;
import unnamed.ProtoList;
import unnamed.ProtoLists;
import unnamed.ProtoTimes;
import unnamed.RecognitionBarController;
import unnamed.NestedScrollHelper;
import unnamed.RecognitionModeController;
import unnamed.RecognitionObserver;
import unnamed.RecognizerHolder;
import unnamed.RecognizerIdMapper;
import unnamed.AudioSource;
import unnamed.RecognizerPool;
import unnamed.RecognizerType;
import unnamed.ResponseStoreHolder;
import unnamed.ResultHandler;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SafeTranscriptionResultFormatter;
import unnamed.ScribeAudioEngine;
import unnamed.BaseScribeActivity;
import unnamed.ScribeFlags;
import unnamed.ScribeStringConfig;
import unnamed.ScribeUtils;
import unnamed.ScriptDetector;
import unnamed.ScrollMetricsListener;
import unnamed.ScrollTextController;
import unnamed.ScrollTraceTag;
import unnamed.SearchBannerController;
import unnamed.SearchListener;
import unnamed.ProtoConfig;
import unnamed.ServiceSwitcher;
import unnamed.SessionFactory;
import unnamed.SessionLanguageInfo;
import unnamed.SessionTiming;
import unnamed.SettingsMessage;
import unnamed.SignboardController;
import unnamed.SimpleAction;
import com.google.android.material.snackbar.Snackbar;
import unnamed.SnackbarManager2;
import unnamed.SoundEventController;
import unnamed.SoundEventConfig2;
import unnamed.SoundEventLabel;
import unnamed.SoundEventLayoutHelper;
import unnamed.SoundEventRegistry;
import unnamed.SoundsToVibro;
import unnamed.SpeakerFeature;
import unnamed.SpeechConfig;
import unnamed.SpeechLanguageState;
import unnamed.SpeechRequestBuilder;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.SupportHelpers;
import unnamed.SurveyController;
import unnamed.SwitchPredicate;
import unnamed.SwitchablePredicate;
import unnamed.TaskRunnable;
import unnamed.TextFlowConfig;
import unnamed.TextFlowListener;
import unnamed.TextFlowState;
import unnamed.TextFlowUtils;
import unnamed.TextMessage;
import unnamed.TextResult;
import com.google.common.base.Splitter;
import unnamed.ThermalManager;
import unnamed.ThermalStatusDispatch;
import unnamed.TimeFilter;
import unnamed.TimeIndexFunction;
import unnamed.TimestampValue;
import unnamed.TranscriptAccessibilityDelegate;
import unnamed.TranscriptItem;
import unnamed.TranscriptOverlayController;
import unnamed.TranscriptSearchViewModel;
import unnamed.TranscriptShareController;
import unnamed.TranscriptSnapshot;
import unnamed.TranscriptStateViewModel;
import unnamed.TranscriptUpdateType;
import unnamed.TranscriptViewModel;
import unnamed.TranscriptionCallback;
import unnamed.TranscriptionResultListener;
import unnamed.TtsController;
import unnamed.TutorialHelper;
import unnamed.UpdatableTextBuffer;
import androidx.lifecycle.Observer;
import unnamed.VersionObserver;
import unnamed.DataChangeObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VoiceTriggerController;
import unnamed.WallClock;
import unnamed.WindowInsetsTypes;

public class MainActivity extends BaseScribeActivity implements SharedPreferences.OnSharedPreferenceChangeListener, LoudnessListener,
        TextFlowListener, ControlsListener, SearchListener, PermissionCallback, LanguagePackListener, TranscriptionCallback {
    /**
     * Flogger logger for this class. The static block creates it only after ProcessInitializer has
     * run.
     */
    public static final GoogleLogger logger;
    public static final Duration ONE_SECOND;
    /**
     * Trace tag that onCreate hands, with metricsLogger, to the ScrollMetricsListener it attaches
     * to the transcript's RecyclerView.
     */
    private static final ScrollTraceTag TEXT_FLOW_SCROLL_TRACE;
    /**
     * Snackbar queue created in onCreate over the view found there and anchored to the bottom app
     * bar. It is a lifecycle observer, and updateThermalWarningVisibility both shows and withdraws
     * the overheat warning through it.
     */
    public SnackbarManager2 snackbarQueue;
    /**
     * Keyword matcher fed by onTranscriptionResult. It keeps lastText and searchStart between
     * partial results of one utterance, and both are reset when a result is finalized.
     */
    BiasWordMatcher biasWordMatcher;
    /**
     * Decides in updateOfflineBanner between the offline-mode prompt with two actions and the
     * plain notice. While it is false and the notice has not been shown, the notice is shown and
     * then marked as shown.
     */
    public boolean offlinePromptEnabled;
    /**
     * Receives its config from updateAudioEffectsConfig and the default config from
     * onAudioSourceReset, both under audioEffectsLock.
     */
    public AudioEffectsController audioEffectsController;
    /**
     * Application-wide preferences. onCreate registers this activity as their change listener and
     * onDestroy unregisters it, so onSharedPreferenceChanged only runs between those two calls.
     */
    public SharedPreferences preferences;
    /**
     * True after a touch on the transcript paused transcription. onTouchReleased clears it and
     * resumes, onSearchClosed resumes only while it is false, and onSaveInstanceState settles the
     * paused display while it is true.
     */
    public boolean pausedByTouch;
    /**
     * Owns the transcript view models, the hold controllers and the per-source transcription
     * listeners. startTranscription and stopTranscription attach and detach its listeners on the
     * engine, keyed by AudioSource.
     */
    public AudioTranscriptionController transcriptionController;
    /** Guards transcriptPreview. */
    public final Object transcriptLock = new Object();
    /** Preview of the transcript the updates refresh; null while none is shown. */
    public unnamed.TranscriptPreview transcriptPreview;
    /**
     * Created late in onCreate. clearTranscript stops its listening session, onDestroy pauses it
     * across configuration changes, and onPermissionsGranted shows its tutorial when it asks for
     * one.
     */
    public VoiceTriggerController voiceTriggerController;
    public LayerDrawable backgroundDrawable;
    /** The dual-display menu icon, its layer tinted once on first use. */
    public LayerDrawable dualDisplayIcon;
    /**
     * Lifecycle observer built over the search view model's transcripts and the transcript layout.
     */
    public TranscriptShareController transcriptShareController;
    /**
     * setSoundEventsEnabled adds this controller to the engine as a sound consumer and starts it,
     * or removes and stops it. The label of its open info dialog is saved with the instance state
     * and the dialog is reopened on recreation.
     */
    public SoundEventController soundEventController;
    /**
     * Added as a sound consumer together with soundEventController, as a loudness listener while
     * transcribing and as a signboard listener. It also receives touches through
     * dispatchTouchEvent while the activity is resumed.
     */
    DimScreenController dimScreenController;
    SurveyController surveyController;
    /**
     * onBackPressed offers the back press to this banner after the recognition bar, and
     * onNewIntent opens or closes a search through it. Its result listener is this activity, so
     * closing the search calls onSearchClosed.
     */
    public SearchBannerController searchBannerController;
    /**
     * Created in onCreate only when broadcastModeEnabled is true and null otherwise. Every use
     * first checks that flag or checks for null.
     */
    public BroadcastModeController broadcastModeController;
    /**
     * This class never assigns it, yet onCreate reads it, so it must be set before onCreate runs.
     * onCreate adds this activity and offlineDialogController as its listeners, and onDestroy
     * removes both.
     */
    public OfflineSettingsManager offlineSettingsManager;
    /**
     * Lifecycle observer built over the default Bluetooth adapter. bluetoothListener is added to
     * it in onStart and removed in onStop, and onPermissionsGranted asks it for the headset
     * profile proxy only while BLUETOOTH_CONNECT is held.
     */
    public MicrophoneInformationProvider microphoneInformationProvider;
    /**
     * Built in onCreate from a NestedScrollHelper that carries the locale tag, a copy of the
     * language packs, the offline preference and the logger. startTranscription and
     * stopTranscription add and remove modeObserver on its offlineUnavailable data.
     */
    public RecognitionModeController recognitionModeController;
    /**
     * Added both as a listener of offlineSettingsManager and as a lifecycle observer.
     * onConfigurationChanged forwards each new configuration to it.
     */
    private OfflineDialogController offlineDialogController;
    /**
     * Callback whose activity startConversation reads in order to log the current text size.
     */
    private ActivityCallback fontScaleCallback;
    private SignboardController signboardController;
    /**
     * Lifecycle-observing helper created with this activity as both host and PermissionCallback,
     * so grants reach onPermissionsGranted.
     */
    private PermissionHelper permissionHelper;
    /**
     * The requests onStart passes to permissionHelper when RECORD_AUDIO is missing.
     */
    private ImmutableList permissionRequests;
    /**
     * clearTranscript shows it when the transcript had text, and it is hidden whenever the
     * transcription state becomes anything other than 1.
     */
    private TranscriptOverlayController transcriptOverlayController;
    /**
     * Null until onCreate creates it, so onScrolledAway and onTranscriptionStateChanged check for
     * null before using it.
     */
    private BottomBarLayoutController bottomBarLayoutController;
    /**
     * LoudnessHandler that onLoudnessChanged sends message code 1 to, carrying the first
     * instantaneous and background levels in the message's Bundle.
     */
    private Handler loudnessHandler;
    /**
     * System clipboard service that onTextCopied reads to measure what was copied.
     */
    private ClipboardManager clipboardManager;
    /**
     * Lifecycle observer over the transcript layout. onDestroy cancels its pending callbacks right
     * after super.onDestroy.
     */
    private ScrollTextController scrollTextController;
    /**
     * Added as an engine loudness listener in startTranscription and removed in stopTranscription,
     * in both cases only while the sound event list setting is on.
     */
    private SoundsToVibro soundsToVibro;
    /**
     * Keyboard listener added to the recognition bar's signboard in onCreate and removed in
     * onDestroy.
     */
    private VisibilityListener keyboardStateListener;
    /**
     * This class never assigns it. onCreate reads it to build the transcript's scroll metrics
     * listener.
     */
    public MetricsLogger metricsLogger;
    /**
     * This class never assigns it. onResume registers a thermal status listener through it and
     * onPause unregisters that listener.
     */
    public ThermalManager thermalManager;
    /**
     * The process-wide engine from ScribeAudioEngine.getInstance. It is assigned in onCreate only
     * after its recognition config, input config, loggers and observers are set, and audioPipeline
     * holds the same object.
     */
    public ScribeAudioEngine audioEngine;
    /**
     * Transcript layout found in onCreate. It is null before that, which is why updateTextPadding
     * checks it.
     */
    public ScrollTextFlowLayout textFlowLayout;
    /**
     * Bottom app bar found in onCreate. The snackbar queue anchors to it and the bottom bar
     * controller lays it out.
     */
    public ScribeBottomAppBar bottomAppBar;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Loudness circle view found in onCreate; circleView holds the same view.
     */
    public CircleView loudnessCircle;
    /**
     * resumeTranscription reads this controller's enabled flag, which onSaveInstanceState stores
     * as the hold button state. It listens to the transcript layout from onCreate until onDestroy.
     */
    public RecognitionBarController recognitionBarController;
    /**
     * Language preferences singleton. Its localeTag drives the recognition config, the speech
     * config choice and the session language that gets logged.
     */
    public LanguagePreferencesManager languageHolder;
    /**
     * updateNetworkMessage and updateOfflineBanner show and hide its banners by key, and
     * hideNetworkBanners clears the six network-related ones.
     */
    public BannerController bannerController;
    /**
     * Saved to and restored from the instance state bundle. updateThermalWarningVisibility shows
     * the overheat warning only while this is true and type-back is active.
     */
    public boolean isThrottledDueToOverheat = false;
    /**
     * Taken from the saved isChangingConfigurations flag. When it is true, onResume skips turning
     * type-back on once and then clears it.
     */
    private boolean restoredAfterConfigChange = false;
    /**
     * Built from SystemClock.elapsedRealtime rather than wall time, so it can only be compared
     * with other elapsed-realtime instants. It stays EPOCH until the first configuration change.
     */
    public Instant lastConfigurationChange = Instant.EPOCH;
    /**
     * Bias words whose texts buildRecognitionConfig maps into recognizer ids. soundEventLabels
     * refers to this same set object.
     */
    public final Set enabledRecognizers = new ArraySet<>();
    /** The bias words the recognition config is built with (the same set as enabledRecognizers). */
    public final Set soundEventLabels = enabledRecognizers;
    /**
     * Observes the bias words through distinctUntilChanged, so it runs only when the list actually
     * changes.
     */
    private final Observer biasWordsObserver = new ChangeObserver(this, 17);
    /**
     * Lock shared by updateAudioEffectsConfig and onAudioSourceReset, so a config change and a
     * reset never interleave.
     */
    public final Object audioEffectsLock = new Object();
    /**
     * Process-wide logger. Conversations are opened in startConversation and closed in
     * endConversation, both under the logger's own lock.
     */
    public final AsrEventLogger asrEventLogger = AsrEventLogger.getInstance();
    /** The session metrics logger under the name the observers and click handlers use. */
    public final AsrEventLogger metricsRecorder = asrEventLogger;
    /**
     * The last transcription mode recorded to the metrics; a new mode is recorded only when it
     * differs from this one.
     */
    public int transcriptionMode;
    /** The language tag the activity last applied; empty until the first language arrives. */
    public String languageTag = "";
    /** Shows the active language's label; kept current by the language observer. */
    public final LanguageIndicator languageIndicator = new LanguageIndicator(this);
    /** Set while some bias word of type 1 is in soundEventLabels. */
    public boolean permissionPromptShown;
    /** The recognition bar controller (hold button, language item) under the observers' name. */
    public RecognitionBarController holdButtonController;
    /** The language preferences (languageHolder) under the observers' name. */
    public LanguagePreferencesManager languageSettings;
    /** The transcription controller under the observers' name. */
    public AudioTranscriptionController transcriptionSession;
    /** The snackbar queue under the name the thermal and language-pack handlers use. */
    public SnackbarManager2 thermalWarningController;
    /** The audio engine (audioEngine) under the name the dispatch classes use. */
    public ScribeAudioEngine audioPipeline;
    /** The banner controller (bannerController) under the name the dispatch classes use. */
    public BannerController bannerManager;
    /** The microphone information provider under the name the dispatch classes use. */
    public MicrophoneInformationProvider bluetoothManager;
    /** The transcript layout (textFlowLayout) under the name the dispatch classes use. */
    public ScrollTextFlowLayout scrollTextFlow;
    /** The loudness circle (loudnessCircle) under the name the broadcast listener uses. */
    public CircleView circleView;
    public String statusText = "";
    /**
     * Text-to-speech source last recorded. It is 1 by default and after endConversation, and
     * startConversation overwrites it with any other value only when that value is neither 0 nor
     * 1.
     */
    public int ttsSource = 1;
    /**
     * Search view model singleton, shared with the transcription controller, the transcript
     * overlay, the search banner and the voice trigger.
     */
    private final TranscriptSearchViewModel transcriptSearchViewModel = (TranscriptSearchViewModel) SupportHelpers.getInstance(TranscriptSearchViewModel.class);
    /**
     * onCreate observes this view model's live bias word list and, after an app version increase,
     * asks it to reload the words.
     */
    private final BiasWordViewModel biasWordViewModel = (BiasWordViewModel) SupportHelpers.getInstance(BiasWordViewModel.class);
    private final Observer voiceTriggerEventObserver = new ChangeObserver(this, 18);
    private final ActivityCallback voiceTriggerCallback = new ActivityCallback(this);
    private final TranscriptionResultListener transcriptionResultListener = new ActivityTranscriptionListener(this, 1);
    /**
     * Read once when the activity object is constructed, so a flag change only affects later
     * activity instances.
     */
    private final boolean broadcastModeEnabled = FlagsWrapper.isBroadcastModeEnabled();
    /**
     * Added to broadcastModeController in onCreate and removed in onDestroy.
     */
    private final BroadcastModeChangedListener broadcastModeChangedListener = new ActivityBroadcastListener(this, 0);
    /**
     * While true, onAudioSourceReset leaves the audio effects config untouched.
     */
    public final AtomicBoolean audioSourceLocked = new AtomicBoolean(false);
    /** True while the user is changing the transcript's text scale. */
    public final AtomicBoolean scalingInProgress = new AtomicBoolean(false);
    /**
     * Registered with the network callbacks in onResume and unregistered in onPause.
     */
    private final OfflineStateObserver offlineStateObserver = new ActivityOfflineObserver(this, 1);
    public final Observer engineStateObserver = new ChangeObserver(this, 19);
    final Observer networkObserver = new ChangeObserver(this, 20);
    final Observer speakerObserver = new RecognitionObserver(this, 1);
    /**
     * Added to microphoneInformationProvider in onStart and removed in onStop.
     */
    private final BluetoothListener bluetoothListener = new ActivityBluetoothListener(this, 1);
    // The microphone-switch listener (MainActivity$4): the engine reads the activity from it.
    private final ActivityHolder audioLevelCallback = new ActivityHolder(this);
    /**
     * Model selection used by the recognition config and the on-device banner.
     * buildRecognitionConfig replaces it with CLOUD_ONLY whenever on-device recognition is
     * unavailable.
     */
    public ModelSelectionMode modelSelectionMode = ModelSelectionMode.AUTO;
    private final Observer modeStateObserver = new ActivityStateObserver(this, 3);
    private final Observer modeObserver = new ChangeObserver(this, 11);
    /**
     * Added to languageHolder's listeners at the end of startConversation and removed at the start
     * of endConversation, so it only hears language changes during a conversation.
     */
    private final ActivityCallback languageListener = new ActivityCallback(this, null);
    /**
     * Registered in a field initializer because AndroidX requires activity-result registration
     * before the activity reaches STARTED. onDestroy unregisters it.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 2));
    /** The activity-result launcher under the name the offline settings hand-off uses. */
    public final ActivityResultLauncher activityLauncher = resultLauncher;
    /**
     * Attached in onPermissionsGranted, and only when the microphone is chosen as the audio
     * source.
     */
    private final Observer audioSourceObserver = new ActivityStateObserver(this, 4);

    static {
        // ProcessInitializer runs first when the class loads, before the logger and the other
        // constants are created.
        ProcessInitializer.INSTANCE.initialize();
        logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity");
        ONE_SECOND = Duration.ofSeconds(1L);
        TEXT_FLOW_SCROLL_TRACE = new ScrollTraceTag("Scribe Text Flow Scroll");
    }

    /**
     * Picks the speech service for the current locale tag: the relate model first, then the
     * atypical-speech model, and otherwise the default from RecognizerType. A tag that passes both
     * of the first two checks gets RELATE.
     */
    private final SpeechConfig resolveSpeechConfig() {
        if (LanguageLocaleUtils.isRelateLanguage(this, languageHolder.localeTag)) {
            return SpeechConfig.RELATE;
        }
        if (LanguageLocaleUtils.isAtypicalLanguage(this, languageHolder.localeTag)) {
            return SpeechConfig.ATYPICAL_SPEECH_MODEL;
        }
        return RecognizerType.getSpeechConfig(getApplicationContext());
    }

    /**
     * Enabling lifts the engine's listener cap to Integer.MAX_VALUE before adding
     * soundEventController and dimScreenController as sound consumers. Disabling removes both and
     * stops the controller but leaves the cap where it was.
     */
    private final void setSoundEventsEnabled(boolean enabled) {
        ScribeAudioEngine engine = this.audioEngine;
        if (enabled) {
            engine.setMaxListeners(Integer.MAX_VALUE);
            engine.addSoundConsumer(soundEventController);
            engine.addSoundConsumer(dimScreenController);
            soundEventController.start();
            return;
        }
        engine.removeSoundConsumer(soundEventController);
        engine.removeSoundConsumer(dimScreenController);
        soundEventController.stop();
    }

    /**
     * Applies the stored font scale and text size to the transcript layout, then adds a global
     * layout callback for the follow-up work. onCreate, updateTextPadding and the matching
     * preference change call it.
     */
    private final void applyFontScale() {
        float fontScale = FontScaleSetting.INSTANCE.getFontScale(this);
        textFlowLayout.setFontScale(fontScale);
        // The rows, those shown and those to come, take the text size of that scale.
        textFlowLayout.setScrollFraction(FontScaleSetting.INSTANCE.getTextSize(this));
        scheduleLayoutUpdate();
    }

    /**
     * Builds a fresh AudioEffectsConfig whose only set field is noise suppression, read from
     * preferences with false as the default. It swaps the config into the controller under
     * audioEffectsLock so a concurrent onAudioSourceReset cannot interleave.
     */
    private final void updateAudioEffectsConfig() {
        synchronized (audioEffectsLock) {
            AudioEffectsConfig config = AudioEffectsConfig.create();
            config.noiseSuppressionEnabled = preferences.getBoolean(getString(2131952967), false);
            audioEffectsController.config = config;
            return;
        }
    }

    /**
     * Hides every banner that updateNetworkMessage may show, so a connected state leaves none of
     * them up.
     */
    private final void hideNetworkBanners() {
        bannerController.hide(BannerController.ON_DEVICE_ACTIVE);
        bannerController.hide(BannerController.NO_NETWORK_SOUND_EVENTS);
        bannerController.hide(BannerController.NO_NETWORK);
        bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT);
        bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT_METERED);
        bannerController.hide(BannerController.LIMITED_CONNECTIVITY);
    }

    /**
     * Logs the offline flag with both preferred languages and their pack versions. A version is
     * null when its slot has no language state.
     */
    private final void logLanguagePackStatus() {
        boolean offlineEnabled = ResponseStoreHolder.isOfflineModeEnabled(getApplicationContext());
        String primaryLanguage = LanguageLocaleUtils.getPrimaryLanguagePreference(getApplicationContext());
        String primaryVersion = getLanguagePackVersion(1);
        String secondaryLanguage = LanguageLocaleUtils.getSecondaryLanguagePreference(getApplicationContext());
        String secondaryVersion = getLanguagePackVersion(2);
        LanguageStatusInfo languageStatusInfo = new LanguageStatusInfo(offlineEnabled, primaryLanguage, primaryVersion,
                secondaryLanguage, secondaryVersion);
        asrEventLogger.logEvent(languageStatusInfo);
    }

    /**
     * Pauses with argument 2. The hold-button path in resumeTranscription and onSaveInstanceState
     * uses argument 1 instead.
     */
    private final void pauseTranscription() {
        transcriptionController.pause(2);
    }

    /**
     * Resumes unless the recognition bar's enabled flag (the hold button) is set, in which case
     * the controller is paused with argument 1 instead. The resume itself is posted to the
     * transcript layout, so it runs later on the UI thread rather than inside the current call.
     */
    private final void resumeTranscription() {
        if (recognitionBarController.enabled) {
            transcriptionController.pause(1);
            return;
        }
        ScrollTextFlowLayout layout = this.textFlowLayout;
        AudioTranscriptionController controller = transcriptionController;
        layout.post(new DispatchRunnable2(controller, 19));
    }

    /**
     * Tags the session with a transcription mode: 2 when the preference read into
     * offlineModeEnabled is off, and otherwise the mode ConversationStats derives from the current
     * speech config. It then logs whether metered downloads are allowed.
     */
    private final void logTranscriptionMode() {
        boolean offlineModeEnabled = preferences.getBoolean(getString(2131952892), false);
        int speechMode = ConversationStats.transcriptionModeFor(RecognizerType.getSpeechConfig(getApplicationContext()));
        int mode = !offlineModeEnabled ? 2 : speechMode;
        AsrEventLogger eventLogger = asrEventLogger;
        eventLogger.putSessionTag("transcription_mode", AppUtils.transcriptionModeName(mode));
        boolean meteredDownloadAllowed = ResponseStoreHolder.isMeteredDownloadAllowed(getApplicationContext());
        eventLogger.logEvent(new FlagAction(meteredDownloadAllowed, 8));
    }

    /**
     * Each call adds a new GlobalLayoutCallback of kind 7 to the layout's view tree observer, so
     * that callback runs after the next layout pass.
     */
    private final void scheduleLayoutUpdate() {
        textFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, 7));
    }

    /**
     * Re-applies the scaled padding and the font scale. It does nothing while textFlowLayout is
     * still null, as it is before onCreate finds it.
     */
    private final void updateTextPadding() {
        ScrollTextFlowLayout layout = this.textFlowLayout;
        if (layout != null) {
            TextFlowUtils.setPadding(layout, FontScaleSetting.getScaledDimension(this, 2131167629));
            applyFontScale();
        }
    }

    /**
     * The stored type-back preference, falling back to a boolean resource when the preference is
     * unset.
     */
    private final boolean isTypeBackEnabledByDefault() {
        return AppPreferences.get(this).getBoolean(getString(2131952896), getResources().getBoolean(2131034172));
    }

    /**
     * Builds the AudioConfig for the engine from the current locale, model selection, language
     * pack features, bias words and phrase-set settings. Each field write goes through copyOnWrite
     * and sets that field's presence bit in bitField0: 1 for label, 2 channels, 4 timeout, 8
     * version, 0x20 diarization, 0x40 phrase bias. onCreate and several preference changes call
     * it.
     */
    public final AudioConfig buildRecognitionConfig() {
        ProtoBuilder builder = AudioConfig.DEFAULT_INSTANCE.createBuilder();
        String languageTag = languageHolder.localeTag;
        boolean onDeviceAvailable = RecognizerType.isOnDeviceAvailable(getApplicationContext());
        Optional flagOverrides = FlagsWrapper.overrides;
        int flagLevel = FlagDefaults.DEFAULT_LEVEL;
        // Without on-device recognition the mode is forced to CLOUD_ONLY, whatever
        // modelSelectionMode holds.
        ModelSelectionMode selectionMode = onDeviceAvailable ? modelSelectionMode : ModelSelectionMode.CLOUD_ONLY;
        SpeechLanguageState languageState = offlineSettingsManager.getLanguageState(languageHolder.localeTag);
        // Diarization is set only when the locale's language state lists the diarization feature.
        // The stored value is the speaker count minus one, so a preference of 3 speakers is
        // written as 2.
        if (languageState != null && languageState.features.contains(SpeakerFeature.FEATURE_DIARIZATION)) {
            int speakerCount = PreferenceUtils.getDiarizationSpeakerCount(getApplicationContext());
            builder.copyOnWrite();
            AudioConfig diarizationConfig = (AudioConfig) builder.instance;
            diarizationConfig.diarizationMode = speakerCount - 1;
            diarizationConfig.bitField0 |= 0x20;
        }
        // The proto number of the chosen selection mode goes into the version field.
        builder.copyOnWrite();
        AudioConfig selectionConfig = (AudioConfig) builder.instance;
        selectionConfig.version = selectionMode.number;
        selectionConfig.bitField0 |= 8;
        ScribeStringConfig languageConfig = (ScribeStringConfig) LanguageLocaleUtils.getCloudLanguageMap().get(languageTag);
        int phraseBias = 1;
        int modelType;
        // Only en-US with an entry in the cloud language map gets model type 2. The field stores
        // the type minus one, so that case writes channels 1, and every other tag, including en-US
        // without a map entry, writes 0.
        if (languageConfig == null || !Objects.equals(languageTag, "en-US")) {
            modelType = 1;
        } else {
            modelType = 2;
        }
        builder.copyOnWrite();
        AudioConfig modelConfig = (AudioConfig) builder.instance;
        modelType--;
        modelConfig.channels = modelType;
        modelConfig.bitField0 |= 2;
        builder.copyOnWrite();
        // The endpoint timeout is fixed at 15 seconds.
        AudioConfig timeoutConfig = (AudioConfig) builder.instance;
        timeoutConfig.bitField0 |= 4;
        timeoutConfig.endpointTimeoutSeconds = 15.0F;
        builder.copyOnWrite();
        AudioConfig languageCodeConfig = (AudioConfig) builder.instance;
        languageCodeConfig.bitField0 |= 1;
        languageCodeConfig.label = languageTag;
        SpeechConfig speechConfig = resolveSpeechConfig();
        Collection collection = enabledRecognizers;
        // The bias words are mapped to their texts and duplicates are dropped, so a word saved
        // under both types is sent once. Every service gets them, SSBG_GRPC (the default) too.
        ImmutableList recognizerIds = (ImmutableList) collection.stream()
                .map(new RecognizerIdMapper(3)).distinct().collect(ImmutableList.toImmutableList());
        builder.copyOnWrite();
        AudioConfig recognizerConfig = (AudioConfig) builder.instance;
        ProtoList recognizerList = recognizerConfig.recognizerIds;
        // The message's repeated field may be an immutable list, so it is replaced by a mutable
        // copy before the ids are appended.
        if (!recognizerList.isModifiable()) {
            recognizerConfig.recognizerIds = ProtoBase.mutableCopy(recognizerList);
        }
        ProtoLists.addAll(recognizerIds, recognizerConfig.recognizerIds);
        Context applicationContext = getApplicationContext();
        // Phrase bias starts at 1 and becomes 100 in two cases. The first is when the phrase-set
        // override flag is on and its preference, defaulting to a resource, is true. The second is
        // when the locale has no built-in phrase set but matches a language in the flag-supplied
        // phrase-set list.
        if (FlagsWrapper.isPhraseSetOverrideEnabled() && AppPreferences.get(applicationContext)
                .getBoolean(applicationContext.getString(2131952853),
                        applicationContext.getResources().getBoolean(2131034165))) {
            phraseBias = 100;
        } else if (!PreferenceUtils.hasBuiltInPhraseSet(languageTag)) {
            List phraseSetLanguages = ScribeFlags.INSTANCE.get().phraseSetConfig().languages;
            // Underscores become hyphens on both sides, so a list entry "en_US" matches the tag
            // "en-US". Empty list entries never match.
            String normalizedTag = languageTag.replace('_', '-');
            Iterator iterator = phraseSetLanguages.iterator();
            // A matching phrase-set language raises the bias level.
            while (iterator.hasNext()) {
                String phraseSetLanguage = (String) iterator.next();
                if (!phraseSetLanguage.isEmpty()
                        && PreferenceUtils.languagesMatch(normalizedTag, phraseSetLanguage.replace('_', '-'))) {
                    phraseBias = 100;
                    break;
                }
            }
        }
        builder.copyOnWrite();
        AudioConfig biasConfig = (AudioConfig) builder.instance;
        // Stored minus one, so the default 1 is written as 0 and the raised level 100 as 99.
        phraseBias--;
        biasConfig.phraseBias = phraseBias;
        biasConfig.bitField0 |= 0x40;
        return (AudioConfig) builder.build();
    }

    @Override
    public final void onPermissionsDenied(Set set) {}

    /**
     * Runs whenever the record-audio permission is present, from onStart as well as after a grant,
     * so the audio source is chosen again on every start. A WAV file named in the intent is used
     * only for the TRANSCRIBE_WAV action; every other case uses the microphone.
     */
    @Override
    public final void onPermissionsGranted() {
        // The headset profile proxy is requested only while BLUETOOTH_CONNECT is granted.
        if (permissionHelper.hasPermissions(getApplicationContext(), new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
            microphoneInformationProvider.getHeadsetProfileProxy();
        }
        Intent intent = getIntent();
        boolean wavSourceReady = false;
        // For the WAV action, a missing or empty path extra, a missing or unreadable file, or a
        // failure to open the stream all end as an IOException. It is logged and leaves
        // wavSourceReady false, so the microphone is used.
        if (intent != null && Objects.equals(intent.getAction(),
                "com.google.audio.hearing.visualization.accessibility.scribe.action.TRANSCRIBE_WAV")) {
            try {
                ScribeAudioEngine engine = this.audioEngine;
                String wavFilePath = getIntent().getStringExtra("wav_file_path");
                if (TextUtils.isEmpty(wavFilePath)) {
                    throw new IOException("Intent extra 'EXTRA_WAV_FILE_PATH' is missing or empty.");
                }
                File file = new File(wavFilePath);
                if (!file.exists()) {
                    throw new IOException("WAV file does not exist: ".concat(String.valueOf(wavFilePath)));
                }
                if (!file.canRead()) {
                    throw new IOException("WAV file is not readable: ".concat(String.valueOf(wavFilePath)));
                }
                // The "wav_looping" extra decides whether the file repeats and defaults to false.
                engine.useWavFileSource(new FileInputStream(file), getIntent().getBooleanExtra("wav_looping", false));
                wavSourceReady = true;
            } catch (IOException e) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atSevere()).withCause(e))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                        "trySetupWavFileAudio", 1460, "MainActivity.java"))
                        .log("Failed to create WavFileManager.");
            }
            if (wavSourceReady) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                        "initializeAudioSource", 1436, "MainActivity.java"))
                        .log("Initializing WAV file audio source.");
            }
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                    "trySetupWavFileAudio", 1451, "MainActivity.java"))
                    .log("No valid WAV intent, cannot setup WAV audio source.");
        }
        // Without a usable WAV file the microphone is the audio source.
        if (!wavSourceReady) {
            this.audioEngine.useMicrophoneSource();
            this.audioEngine.observeAudioSource(this, audioSourceObserver);
        }
        AudioTranscriptionController controller = transcriptionController;
        // The startup message appears only on a controller that was not restored from saved state
        // and has not started yet.
        if (controller != null && !controller.restoredFromState && !controller.hasStarted) {
            controller.showStartupMessage("", true);
        }
        boolean broadcastEnabled = this.broadcastModeEnabled;
        // Transcription starts unless broadcast mode is on and this device is not the session
        // host. With the flag off, broadcast disabled or this device hosting, it starts; a
        // broadcast client does not.
        if (!broadcastEnabled || !broadcastModeController.isEnabled() || broadcastModeController.isSessionHost()) {
            startTranscription();
        }
        // Once client broadcast mode accepts the intent, the intent is cleared so a later onStart
        // does not handle it again. The next pass therefore finds no WAV action and uses the
        // microphone.
        if (broadcastEnabled && broadcastModeController.tryToEnableClientBroadcastMode(getIntent())) {
            setIntent(null);
        }
        if (voiceTriggerController.shouldShowTutorial()) {
            TutorialHelper.show(this, voiceTriggerController);
        }
    }

    /**
     * Slot 1 reads the primary language state and any other slot the secondary one. It returns
     * null when that state is missing, and otherwise its version as formatted by
     * SoundEventRegistry.
     */
    public final String getLanguagePackVersion(int slot) {
        OfflineSettingsManager manager = offlineSettingsManager;
        SpeechLanguageState languageState;
        if (slot == 1) {
            languageState = manager.primaryLanguageState;
            if (languageState == null) {
                return null;
            }
        } else {
            languageState = manager.secondaryLanguageState;
            if (languageState == null) {
                return null;
            }
        }
        return SoundEventRegistry.formatVersion(languageState.version);
    }

    /**
     * Closes the logger conversation opened by startConversation and emits its metrics: service
     * share, speech ratio, clear and share counts, duration, long-conversation usage, speech time,
     * session timing, latency and paused time. Everything after the listener removal runs under
     * the logger's lock. The counters and session tags are cleared at the end so the next
     * conversation starts from zero.
     */
    public final void endConversation() {
        // The language listener added in startConversation is removed first, so language changes
        // stop being reported once the conversation ends.
        ttsSource = 1;
        languageHolder.listeners.remove(languageListener);
        AsrEventLogger eventLogger = asrEventLogger;
        synchronized (eventLogger.lock) {
            eventLogger.conversationStart.isPresent();
            if (eventLogger.resetClockOnEnd) {
                eventLogger.clock = new WallClock();
            }
            eventLogger.stopTimer(eventLogger.closingTimer);
            // The longer of on-device and cloud time wins, with cloud (2) winning a tie, and its
            // share is the maximum times 100 over the sum. For example, 30 s on-device and 10 s
            // cloud give service 3 at 75.0. The larger part is never below half, so a nonzero
            // total yields 50 to 100 and is logged. A zero total gives 0 and nothing is logged.
            int dominantService = eventLogger.onDeviceDuration.isLongerThan(eventLogger.cloudDuration) ? 3 : 2;
            BaseDuration totalDuration = eventLogger.onDeviceDuration.plus(eventLogger.cloudDuration);
            float dominantShare;
            if (totalDuration.getMillis() == 0L) {
                dominantShare = 0.0F;
            } else {
                dominantShare = (float) (Math.max(eventLogger.onDeviceDuration.getMillis(), eventLogger.cloudDuration.getMillis()) * 100L)
                        / totalDuration.getMillis();
                long cloudMillis = eventLogger.cloudDuration.getMillis();
                long onDeviceMillis = eventLogger.onDeviceDuration.getMillis();
            }
            if (dominantShare >= 50.0F && dominantShare <= 100.0F) {
                eventLogger.logEvent(new FloatIntAction(dominantService, dominantShare, 0));
            }
            org.joda.time.Duration conversationDuration = eventLogger.getConversationDuration();
            // Conversations shorter than MIN_REPORTED_DURATION skip the speech flag, the speech
            // ratio and the interruption event. For example, 12 s of speech in a 60 s conversation
            // logs a ratio of 20.0.
            if (!conversationDuration.isShorterThan(AsrEventLogger.MIN_REPORTED_DURATION)) {
                boolean hasSpeech = eventLogger.speechDuration.isLongerThan(org.joda.time.Duration.ZERO);
                eventLogger.logEvent(new FlagAction(hasSpeech, 6));
                if (hasSpeech) {
                    float speechRatio = eventLogger.speechDuration.getMillis() * 100.0F / conversationDuration.getMillis();
                    eventLogger.logEvent(new FloatAction(speechRatio));
                }
                if (eventLogger.wasInterrupted) {
                    eventLogger.logEvent(new SimpleAction(3));
                }
            }
            if (eventLogger.clearTranscriptCount > 0) {
                eventLogger.logEvent(new ObjectAction(eventLogger, 9));
            }
            if (eventLogger.shareCount > 0) {
                eventLogger.logEvent(new ObjectAction(eventLogger, 18));
            }
            eventLogger.flushTimers();
            // Throws when the logger has neither an active nor a pending conversation, so
            // endConversation requires a conversation begun through the logger.
            if (eventLogger.activeConversation == null && eventLogger.pendingConversation == null) {
                throw new IllegalStateException("You forgot to call startConversation()");
            }
            BaseDuration elapsed = eventLogger.getConversationDuration();
            // The elapsed-time proto is written only for conversations of at least one full
            // second, because the millis are divided down to whole seconds before the check.
            if (elapsed.getMillis() / 1000L > 0L) {
                ProtoBuilder builder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
                TimestampValue elapsedValue = ProtoTimes.fromMillis(elapsed.getMillis());
                builder.copyOnWrite();
                SettingsMessage message = (SettingsMessage) builder.instance;
                message.event = elapsedValue;
                message.eventCase = 2;
                eventLogger.logProto(builder);
                eventLogger.logEvent(new ObjectAction(elapsed, 15));
                eventLogger.logEvent(new ObjectAction(eventLogger, 16));
            }
            eventLogger.logEvent(new ObjectAction(eventLogger, 7));
            eventLogger.logEvent(new ObjectAction(eventLogger, 10));
            eventLogger.recognizerUsage.forEach(new MapOrSetAction(eventLogger, 2));
            if (eventLogger.activeConversation == null && eventLogger.pendingConversation == null) {
                throw new IllegalStateException("You forgot to call startConversation()");
            }
            // For long conversations, the current time is appended to the stored timestamp set,
            // the list is filtered against now with TimeFilter kind 0, and the remaining entries
            // are written back as strings. Equal timestamps collapse into one entry in the set.
            if (!eventLogger.getConversationDuration().isShorterThan(AsrEventLogger.LONG_CONVERSATION_DURATION)) {
                SharedPreferences sharedPreferences = AppPreferences.get(eventLogger.context);
                Set storedDays = sharedPreferences.getStringSet("using_long_conversation_during", new HashSet<>());
                List timestamps = ConversationStats.parseTimestamps(new ArrayList<>(storedDays));
                long now = new WallClock().epochMillis;
                timestamps.add(Long.valueOf(now));
                List recentTimestamps = (List) timestamps.stream().filter(new TimeFilter(now, 0))
                        .collect(ImmutableList.toImmutableList());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                List timestampStrings = new ArrayList<>();
                for (Long timestamp : (List<Long>) recentTimestamps) {
                    timestampStrings.add(timestamp.toString());
                }
                editor.putStringSet("using_long_conversation_during", new HashSet<>(timestampStrings)).apply();
            }
            Context context = eventLogger.context;
            // On the very first recorded use, only the use time is stored. Later, once
            // USAGE_INTERVAL has passed since the last use, the use time is renewed. If any stored
            // long-conversation timestamps pass TimeFilter kind 1, their count is logged, along
            // with the number of distinct TimeIndexFunction values measured from the earliest of
            // them.
            if (ScribeUtils.getLastUseTime(context).equals(Instant.EPOCH)) {
                com.google.common.base.Optional taskParams = eventLogger.taskParams;
                ScribeUtils.recordUse(context);
            } else {
                com.google.common.base.Optional taskParams = eventLogger.taskParams;
                Instant lastUseTime = ScribeUtils.getLastUseTime(context);
                if (lastUseTime.equals(Instant.EPOCH)
                        || Duration.between(lastUseTime, Instant.now()).compareTo(ScribeUtils.USAGE_INTERVAL) >= 0) {
                    ScribeUtils.recordUse(context);
                    Set storedDays = AppPreferences.get(context).getStringSet("using_long_conversation_during", new HashSet<>());
                    List timestamps = ConversationStats.parseTimestamps(new ArrayList<>(storedDays));
                    long now = new WallClock().epochMillis;
                    List recentTimestamps = (List) timestamps.stream().filter(new TimeFilter(now, 1))
                            .collect(ImmutableList.toImmutableList());
                    if (!recentTimestamps.isEmpty()) {
                        int usageCount = recentTimestamps.size();
                        eventLogger.logEvent(new IntAction(usageCount, 11));
                        long earliestTimestamp = (Long) Collections.min(recentTimestamps);
                        int distinctDays = (int) recentTimestamps.stream().map(new TimeIndexFunction(earliestTimestamp))
                                .distinct().count();
                        eventLogger.logEvent(new IntAction(distinctDays, 12));
                    }
                }
            }
            // Speech time sums the durations of the segments that pass SwitchPredicate kind 12,
            // starting from zero. An empty or fully filtered list gives zero and nothing is
            // logged.
            Duration totalSpeechTime = (Duration) eventLogger.speechSegments.stream().filter(new SwitchPredicate(12))
                    .map(new DurationMapper(8)).reduce(Duration.ZERO, new DeferredAction(2));
            if (AppUtils.isPositive(totalSpeechTime)) {
                eventLogger.logEvent(new ObjectAction(totalSpeechTime, 5));
                ProtoBuilder builder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
                TimestampValue speechTimeValue = ProtoDurations.toProto(totalSpeechTime);
                builder.copyOnWrite();
                SettingsMessage message = (SettingsMessage) builder.instance;
                message.event = speechTimeValue;
                message.eventCase = 34;
                eventLogger.logProto(builder);
            }
            // Session timing is written only when a first-result latency was recorded. Each of the
            // eight fields sets its own presence bit, from 1 up to 0x80, and the built message
            // goes out as event case 36.
            if (AppUtils.isPositive(eventLogger.firstResultLatency)) {
                eventLogger.logEvent(new ConfigAction(eventLogger, 1));
                ProtoBuilder builder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
                ProtoBuilder timingBuilder = SessionTiming.DEFAULT_INSTANCE.createBuilder();
                TimestampValue startLatency = ProtoDurations.toProto(eventLogger.firstResultLatency);
                timingBuilder.copyOnWrite();
                SessionTiming timing = (SessionTiming) timingBuilder.instance;
                timing.startLatency = startLatency;
                timing.bitField0 = 1 | timing.bitField0;
                int downtimeCount = eventLogger.downtimeCount;
                timingBuilder.copyOnWrite();
                SessionTiming downtimeTiming = (SessionTiming) timingBuilder.instance;
                downtimeTiming.bitField0 = 2 | downtimeTiming.bitField0;
                downtimeTiming.downtimeCount = downtimeCount;
                int asrRestartCount = eventLogger.asrRestartCount;
                timingBuilder.copyOnWrite();
                SessionTiming restartTiming = (SessionTiming) timingBuilder.instance;
                restartTiming.bitField0 |= 4;
                restartTiming.asrRestartCount = asrRestartCount;
                int asrEventCount = eventLogger.asrEventCount;
                timingBuilder.copyOnWrite();
                SessionTiming eventTiming = (SessionTiming) timingBuilder.instance;
                eventTiming.bitField0 |= 8;
                eventTiming.asrEventCount = asrEventCount;
                int modelSwitchCount = eventLogger.modelSwitchCount;
                timingBuilder.copyOnWrite();
                SessionTiming switchTiming = (SessionTiming) timingBuilder.instance;
                switchTiming.bitField0 |= 0x10;
                switchTiming.modelSwitchCount = modelSwitchCount;
                int transcriptionCount = eventLogger.transcriptionCount;
                timingBuilder.copyOnWrite();
                SessionTiming transcriptionTiming = (SessionTiming) timingBuilder.instance;
                transcriptionTiming.bitField0 |= 0x20;
                transcriptionTiming.transcriptionCount = transcriptionCount;
                TimestampValue micFeedValue = ProtoDurations.toProto(eventLogger.micFeedDuration);
                timingBuilder.copyOnWrite();
                SessionTiming micFeedTiming = (SessionTiming) timingBuilder.instance;
                micFeedTiming.micFeedDuration = micFeedValue;
                micFeedTiming.bitField0 |= 0x40;
                TimestampValue decoderFeedValue = ProtoDurations.toProto(eventLogger.decoderFeedDuration);
                timingBuilder.copyOnWrite();
                SessionTiming decoderFeedTiming = (SessionTiming) timingBuilder.instance;
                decoderFeedTiming.decoderFeedDuration = decoderFeedValue;
                decoderFeedTiming.bitField0 |= 0x80;
                builder.copyOnWrite();
                SettingsMessage message = (SettingsMessage) builder.instance;
                SessionTiming sessionTiming = (SessionTiming) timingBuilder.build();
                message.event = sessionTiming;
                message.eventCase = 36;
                eventLogger.logProto(builder);
            }
            eventLogger.logLatencyStats();
            // The paused time is logged and then reset to zero, so a later conversation does not
            // report it again.
            if (AppUtils.isPositive(eventLogger.pausedDuration)) {
                eventLogger.logEvent(new ObjectAction(eventLogger, 8));
                ProtoBuilder builder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
                TimestampValue pausedValue = ProtoDurations.toProto(eventLogger.pausedDuration);
                builder.copyOnWrite();
                SettingsMessage message = (SettingsMessage) builder.instance;
                message.event = pausedValue;
                message.eventCase = 41;
                eventLogger.logProto(builder);
                eventLogger.pausedDuration = Duration.ZERO;
            }
            // Counters and per-session tags are cleared and the conversation is marked inactive,
            // undoing what startConversation set.
            eventLogger.resetCounters();
            eventLogger.putSessionTag("active_language", "");
            eventLogger.putSessionTag("asr_type", "");
            eventLogger.putSessionTag("asr_service_version_name", "");
            eventLogger.putSessionTag("dual_screen_state", "");
            eventLogger.conversationActive = false;
            return;
        }
    }

    /**
     * Re-lays out the bottom bar when the transcript is scrolled away from its end. The call is
     * ignored until onCreate has built the bar controller.
     */
    @Override
    public final void onScrolledAway() {
        BottomBarLayoutController controller = this.bottomBarLayoutController;
        if (controller != null) {
            controller.updateLayout();
        }
    }

    @Override
    public final void onScrollSettled() {}

    /**
     * Only logs user action 84; the click has no other effect here.
     */
    @Override
    public final void onTranscriptItemClicked(TranscriptItem transcriptItem, int position) {
        asrEventLogger.logUserAction(84);
    }

    @Override
    public final void onLayoutReset() {}

    /**
     * Resets the audio effects to the controller's default config unless audioSourceLocked is set.
     * The reset takes audioEffectsLock, the same lock updateAudioEffectsConfig uses.
     */
    @Override
    public final void onAudioSourceReset() {
        if (audioSourceLocked.get()) {
            return;
        }
        synchronized (audioEffectsLock) {
            audioEffectsController.applyConfig(AudioEffectsController.DEFAULT_CONFIG);
            return;
        }
    }

    /**
     * Closing a search resumes transcription only while no touch pause is holding it; in that case
     * onTouchReleased does the resume.
     */
    @Override
    public final void onSearchClosed() {
        if (!pausedByTouch) {
            resumeTranscription();
        }
    }

    /**
     * Opening a search pauses transcription through pauseTranscription, and onSearchClosed undoes
     * it.
     */
    @Override
    public final void onSearchOpened() {
        pauseTranscription();
    }

    @Override
    public final void onSelectionStarted() {}

    /**
     * Speaks the text through the controller's TTS, passing the index through. The request is
     * dropped while either the controller or its TTS is null.
     */
    @Override
    public final void onSpeakRequested(int index, String text) {
        AudioTranscriptionController controller = transcriptionController;
        if (controller != null) {
            TtsController tts = controller.ttsController;
            if (tts != null) {
                tts.speak(index, text, true, 2);
            }
        }
    }

    /**
     * With type-back enabled, a drag farther than the signboard's scrollOffset runs the
     * signboard's dismissAction, if one is set, and logs user action 80. Shorter drags do nothing.
     */
    @Override
    public final void onDragged(float distance) {
        if (recognitionBarController.isTypeBackEnabled()) {
            SignboardController signboard = recognitionBarController.signboardController;
            Runnable dragAction = signboard.dismissAction;
            if (dragAction != null && distance > signboard.scrollOffset) {
                dragAction.run();
                signboard.metrics.logUserAction(80);
            }
        }
    }

    @Override
    public final void onClearRequested() {
        clearTranscript();
    }

    /**
     * Logs a copy from the clipboard's first item. Copy-all uses type 15 and a partial copy 14,
     * each written minus two (13 or 12) as event case 19, and copy-all also logs the text length
     * as event case 24. Nothing is logged when the clip is absent or has no items.
     */
    @Override
    public final void onTextCopied(boolean copiedAll) {
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            AsrEventLogger eventLogger = asrEventLogger;
            long textLength = primaryClip.getItemAt(0).getText().length();
            ProtoBase defaultMessage = SettingsMessage.DEFAULT_INSTANCE;
            ProtoBuilder builder = defaultMessage.createBuilder();
            int copyType;
            if (copiedAll) {
                copyType = 15;
            } else {
                copyType = 14;
            }
            builder.copyOnWrite();
            SettingsMessage message = (SettingsMessage) builder.instance;
            copyType -= 2;
            message.event = copyType;
            message.eventCase = 19;
            eventLogger.logProto(builder);
            if (copiedAll) {
                ProtoBuilder lengthBuilder = defaultMessage.createBuilder();
                lengthBuilder.copyOnWrite();
                SettingsMessage lengthMessage = (SettingsMessage) lengthBuilder.instance;
                lengthMessage.eventCase = 24;
                lengthMessage.event = textLength;
                eventLogger.logProto(lengthBuilder);
            }
            eventLogger.logEvent(new CopyLogAction(textLength, copiedAll));
        }
    }

    @Override
    public final void onSelectionFinished() {}

    /**
     * Resumes only when the pause came from a touch, and clears the flag first.
     */
    @Override
    public final void onTouchReleased() {
        if (pausedByTouch) {
            pausedByTouch = false;
            resumeTranscription();
        }
    }

    /**
     * Only the layout's active pointer, or -1, starts a touch pause; a touch from any other
     * pointer id is ignored.
     */
    @Override
    public final void onTouchStarted(int pointerId) {
        if (pointerId != textFlowLayout.getActivePointerId() && pointerId != -1) {
            return;
        }
        pausedByTouch = true;
        pauseTranscription();
    }

    /**
     * Handles results from the default audio source only, and not after destruction. It runs the
     * bias-word matcher over the joined transcript and reports a hit through the matcher's
     * handler, sometimes with a vibration. It resets the matcher when the utterance is finalized
     * and, when the flag allows, mirrors the text into the layout's content description.
     */
    @Override
    public final void onTranscriptionResult(AudioSource recognizerKind, List list, TranscriptUpdateType updateType) {
        if (!isDestroyed() && recognizerKind == AudioSource.DEVICE_DEFAULT) {
            CharSequence transcript = SoundEventRegistry.joinTranscripts(list);
            BiasWordMatcher matcher = biasWordMatcher;
            String text = transcript.toString();
            // Empty text and text equal to the last one seen are skipped, so repeated partial
            // results do not rerun the search.
            if (text.length() > 0) {
                CharSequence lastText = matcher.lastText;
                if (lastText == null || !lastText.toString().contentEquals(text)) {
                    matcher.lastText = transcript;
                    int length = text.length();
                    int searchStart = matcher.searchStart;
                    // When the new text is shorter than the saved search start, searching restarts
                    // from 0. For example, searchStart 40 with a new 30-character text becomes 0.
                    if (length < searchStart) {
                        matcher.searchStart = 0;
                        searchStart = 0;
                    }
                    Matcher keywordMatcher = matcher.keywordMatcher;
                    int end;
                    // The compiled keyword regex is tried first, starting at searchStart. On a
                    // hit, the matched word is stripped of every character from the listed Hangul,
                    // CJK, Hiragana and Katakana Unicode blocks, normalized and kept, and end
                    // points just past the match.
                    if (keywordMatcher != null) {
                        keywordMatcher.reset(text);
                        if (matcher.keywordMatcher.find(searchStart)) {
                            matcher.lastMatchedWord = PreferenceUtils.normalizeKeyword(matcher.keywordMatcher.group()
                                    .replaceAll("[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1}",
                                    ""));
                            end = matcher.keywordMatcher.end();
                        } else {
                            end = -1;
                        }
                    } else {
                        end = -1;
                    }
                    boolean keywordFound;
                    // Without a regex hit, the keyword lists are scanned only for supported
                    // scripts, primary keywords before alert keywords. The first hit moves
                    // searchStart to its index.
                    if (end == -1) {
                        keywordFound = false;
                        if (ScriptDetector.isSupportedScript(text)) {
                            Iterator iterator = matcher.primaryKeywords.iterator();
                            while (iterator.hasNext()) {
                                KeywordPattern keyword = (KeywordPattern) iterator.next();
                                int index = matcher.findKeyword(matcher.searchStart, text, keyword);
                                if (index != -1) {
                                    matcher.searchStart = index;
                                    keywordFound = true;
                                    break;
                                }
                            }
                            if (!keywordFound) {
                                Iterator alertIterator = matcher.alertKeywords.iterator();
                                while (alertIterator.hasNext()) {
                                    KeywordPattern keyword = (KeywordPattern) alertIterator.next();
                                    int index = matcher.findKeyword(matcher.searchStart, text, keyword);
                                    if (index != -1) {
                                        matcher.searchStart = index;
                                        keywordFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // For example, a 120-character text with searchStart 10 and no hit moves
                        // searchStart to 70, while a searchStart of 90 stays 90.
                        if (!keywordFound) {
                            // Only the last 50 characters are searched again on the next update.
                            matcher.searchStart = Math.max(matcher.searchStart, text.length() - 50);
                        }
                    } else {
                        matcher.searchStart = end;
                        keywordFound = true;
                    }
                    // On any hit, message 2 goes to the matcher's handler. The device also
                    // vibrates once, but only when some alert keyword passes SwitchablePredicate
                    // kind 5.
                    if (keywordFound) {
                        if (matcher.alertKeywords.stream().anyMatch(new SwitchablePredicate(matcher, 5))) {
                            matcher.vibrator.vibrate(VibrationEffect.createOneShot(BiasWordMatcher.VIBRATION_DURATION.toMillis(), -1));
                        }
                        matcher.handler.sendEmptyMessage(2);
                    }
                }
            }
            // A finalized result clears the matcher's search start and last text, so the next
            // utterance is searched from its beginning.
            if (updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
                matcher.searchStart = 0;
                matcher.lastText = null;
            }
            // Behind a flag, the layout's content description becomes the joined transcript, which
            // accessibility services read.
            if (FlagsWrapper.isContentDescriptionEnabled()) {
                this.textFlowLayout.setContentDescription(transcript);
            }
        }
    }

    /**
     * Logs user action 83, then starts the translate intent if some activity resolves it. An
     * ActivityNotFoundException thrown at start is still caught and logged, and the case where no
     * activity resolves is only logged at info level.
     */
    @Override
    public final void onTranslateActivated(String text) {
        asrEventLogger.logUserAction(83);
        Intent intent = AppUtils.createTranslateIntent(this, text);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atSevere()).withCause(e))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                        "onTranslateActivated", 2711, "MainActivity.java"))
                        .log("ActivityNotFoundException when starting intent");
                return;
            }
        }
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity", "onTranslateActivated",
                2714, "MainActivity.java")).log("Failed to find an activity to start the translate intent");
    }

    /**
     * Scrolls to the end only when the layout reports that it is scrolled up.
     */
    @Override
    public final void onScrollToBottom() {
        if (textFlowLayout.isScrolledUp()) {
            textFlowLayout.scrollToBottom();
        }
    }

    /**
     * Rebuilds the detection and ASR settings from preferences and flags and pushes them into the
     * engine's current recognizer. It then restarts the recognizer pool so they take effect and
     * records the speech config with the logger. onCreate calls it after audioEngine is set, and
     * several preference changes call it again.
     */
    public final void updateRecognizerSettings() {
        SpeechConfig speechConfig = resolveSpeechConfig();
        ScribeAudioEngine engine = this.audioEngine;
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = AppPreferences.get(applicationContext);
        // Partial results are on in experimental mode or when their preference, defaulting to a
        // resource, is set. legacyPartialResults reads a second preference the same way.
        boolean partialResults = ResponseStoreHolder.isExperimentalModeEnabled(applicationContext)
                || sharedPreferences.getBoolean(applicationContext.getString(2131952860),
                applicationContext.getResources().getBoolean(2131034166));
        Context legacyContext = getApplicationContext();
        boolean legacyPartialResults = AppPreferences.get(legacyContext)
                .getBoolean(legacyContext.getResources().getString(2131952862),
                legacyContext.getResources().getBoolean(2131034167));
        Context endpointContext = getApplicationContext();
        ProtoBuilder detectionBuilder = DetectionConfig.DEFAULT_INSTANCE.createBuilder();
        DetectionConfig detectionConfig;
        // When the stored endpointing mode equals the string checked first, the endpointer is
        // turned off. Any other mode turns it on with cut-at-speech-end. If that mode matches one
        // of the listed strings, its sensitivity is also set with presence bit 2; a mode matching
        // none keeps the endpointer on with no sensitivity.
        if (!endpointContext.getString(2131952809).equals(ResponseStoreHolder.getEndpointingMode(endpointContext))) {
            String endpointingMode = ResponseStoreHolder.getEndpointingMode(endpointContext);
            detectionBuilder.copyOnWrite();
            DetectionConfig enabledConfig = (DetectionConfig) detectionBuilder.instance;
            enabledConfig.bitField0 |= 1;
            enabledConfig.endpointerEnabled = true;
            detectionBuilder.copyOnWrite();
            DetectionConfig cutConfig = (DetectionConfig) detectionBuilder.instance;
            cutConfig.bitField0 |= 4;
            cutConfig.cutAtSpeechEnd = true;
            if (endpointingMode.equals(endpointContext.getString(2131952806))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 6600;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952807))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 8850;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952799))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 12650;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952800))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 14250;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952801))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 15850;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952802))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 18250;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952803))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 19850;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952804))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 23050;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952805))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 23850;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952808))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 1;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952811))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 12000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952812))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 16000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952813))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 24000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952814))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 32000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952815))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 64000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952816))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 96000;
                modeConfig.bitField0 |= 2;
            } else if (endpointingMode.equals(endpointContext.getString(2131952810))) {
                detectionBuilder.copyOnWrite();
                DetectionConfig modeConfig = (DetectionConfig) detectionBuilder.instance;
                modeConfig.endpointerSensitivity = 128000;
                modeConfig.bitField0 |= 2;
            }
            detectionConfig = (DetectionConfig) detectionBuilder.build();
        } else {
            detectionBuilder.copyOnWrite();
            DetectionConfig disabledConfig = (DetectionConfig) detectionBuilder.instance;
            disabledConfig.bitField0 |= 1;
            disabledConfig.endpointerEnabled = false;
            detectionConfig = (DetectionConfig) detectionBuilder.build();
        }
        Context strategyContext = getApplicationContext();
        int stableTextStrategy;
        // With the flag on, the strategy comes from a preference: one string gives 2, another
        // gives 3, and anything else 1. With the flag off, the flag config's strategy is mapped to
        // its number, and 0 becomes 1.
        if (FlagsWrapper.isStableTextStrategyConfigurable()) {
            String strategy = AppPreferences.get(strategyContext)
                    .getString(strategyContext.getString(2131952942), strategyContext.getString(2131952943));
            if (strategy.equals(strategyContext.getString(2131952944))) {
                stableTextStrategy = 2;
            } else if (strategy.equals(strategyContext.getString(2131952946))) {
                stableTextStrategy = 3;
            } else {
                stableTextStrategy = 1;
            }
        } else {
            int flagLevel = FlagDefaults.DEFAULT_LEVEL;
            stableTextStrategy = EnumNumbers.stableTextStrategyOf(ScribeFlags.INSTANCE.get().stableTextConfig().strategy);
            if (stableTextStrategy == 0) {
                stableTextStrategy = 1;
            }
        }
        int flagLevel = FlagDefaults.DEFAULT_LEVEL;
        // The detection settings are stored on the engine first because both recognizer branches
        // below read them from there.
        engine.detectionSettings = SpeechRequestBuilder.buildDetectionSettings(partialResults, legacyPartialResults, detectionConfig,
                stableTextStrategy);
        RecognizerPool pool = engine.recognizerPool;
        SessionFactory recognizer = pool.recognizer;
        // A HybridRecognizer gets its config rebuilt twice: first with the detection settings (bit
        // 1), which also go to its detector with the default instance standing in for null, then
        // with the ASR settings (bit 2). The service switcher changes service only when the
        // resolved old and new types differ, with a null type counting as SSBG_AGSA. SSBG_GRPC
        // selects gRPC and any other type the default.
        if (recognizer instanceof HybridRecognizer) {
            engine.asrSettings = SpeechRequestBuilder.buildAsrSettings(speechConfig, legacyPartialResults, stableTextStrategy);
            DetectionSettings detectionSettings = engine.detectionSettings;
            HybridRecognizer hybridRecognizer = (HybridRecognizer) recognizer;
            ProtoBuilder detectionConfigBuilder = hybridRecognizer.config.toBuilder();
            detectionConfigBuilder.copyOnWrite();
            ModelConfig detectionModelConfig = (ModelConfig) detectionConfigBuilder.instance;
            detectionModelConfig.detectionSettings = detectionSettings;
            detectionModelConfig.bitField0 |= 1;
            hybridRecognizer.config = (ModelConfig) detectionConfigBuilder.build();
            DetectionAware detector = hybridRecognizer.detector;
            DetectionSettings currentDetectionSettings = hybridRecognizer.config.detectionSettings;
            detector.updateDetectionSettings(currentDetectionSettings == null ? DetectionSettings.DEFAULT_INSTANCE : currentDetectionSettings);
            AsrSettings asrSettings = engine.asrSettings;
            ProtoBuilder asrConfigBuilder = hybridRecognizer.config.toBuilder();
            asrConfigBuilder.copyOnWrite();
            ModelConfig asrModelConfig = (ModelConfig) asrConfigBuilder.instance;
            asrModelConfig.asrSettings = asrSettings;
            asrModelConfig.bitField0 |= 2;
            hybridRecognizer.config = (ModelConfig) asrConfigBuilder.build();
            ServiceSwitcher switcher = hybridRecognizer.serviceSwitcher;
            AsrSettings newSettings = hybridRecognizer.config.asrSettings;
            if (newSettings == null) {
                newSettings = AsrSettings.DEFAULT_INSTANCE;
            }
            AsrSettings oldSettings = switcher.asrSettings;
            switcher.asrSettings = newSettings;
            SpeechConfig oldService = SpeechConfig.forNumber(oldSettings.serviceType);
            SpeechConfig oldResolved = oldService == null ? SpeechConfig.SSBG_AGSA : oldService;
            int newServiceType = newSettings.serviceType;
            SpeechConfig newService = SpeechConfig.forNumber(newServiceType);
            if (oldResolved != (newService == null ? SpeechConfig.SSBG_AGSA : newService)) {
                SpeechConfig switchedService = SpeechConfig.forNumber(newServiceType);
                if ((switchedService == null ? SpeechConfig.SSBG_AGSA : switchedService) == SpeechConfig.SSBG_GRPC) {
                    switcher.useGrpc();
                } else {
                    switcher.useDefault();
                }
            }
            RecognizerHolder holder = hybridRecognizer.holder;
            AsrSettings holderSettings = hybridRecognizer.config.asrSettings;
            holder.asrSettings = holderSettings == null ? AsrSettings.DEFAULT_INSTANCE : holderSettings;
        } else {
            ((DetectionAware) recognizer).updateDetectionSettings(engine.detectionSettings);
        }
        // Restarting the pool makes the new settings apply. A recognizer that is not a
        // HybridRecognizer is cast to DetectionAware above and receives only the detection
        // settings.
        pool.restart();
        asrEventLogger.setSpeechConfig(speechConfig);
    }

    /**
     * Does nothing while the controller forbids clearing. Otherwise it shows the overlay when
     * there was text, clears the transcript, and asks the voice trigger to stop, stopping and
     * releasing its session if it is listening. It then resets an active broadcast and the
     * controller state, and counts the clear for endConversation.
     */
    public final void clearTranscript() {
        if (transcriptionController.isClearDisabled()) {
            return;
        }
        if (textFlowLayout.getTranscript().text.length() > 0) {
            transcriptOverlayController.show();
        }
        transcriptionController.clear();
        VoiceTriggerController voiceTrigger = voiceTriggerController;
        voiceTrigger.stopRequested.set(true);
        if (voiceTrigger.session != null && Objects.equals(voiceTrigger.listening.getValue(), Boolean.TRUE)) {
            voiceTrigger.session.stopListening();
            voiceTrigger.session.release();
        }
        if (broadcastModeEnabled && broadcastModeController.isEnabled()) {
            broadcastModeController.reset();
        }
        transcriptionController.resetState();
        asrEventLogger.clearTranscriptCount++;
    }

    /**
     * Opens a logger conversation and logs the session's settings: language, pack version, text
     * size, theme, noise suppression, sound events, type-back, auto-start, TTS source,
     * multi-window and screen layout. The language gets "_offline" appended when it is ready and
     * offline mode is on, as in "en-US_offline". endConversation's checks rely on the conversation
     * begun here, and languageListener is added last.
     */
    public final void startConversation() {
        String stableTextStrategy = preferences.getString(getString(2131952942), getString(2131952943));
        AsrEventLogger eventLogger = asrEventLogger;
        // Under the logger's lock the session is reset, the opening timer started and the
        // conversation begun, so other code holding that lock sees either none or all of this
        // setup.
        synchronized (eventLogger.lock) {
            eventLogger.resetSession();
            eventLogger.startTimer(eventLogger.openingTimer);
            eventLogger.putSessionTag("scribe_permanent_user", Boolean.toString(ConversationStats.isPermanentUser(eventLogger.context)));
            eventLogger.putSessionTag("stable_text_strategy", stableTextStrategy);
            eventLogger.conversationActive = true;
            eventLogger.beginConversation();
        }
        AsrEventLogger sessionLogger = asrEventLogger;
        String languageTag = this.languageHolder.localeTag;
        ProtoBuilder sessionBuilder = sessionLogger.sessionInfoBuilder;
        sessionBuilder.copyOnWrite();
        SessionLanguageInfo sessionInfo = (SessionLanguageInfo) sessionBuilder.instance;
        SessionLanguageInfo defaultSessionInfo = SessionLanguageInfo.DEFAULT_INSTANCE;
        sessionInfo.bitField0 |= 1;
        sessionInfo.languageCode = languageTag;
        sessionLogger.putSessionTag("active_language", languageTag);
        logTranscriptionMode();
        boolean isPrimaryLanguage = this.languageHolder.localeTag.equals(LanguageLocaleUtils.getPrimaryLanguagePreference(this));
        int landscapeLayout = 2;
        // The pack version comes from slot 1 when the active tag equals the primary language
        // preference, and from slot 2 otherwise.
        String languagePackVersion = isPrimaryLanguage ? getLanguagePackVersion(1) : getLanguagePackVersion(2);
        String asrLanguage = this.languageHolder.localeTag;
        if (recognitionModeController.languageReady && ResponseStoreHolder.isOfflineModeEnabled(getApplicationContext())) {
            asrLanguage = String.valueOf(asrLanguage).concat("_offline");
        }
        ProtoBase defaultMessage = SettingsMessage.DEFAULT_INSTANCE;
        ProtoBuilder languageBuilder = defaultMessage.createBuilder();
        languageBuilder.copyOnWrite();
        SettingsMessage languageMessage = (SettingsMessage) languageBuilder.instance;
        languageMessage.eventCase = 14;
        languageMessage.event = asrLanguage;
        sessionLogger.logProto(languageBuilder);
        sessionLogger.logEvent(new MultiAction(asrLanguage, languagePackVersion, 4));
        ActivityCallback callback = this.fontScaleCallback;
        float textSize = FontScaleSetting.INSTANCE.getTextSize(this);
        ((MainActivity) callback.activity).asrEventLogger.setFontScale(textSize, 2);
        // The theme is logged as 3 in night mode and as 2 otherwise.
        int themeMode = !SoundEventRegistry.isNightMode(this) ? 2 : 3;
        sessionLogger.logEvent(new IntAction(themeMode, 6));
        SharedPreferences sharedPreferences = preferences;
        String noiseSuppressionKey = getString(2131952967);
        int ttsSourceValue = 0;
        boolean noiseSuppressionEnabled = sharedPreferences.getBoolean(noiseSuppressionKey, false);
        sessionLogger.logEvent(new FlagAction(noiseSuppressionEnabled, 3));
        boolean soundEventsEnabled = preferences.getBoolean(getString(2131952930), true);
        sessionLogger.logEvent(new FlagAction(soundEventsEnabled, 7));
        boolean typeBackDefault = preferences.getBoolean(getString(2131952896), getResources().getBoolean(2131034172));
        ProtoBuilder typeBackBuilder = defaultMessage.createBuilder();
        typeBackBuilder.copyOnWrite();
        SettingsMessage typeBackMessage = (SettingsMessage) typeBackBuilder.instance;
        typeBackMessage.eventCase = 37;
        typeBackMessage.event = typeBackDefault;
        sessionLogger.logProto(typeBackBuilder);
        sessionLogger.logEvent(new FlagAction(typeBackDefault, 4));
        boolean autoStartEnabled = ResponseStoreHolder.isAutoStartEnabled(this);
        ProtoBuilder autoStartBuilder = defaultMessage.createBuilder();
        autoStartBuilder.copyOnWrite();
        SettingsMessage autoStartMessage = (SettingsMessage) autoStartBuilder.instance;
        autoStartMessage.eventCase = 39;
        autoStartMessage.event = autoStartEnabled;
        sessionLogger.logProto(autoStartBuilder);
        sessionLogger.logEvent(new FlagAction(autoStartEnabled, 0));
        // Without a controller the TTS source stays 0, and with a controller but no TTS it is 1.
        // Otherwise it is parsed from the active voice name or, when that name is empty, from the
        // stored setting for the requested voice id, or the active id when the requested one is
        // -1. Only values other than 0 and 1 are kept and sent to the logger.
        AudioTranscriptionController controller = transcriptionController;
        if (controller != null) {
            TtsController tts = controller.ttsController;
            if (tts != null) {
                if (!TextUtils.isEmpty(tts.activeVoiceName)) {
                    ttsSourceValue = LanguageLabelHelper.parseSource(tts.activeVoiceName);
                } else {
                    int selectedIndex = tts.requestedVoiceId;
                    int languageIndex = selectedIndex == -1 ? tts.activeVoiceId : selectedIndex;
                    Context ttsContext = tts.context;
                    String sourceKey = ttsContext.getApplicationContext().getString(2131952966, Integer.valueOf(languageIndex));
                    ttsSourceValue = LanguageLabelHelper.parseSource(AppPreferences.get(ttsContext.getApplicationContext()).getString(sourceKey, ""));
                }
            } else {
                ttsSourceValue = 1;
            }
        }
        if (ttsSourceValue != 0 && ttsSourceValue != 1) {
            sessionLogger.setTtsSource(ttsSourceValue);
            ttsSource = ttsSourceValue;
        } else {
            ttsSource = 1;
        }
        boolean inMultiWindowMode = isInMultiWindowMode();
        sessionLogger.logEvent(new FlagAction(inMultiWindowMode, 2));
        // Pack status is logged here only when on-device recognition is unavailable.
        if (!RecognizerType.isOnDeviceAvailable(this)) {
            logLanguagePackStatus();
        }
        // The screen layout is logged as 2 in landscape and as 3 otherwise.
        sessionLogger.setScreenLayout(!ScribeUtils.isLandscape(this) ? 3 : landscapeLayout);
        Optional flagOverrides = FlagsWrapper.overrides;
        int flagLevel = FlagDefaults.DEFAULT_LEVEL;
        FlagsWrapper.ensureLoaded();
        LanguagePreferencesManager holder = this.languageHolder;
        ActivityCallback listener = this.languageListener;
        holder.listeners.add(listener);
    }

    /**
     * Begins the logger conversation before any audio starts, then starts recording and attaches,
     * per audio source, the controller's transcription listeners plus the result, level, loudness
     * and audio-level callbacks. A failed startRecording only logs error code 19, and the
     * listeners are attached anyway. stopTranscription undoes each of these steps.
     */
    public final void startTranscription() {
        startConversation();
        recognitionModeController.offlineUnavailable.observe(this, modeObserver);
        if (!this.audioEngine.startRecording(RecognizerType.SCRIBE)) {
            AsrEventLogger.getInstance().logErrorCode(19);
        }
        for (AudioSource recognizerKind : (Set<AudioSource>) transcriptionController.getTranscriptionListeners().keySet()) {
            this.audioEngine.addTranscriptionListener(recognizerKind, transcriptionController.getTranscriptionListener(recognizerKind));
        }
        ScribeAudioEngine engine = this.audioEngine;
        engine.addResultListener(transcriptionResultListener);
        engine.setLevelListener(this);
        engine.addLoudnessListener(dimScreenController);
        engine.audioLevelCallback = Optional.of(audioLevelCallback);
        // soundsToVibro listens only while the sound event list setting is on; stopTranscription
        // checks the same setting before removing it.
        if (ResponseStoreHolder.isSoundEventListEnabled(getApplicationContext())) {
            this.audioEngine.addLoudnessListener(soundsToVibro);
        }
        // Sound consumers follow the current sound-events setting, and the latency tracker starts
        // collecting samples that stopTranscription later averages.
        setSoundEventsEnabled(ResponseStoreHolder.isSoundEventsEnabled(getApplicationContext()));
        this.audioEngine.latencyTracker.setActive(true);
    }

    /**
     * While another app captures the audio for a broadcast, this screen stops its own
     * transcription and listeners (BroadcastModeDispatcher); registerObservers starts them again.
     */
    public final void unregisterObservers() {
        stopTranscription();
    }

    public final void registerObservers() {
        startTranscription();
    }

    /** Closes type-back input when it is open (the recognition bar's stopListening). */
    public final void stopListening() {
        if (recognitionBarController != null) {
            recognitionBarController.stopListening();
        }
    }

    /**
     * Undoes startTranscription. It stops recording if running, detaches the listeners and
     * consumers, and ends the conversation. It then logs why audio ended and the average latency,
     * and stops observing offlineUnavailable. onStop and unregisterObservers call it.
     */
    public final void stopTranscription() {
        if (this.audioEngine.isRecording()) {
            this.audioEngine.stopRecording(RecognizerType.SCRIBE);
        }
        for (AudioSource recognizerKind : (Set<AudioSource>) transcriptionController.getTranscriptionListeners().keySet()) {
            this.audioEngine.removeTranscriptionListener(recognizerKind, transcriptionController.getTranscriptionListener(recognizerKind));
        }
        ScribeAudioEngine engine = this.audioEngine;
        engine.removeResultListener(transcriptionResultListener);
        engine.clearLevelListener();
        engine.removeLoudnessListener(dimScreenController);
        engine.audioLevelCallback = Optional.empty();
        if (ResponseStoreHolder.isSoundEventListEnabled(getApplicationContext())) {
            this.audioEngine.removeLoudnessListener(soundsToVibro);
        }
        setSoundEventsEnabled(false);
        endConversation();
        AudioSettings audioStatus = ScribeUtils.getLastAudioStatus(getApplicationContext());
        AsrEventLogger eventLogger = asrEventLogger;
        int statusCode = audioStatus.channelCount;
        int endReason;
        // Maps the last audio status code to an end reason: 3 or 4 gives 5, 7 gives 3, 11 or 22
        // gives 4, 15 gives 2, and anything else 1. The proto stores the reason minus one, and
        // both events are logged only after at least one second of conversation.
        if (statusCode == 3 || statusCode == 4) {
            endReason = 5;
        } else if (statusCode == 7) {
            endReason = 3;
        } else if (statusCode == 11 || statusCode == 22) {
            endReason = 4;
        } else if (statusCode == 15) {
            endReason = 2;
        } else {
            endReason = 1;
        }
        BaseDuration conversationDuration = eventLogger.getConversationDuration();
        if (conversationDuration.getMillis() / 1000L > 0L) {
            ProtoBuilder builder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            SettingsMessage message = (SettingsMessage) builder.instance;
            message.event = endReason - 1;
            message.eventCase = 5;
            eventLogger.logProto(builder);
            eventLogger.logEvent(new EndReasonAction(endReason, conversationDuration, 1));
        }
        LatencyTracker latencyTracker = this.audioEngine.latencyTracker;
        latencyTracker.setActive(false);
        // The tracker is made inactive before its samples are averaged in millis and truncated to
        // a long. With no samples the average is 0 and nothing is logged.
        BaseDuration averageLatency = org.joda.time.Duration.millis((long) latencyTracker.getSamples().stream()
                .mapToDouble(new DoubleExtractor(0)).average().orElse(0.0));
        if (averageLatency.getMillis() > 0L) {
            AsrEventLogger.getInstance().logEvent(new ObjectAction(averageLatency, 12));
        }
        RecognitionModeController modeController = recognitionModeController;
        Observer observer = this.modeObserver;
        modeController.offlineUnavailable.removeObserver(observer);
    }

    /**
     * Picks the one network banner to show. When connected, it starts a silent pack download if
     * one is required, else shows the download prompt while a download is suggested and the stored
     * prompt counter is at most 3, else hides all banners. When offline, it shows the on-device
     * banner while on-device recognition is in use, else the limited-connectivity banner, else the
     * sound-events or plain no-network banner depending on soundEventsEnabled.
     */
    public final void updateNetworkMessage() {
        boolean soundEventsEnabled = ResponseStoreHolder.isSoundEventsEnabled(this);
        boolean connected = audioEngine.networkMonitor.isConnected();
        boolean onDeviceActive;
        if (RecognizerType.isOnDeviceAvailable(getApplicationContext()) && modelSelectionMode != ModelSelectionMode.CLOUD_ONLY) {
            onDeviceActive = true;
        } else {
            onDeviceActive = false;
        }
        boolean downloadSuggested;
        // offlineState 2 is what makes downloadSuggested true.
        if (offlineSettingsManager.offlineState == 2) {
            downloadSuggested = true;
        } else {
            downloadSuggested = false;
        }
        boolean silentDownloadRequired;
        // A silent download is considered only while the activity is resumed, offline mode is on,
        // Wi-Fi is connected and the gRPC service is selected. It is required when the primary or
        // secondary language supports offline use and its pack is not among the downloaded ones.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            OfflineSettingsManager manager = offlineSettingsManager;
            Context context = manager.context;
            boolean offlineEnabled = ResponseStoreHolder.isOfflineModeEnabled(context);
            boolean wifiConnected = manager.connectivity.isWifiConnectedWithNetwork();
            SpeechConfig speechConfig = RecognizerType.getSpeechConfig(context);
            SpeechConfig grpcConfig = SpeechConfig.SSBG_GRPC;
            GoogleLogger.Api log = (GoogleLogger.Api) ((GoogleLogger.Api) OfflineSettingsManager.logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/offline/OfflineSettingsManager",
                    "requireSilentDownloadLanguage", 394, "OfflineSettingsManager.java");
            Boolean offlineEnabledValue = offlineEnabled;
            Boolean wifiConnectedValue = wifiConnected;
            boolean silentDownloadSupported;
            if (speechConfig == grpcConfig) {
                silentDownloadSupported = true;
            } else {
                silentDownloadSupported = false;
            }
            log.log("requireSilentDownloadLanguage: isOfflineOptionEnabled: %s, isWifiConnectedWithNetwork: %s, isSilentDownloadSupported: %s",
                    offlineEnabledValue, wifiConnectedValue, silentDownloadSupported);
            if (offlineEnabled && wifiConnected && silentDownloadSupported) {
                SpeechLanguageState primaryState = manager.primaryLanguageState;
                if (primaryState == null || !primaryState.isOfflineSupported()
                        || manager.getDownloadedLanguages().contains(manager.primaryLanguageState.locale.toLanguageTag())) {
                    SpeechLanguageState secondaryState = manager.secondaryLanguageState;
                    if (secondaryState == null || !secondaryState.isOfflineSupported()
                            || manager.getDownloadedLanguages().contains(manager.secondaryLanguageState.locale.toLanguageTag())) {
                        silentDownloadRequired = false;
                    } else {
                        silentDownloadRequired = true;
                    }
                } else {
                    silentDownloadRequired = true;
                }
            } else {
                silentDownloadRequired = false;
            }
        } else {
            silentDownloadRequired = false;
        }
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity", "updateNetworkMessage",
                528, "MainActivity.java")).log("soundEventsEnabled=%b, connected=%b, onDeviceActive=%b, downloadSuggested=%b, silentDownloadRequired=%b", soundEventsEnabled, connected, onDeviceActive, downloadSuggested, silentDownloadRequired);
        if (connected) {
            // Each slot with offline support has its download preference set to false and is
            // queued for download, and the language list is refreshed before the network banners
            // are hidden.
            if (silentDownloadRequired) {
                OfflineSettingsManager manager = offlineSettingsManager;
                SpeechLanguageState primaryState = manager.primaryLanguageState;
                if (primaryState != null && primaryState.isOfflineSupported()) {
                    manager.downloadPreferences.put(primaryState.locale.toLanguageTag(), Boolean.FALSE);
                    manager.downloader.download(manager.primaryLanguageState.locale.toLanguageTag());
                }
                SpeechLanguageState secondaryState = manager.secondaryLanguageState;
                if (secondaryState != null && secondaryState.isOfflineSupported()) {
                    manager.downloadPreferences.put(secondaryState.locale.toLanguageTag(), Boolean.FALSE);
                    manager.downloader.download(manager.secondaryLanguageState.locale.toLanguageTag());
                }
                manager.refreshLanguages();
                hideNetworkBanners();
                return;
            }
            Context applicationContext = getApplicationContext();
            Duration usageInterval = ScribeUtils.USAGE_INTERVAL;
            // The prompt is hidden once the stored counter exceeds 3, so a value of 4 hides it.
            // TaskRunnable kinds 8 and 9 are the prompt banner's two actions.
            if (!downloadSuggested || AppPreferences.get(applicationContext).getInt(applicationContext.getString(2131952842), 0) > 3) {
                hideNetworkBanners();
                return;
            }
            this.bannerController.showWithActions(ResponseStoreHolder.isMeteredDownloadAllowed(getApplicationContext())
                    ? BannerController.OFFLINE_DOWNLOAD_PROMPT_METERED : BannerController.OFFLINE_DOWNLOAD_PROMPT,
                    new TaskRunnable(this, 8), new TaskRunnable(this, 9));
            return;
        }
        if (onDeviceActive) {
            this.bannerController.show(BannerController.ON_DEVICE_ACTIVE);
            return;
        }
        boolean limitedConnectivity = audioEngine.networkMonitor.hasLimitedConnectivity();
        BannerController banners = this.bannerController;
        if (limitedConnectivity) {
            banners.show(BannerController.LIMITED_CONNECTIVITY);
            return;
        }
        banners.show(soundEventsEnabled ? BannerController.NO_NETWORK_SOUND_EVENTS : BannerController.NO_NETWORK);
    }

    /**
     * Shows or hides the offline-mode prompt and notice, and enabling offline mode marks the
     * notice as shown. Once the notice has been shown, the prompt is hidden unless offline is
     * available, off and prompts are enabled. The notice is hidden when offline is unavailable or
     * already on. Before the notice has been shown, available-but-off shows the prompt with two
     * actions or, without prompts, the notice, which is then marked shown and logged.
     */
    public final void updateOfflineBanner() {
        int offlineState = offlineSettingsManager.offlineState;
        boolean offlineEnabled = ResponseStoreHolder.isOfflineModeEnabled(getApplicationContext());
        boolean offlineAvailable = offlineState == 1;
        boolean showNotice = offlineAvailable && !offlineEnabled;
        if (offlineEnabled && !ResponseStoreHolder.isOfflineNoticeShown(getApplicationContext())) {
            ResponseStoreHolder.markOfflineNoticeShown(getApplicationContext());
        }
        if (ResponseStoreHolder.isOfflineNoticeShown(getApplicationContext())) {
            if (!offlineAvailable || offlineEnabled || !offlinePromptEnabled) {
                this.bannerController.hide(BannerController.OFFLINE_MODE_PROMPT);
            }
            if (!offlineAvailable || offlineEnabled) {
                this.bannerController.hide(BannerController.OFFLINE_MODE_NOTICE);
                return;
            }
        } else if (showNotice) {
            boolean promptEnabled = offlinePromptEnabled;
            BannerController banners = this.bannerController;
            if (promptEnabled) {
                banners.showWithActions(BannerController.OFFLINE_MODE_PROMPT, new TaskRunnable(this, 14), new TaskRunnable(this, 15));
                return;
            }
            banners.show(BannerController.OFFLINE_MODE_NOTICE);
            ResponseStoreHolder.markOfflineNoticeShown(getApplicationContext());
            asrEventLogger.logOfflineNotice(2);
        }
    }

    /**
     * The tag of the language chosen for a slot (1 first, 2 second), as recorded with the metrics;
     * an empty slot gives the disabled option's label.
     */
    public final String getLanguageNameForSlot(int slot) {
        return languageHolder.getSelectedLanguage(slot).label;
    }

    /**
     * Called when the bias words or the language packs change. The first commit calls it from
     * those two places without a body of its name, and updateOfflineBanner is the one method of
     * this screen it calls from nowhere: this is that banner's update.
     */
    public final void updateMicrophoneStatus() {
        updateOfflineBanner();
    }

    /**
     * The warning snackbar shows only while the device is overheated and type-back is active,
     * meaning enabled, with the keyboard visible and the signboard focused. Otherwise every queued
     * copy of that text is dropped and, if the warning is on screen, it is dismissed and the next
     * queued message is shown.
     */
    public final void updateThermalWarningVisibility() {
        RecognitionBarController barController = this.recognitionBarController;
        boolean typeBackEnabled = barController != null && barController.isTypeBackEnabled();
        SignboardController signboard = this.signboardController;
        boolean keyboardVisible = signboard != null && signboard.isKeyboardVisible();
        boolean typeBackActive = signboard != null && typeBackEnabled && keyboardVisible
                && Objects.equals(signboard.hasFocus.getValue(), Boolean.TRUE);
        if (isThrottledDueToOverheat && typeBackActive) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                    "updateThermalWarningVisibility", 2947, "MainActivity.java"))
                    .log("Critical/Severe device temperature detected.");
            snackbarQueue.show(getString(2131952732), 1);
            return;
        }
        SnackbarManager2 queue = snackbarQueue;
        CharSequence warningText = getString(2131952732);
        if (warningText != null) {
            String warning = warningText.toString();
            Set pendingMessages = queue.queue;
            pendingMessages.removeIf(new SwitchablePredicate(warning, 7));
            TextMessage currentMessage = queue.current;
            if (currentMessage != null) {
                CharSequence currentText = currentMessage.text;
                if (currentText != null && warning.contentEquals(currentText)) {
                    Snackbar snackbar = queue.currentBar;
                    queue.current = null;
                    queue.currentBar = null;
                    // The queue's callback is detached before dismissing, so the dismissal does
                    // not call back into the queue; the next queued message is then shown here
                    // directly.
                    if (snackbar != null) {
                        snackbar.removeCallback(queue.callback);
                        snackbar.dismiss();
                    }
                    if (!pendingMessages.isEmpty()) {
                        TextMessage nextMessage = (TextMessage) pendingMessages.iterator().next();
                        pendingMessages.remove(nextMessage);
                        queue.show(nextMessage.text, nextMessage.duration);
                    }
                }
            }
        }
    }

    /**
     * True only when the recognition bar exists and its panel fragment is present and visible.
     */
    public final boolean isBottomSheetVisible() {
        RecognitionBarController barController = this.recognitionBarController;
        if (barController == null) {
            return false;
        }
        PanelFragment fragment = barController.getVisibleFragment();
        return fragment != null && fragment.isVisible();
    }

    /**
     * Display mode 3 in experimental mode, else 2 when its preference (defaulting to a resource)
     * is on, else 1.
     */
    final int getTranscriptDisplayMode() {
        if (ResponseStoreHolder.isExperimentalModeEnabled(this)) {
            return 3;
        }
        if (preferences.getBoolean(getString(2131952927), getResources().getBoolean(2131034182))) {
            return 2;
        }
        return 1;
    }

    /**
     * Any state other than 1 hides the transcript overlay and, once it exists, the bottom bar.
     */
    @Override
    public final void onTranscriptionStateChanged(int state) {
        if (state != 1) {
            transcriptOverlayController.hide();
            BottomBarLayoutController controller = this.bottomBarLayoutController;
            if (controller != null) {
                controller.hideBar();
            }
        }
    }

    @Override
    public final void onTranscriptionIdle() {}

    /**
     * When a pack becomes ready, the voice models are refreshed from the manager's full set of
     * language statuses.
     */
    @Override
    public final void onLanguagePackReady(Locale locale) {
        recognitionModeController.updateVoiceModels(offlineSettingsManager.getLanguageStatuses());
    }

    @Override
    public final void onLanguagePackFailed(Locale locale, LanguagePackDownloadError error) {}

    /**
     * Only the first channel of each array is passed on. The values travel in a pooled Message
     * with code 1, so LoudnessHandler updates the views on its own thread.
     */
    @Override
    public final void onLoudnessChanged(float[] instantaneousLevels, float[] backgroundLevels) {
        Message message = Message.obtain();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putFloat("instantaneousLevel", instantaneousLevels[0]);
        bundle.putFloat("backgroundLevel", backgroundLevels[0]);
        message.setData(bundle);
        loudnessHandler.sendMessage(message);
    }

    /**
     * Updates the voice models, posts DispatchRunnable2 kind 16 to the main thread, and logs the
     * pack status.
     */
    @Override
    public final void onLanguagePacksChanged(Map map) {
        recognitionModeController.updateVoiceModels(map);
        MainThread.post(new DispatchRunnable2(this, 16));
        logLanguagePackStatus();
    }

    /**
     * The dim-screen gesture detector sees touches only while the activity is resumed; every event
     * still goes through the normal dispatch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dimScreenController.gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The recognition bar gets the back press first, then the search banner. If neither consumes
     * it, a screen started from the launcher finishes itself and any other falls back to the
     * default handling.
     */
    @Override
    public final void onBackPressed() {
        if (!recognitionBarController.handleBackPressed() && !searchBannerController.handleBackPressed()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory("android.intent.category.LAUNCHER")) {
                finish();
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * The change time is taken before super runs, and the signboard's cached values are cleared so
     * they are recomputed. The panel and app bar are then re-sized from the new resources, and a
     * visible panel fragment is swapped for a ControlsDialogFragment. After that, dialogs are
     * dismissed and the bars, padding, logged layout and offline dialog catch up.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        lastConfigurationChange = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
        super.onConfigurationChanged(configuration);
        SignboardController signboard = this.signboardController;
        signboard.cachedSignState = null;
        signboard.cachedFocusState = null;
        signboard.cachedLargeText = null;
        signboard.cachedFontScale = null;
        signboard.cachedDensityDpi = null;
        // The panel and app bar are re-laid out only when the signboard's panel view exists. In
        // full-screen mode updateLayout runs; otherwise the dimensions and button constraints are
        // reapplied.
        if (signboard.panelView != null) {
            if (Objects.equals(signboard.fullScreen.getValue(), Boolean.TRUE)) {
                signboard.updateLayout(signboard.isSignLanguageEnabled(), signboard.contentView.getResources().getBoolean(2131034201));
            } else {
                signboard.applyDimensions();
                View rootView = signboard.panelView;
                if (rootView instanceof ConstraintLayout) {
                    signboard.applyButtonConstraints((ConstraintLayout) rootView, signboard.context.getResources().getBoolean(2131034139));
                }
            }
            AppBarLayoutController appBar = signboard.appBarController;
            // Each app bar button, the title and the two toolbar views found by id get the new
            // icon size, text size and minimum touch size, and any of them that is absent is
            // skipped.
            if (appBar != null && appBar.toolbarView != null) {
                AppCompatActivity activity = appBar.activity;
                float dimension = activity.getResources().getDimension(2131167532);
                int iconSize = activity.getResources().getDimensionPixelSize(2131167529);
                int minTouchSize = activity.getResources().getDimensionPixelSize(2131167619);
                MaterialButton backButton = appBar.backButton;
                if (backButton != null) {
                    backButton.setIconSize(iconSize);
                    appBar.backButton.setMinWidth(minTouchSize);
                    appBar.backButton.setMinHeight(minTouchSize);
                }
                MaterialButton settingsButton = appBar.settingsButton;
                if (settingsButton != null) {
                    settingsButton.setIconSize(iconSize);
                    appBar.settingsButton.setMinWidth(minTouchSize);
                    appBar.settingsButton.setMinHeight(minTouchSize);
                }
                MaterialButton searchButton = appBar.searchButton;
                if (searchButton != null) {
                    searchButton.setIconSize(iconSize);
                    appBar.searchButton.setMinWidth(minTouchSize);
                    appBar.searchButton.setMinHeight(minTouchSize);
                }
                MaterialButton shareButton = appBar.shareButton;
                if (shareButton != null) {
                    shareButton.setIconSize(iconSize);
                    appBar.shareButton.setMinWidth(minTouchSize);
                    appBar.shareButton.setMinHeight(minTouchSize);
                }
                TextView titleView = appBar.titleView;
                if (titleView != null) {
                    titleView.setTextSize(0, dimension);
                    appBar.titleView.setMinWidth(minTouchSize);
                    appBar.titleView.setMinHeight(minTouchSize);
                }
                ScribeAppBar scribeAppBar = appBar.appBar;
                if (scribeAppBar != null) {
                    scribeAppBar.setMinimumHeight(minTouchSize);
                }
                View labelView = appBar.toolbarView.findViewById(2131428139);
                if (labelView instanceof TextView) {
                    TextView label = (TextView) labelView;
                    label.setTextSize(0, dimension);
                    label.setMinWidth(minTouchSize);
                    label.setMinHeight(minTouchSize);
                }
                View actionView = appBar.toolbarView.findViewById(2131428143);
                if (actionView instanceof MaterialButton) {
                    MaterialButton button = (MaterialButton) actionView;
                    button.setTextSize(0, dimension);
                    button.setIconSize(iconSize);
                    button.setMinWidth(minTouchSize);
                    button.setMinHeight(minTouchSize);
                } else if (actionView instanceof TextView) {
                    TextView actionText = (TextView) actionView;
                    actionText.setTextSize(0, dimension);
                    actionText.setMinWidth(minTouchSize);
                    actionText.setMinHeight(minTouchSize);
                }
                appBar.refresh();
            }
        }
        RecognitionBarController barController = this.recognitionBarController;
        barController.updateWindowState();
        FragmentManager fragmentHost = barController.activity.getSupportFragmentManager();
        PanelFragment fragment = barController.getVisibleFragment();
        // A visible panel fragment is removed and a ControlsDialogFragment is shown in its place
        // through the same fragment manager.
        if (fragment != null && fragment.isVisible()) {
            FragmentTransaction transaction = fragmentHost.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            new ControlsDialogFragment().show(fragmentHost, ControlsDialogFragment.class.getSimpleName());
        }
        barController.dismissDialogs();
        barController.updateControls();
        this.recognitionBarController.updateLayout();
        updateTextPadding();
        // Orientation 2 is Configuration's landscape value and is logged as 2; any other
        // orientation is logged as 3.
        asrEventLogger.setScreenLayout(configuration.orientation != 2 ? 3 : 2);
        Duration usageInterval = ScribeUtils.USAGE_INTERVAL;
        Optional flagOverrides = FlagsWrapper.overrides;
        int flagLevel = FlagDefaults.DEFAULT_LEVEL;
        FlagsWrapper.ensureLoaded();
        offlineDialogController.onConfigurationChanged(configuration);
    }

    /**
     * Builds the screen: logs the entry point and built-in microphones, counts the launch, then
     * creates the controllers in the order they depend on each other. Language preferences come
     * before the recognition mode controller and the engine's recognition config. The engine is
     * stored before updateRecognizerSettings reads it, the transcript layout before the
     * transcription controller, and that controller before the signboard, recognition bar, overlay
     * and sound events. Saved state restores what onSaveInstanceState wrote.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Bundle savedState = bundle;
        // The theme is set before super.onCreate so it applies to everything inflated afterwards.
        setTheme(2132017192);
        super.onCreate(bundle);
        Intent intent = getIntent();
        int entryPoint;
        // Entry point codes: no intent gives 2, the launcher category 3 and the info category 6.
        // Anything else gives 4, which the "from" extra changes to 5 when its parsed ordinal is 3
        // and to 7 when it is 6.
        if (intent == null) {
            entryPoint = 2;
        } else if (intent.hasCategory("android.intent.category.LAUNCHER")) {
            entryPoint = 3;
        } else if (intent.hasCategory("android.intent.category.INFO")) {
            entryPoint = 6;
        } else {
            boolean hasExtra = intent.hasExtra("from");
            entryPoint = 4;
            if (hasExtra) {
                int ordinal = LaunchUtils.parseEntryPoint(intent).ordinal();
                if (ordinal != 3) {
                    if (ordinal == 6) {
                        entryPoint = 7;
                    }
                } else {
                    entryPoint = 5;
                }
            }
        }
        AsrEventLogger eventLogger = asrEventLogger;
        eventLogger.setEntryPoint(entryPoint);
        eventLogger.putSessionTag("scribe_user_comes_from", LaunchUtils.resolveEntryPoint(getIntent()).name());
        eventLogger.putSessionTag("use_tts", "false");
        AudioManager audioManager = (AudioManager) eventLogger.context.getSystemService("audio");
        // Each microphone of type 15 is counted and logged as the model, address and x, y, z
        // position joined by underscores. The English locale makes the decimals use dots. An
        // IOException from getMicrophones leaves the count at whatever was reached before it.
        int builtInMicCount = 0;
        try {
            List<MicrophoneInfo> microphones = audioManager.getMicrophones();
            String model = Build.MODEL;
            Iterator iterator = microphones.iterator();
            while (iterator.hasNext()) {
                MicrophoneInfo info = (MicrophoneInfo) iterator.next();
                if (info.getType() == 15) {
                    builtInMicCount++;
                    Object[] values = new Object[5];
                    values[0] = model;
                    MicrophoneInfo.Coordinate3F position = info.getPosition();
                    Locale locale = Locale.ENGLISH;
                    values[1] = info.getAddress();
                    values[2] = position.x;
                    values[3] = position.y;
                    values[4] = position.z;
                    String microphoneDescription = String.format(locale, "%s_%s_%f_%f_%f", values);
                    eventLogger.logEvent(new ObjectAction(microphoneDescription, 20));
                }
            }
        } catch (IOException e) {}
        eventLogger.logEvent(new IntAction(builtInMicCount, 17));
        Duration usageInterval = ScribeUtils.USAGE_INTERVAL;
        // A fresh launch, with no saved bundle, increments the stored launch counter; a recreation
        // restores the overheat flag instead.
        if (bundle == null) {
            SharedPreferences launchPreferences = AppPreferences.get(this);
            int launchCount = launchPreferences.getInt(getString(2131952871), 0);
            launchPreferences.edit().putInt(getString(2131952871), launchCount + 1).apply();
            savedState = null;
        } else {
            isThrottledDueToOverheat = bundle.getBoolean("isThrottledDueToOverheat", false);
        }
        // The launcher preference is written only when the launcher is enabled and no preference
        // exists yet.
        if (ScribeUtils.isLauncherEnabled(this) && !ScribeUtils.hasLauncherPreference(this)) {
            ScribeUtils.setLauncherEnabled(this, true);
        }
        (preferences = AppPreferences.get(getApplicationContext())).registerOnSharedPreferenceChangeListener(this);
        permissionHelper = new PermissionHelper(this, this);
        Lifecycle lifecycle = this.getLifecycle();
        lifecycle.addObserver(permissionHelper);
        PermissionRequestSpec recordAudioSpec = new PermissionRequestSpec();
        recordAudioSpec.permission = "android.permission.RECORD_AUDIO";
        recordAudioSpec.titleRes = 2131952620;
        recordAudioSpec.messageRes = 2131952619;
        recordAudioSpec.buttonRes = 2131951662;
        recordAudioSpec.onCancel = new DispatchRunnable2(this, 13);
        // The single permission request is RECORD_AUDIO. Cancel on its rationale dialog runs
        // DispatchRunnable2 13, which closes the screen; a grant reaches onPermissionsGranted.
        permissionRequests = ImmutableList.of(new PermissionRequest(recordAudioSpec));
        loudnessHandler = new LoudnessHandler(this);
        updateAudioEffectsConfig();
        setContentView(2131623964);
        View decorView = getWindow().getDecorView();
        InsetsCallback insetsCallback = new InsetsCallback(this, 6, null);
        int[] insetTypes = WindowInsetsTypes.ALL;
        SupportHelpers.setOnApplyWindowInsetsListener(decorView, insetsCallback);
        (languageHolder = LanguagePreferencesManager.getInstance(getApplicationContext())).localeLiveData.observe(this, new ChangeObserver(this, 14));
        languageSettings = languageHolder;
        BiasWordViewModel biasWords = this.biasWordViewModel;
        // distinctUntilChanged keeps biasWordsObserver from firing when an equal list is emitted
        // again.
        Transformations.distinctUntilChanged(biasWords.biasWordsLiveData).observe(this, biasWordsObserver);
        // The matcher is added as a lifecycle observer and built from the bias word and bias word
        // log view models.
        lifecycle.addObserver(biasWordMatcher = new BiasWordMatcher(getApplicationContext(), biasWords,
                (BiasWordLogViewModel) SupportHelpers.getInstance(BiasWordLogViewModel.class)));
        Context applicationContext = getApplicationContext();
        NestedScrollHelper modeConfig = new NestedScrollHelper(applicationContext);
        modeConfig.touchParent = languageHolder.localeTag;
        modeConfig.scratchState = ImmutableMap.copyOf(offlineSettingsManager.languagePacks);
        modeConfig.nestedScrollingEnabled = ResponseStoreHolder.isOfflineModeEnabled(getApplicationContext());
        AsrEventLogger modeLogger = asrEventLogger;
        modeConfig.nonTouchParent = modeLogger;
        // Each checkState fails when its field is null, so the helper must carry a view, the
        // locale tag, the pack map and the logger before the mode controller is built from it.
        PreferenceUtils.checkState(modeConfig.view != null);
        PreferenceUtils.checkState(modeConfig.touchParent != null);
        PreferenceUtils.checkState(modeConfig.scratchState != null);
        PreferenceUtils.checkState(modeConfig.nonTouchParent != null);
        RecognitionModeController modeController = recognitionModeController = new RecognitionModeController(modeConfig);
        Observer stateObserver = this.modeStateObserver;
        modeController.recognitionMode.observe(this, stateObserver);
        lifecycle.addObserver(recognitionModeController);
        ScribeAudioEngine engine = ScribeAudioEngine.getInstance(getApplicationContext());
        // Built here because the recognition config reads languageHolder, offlineSettingsManager
        // and modelSelectionMode, all of which are available at this point.
        engine.setRecognitionConfig(buildRecognitionConfig());
        engine.setInputConfig(PreferenceUtils.getInputConfig(getApplicationContext()));
        engine.transcriptLogger = Optional.of(modeLogger.transcriptStats);
        engine.latencyLogger = Optional.of(modeLogger.latencyStats);
        engine.errorLogger = Optional.of(modeLogger.errorStats);
        engine.observeEngineState(this, engineStateObserver);
        Observer networkStateObserver = networkObserver;
        MutableLiveData networkState = engine.networkMonitor.networkLiveData;
        synchronized (networkState) {
            networkState.observe(this, networkStateObserver);
        }
        Observer activeSpeakerObserver = speakerObserver;
        engine.speakerState.activeSpeaker.observe(this, activeSpeakerObserver);
        this.audioEngine = engine;
        audioPipeline = engine;
        // Must follow the assignment of audioEngine above, because updateRecognizerSettings reads
        // this.audioEngine.
        updateRecognizerSettings();
        Lifecycle activityLifecycle = this.getLifecycle();
        activityLifecycle.addObserver(this.audioEngine);
        offlineSettingsManager.addListener(this);
        OfflineDialogController dialogController = offlineDialogController = new OfflineDialogController(this, offlineSettingsManager);
        offlineSettingsManager.addListener(dialogController);
        // The pack dialog's result (the language to download) comes back through activityLauncher.
        new DispatchRunnable2(this, 8).run();
        OfflineSettingsManager manager = offlineSettingsManager;
        // onReady runs at once if the manager has finished loading; otherwise it is stored on the
        // manager for later.
        manager.onReady = new TaskRunnable(this, 18);
        if (!manager.isLoading) {
            manager.onReady.run();
        }
        activityLifecycle.addObserver(offlineSettingsManager);
        activityLifecycle.addObserver(offlineDialogController);
        View snackbarRoot = findViewById(2131427547);
        activityLifecycle.addObserver(snackbarQueue = new SnackbarManager2(snackbarRoot));
        thermalWarningController = snackbarQueue;
        (bannerController = new BannerController(this, (ScribeBanner) findViewById(2131428027))).listener = new ActivityCallback(this, null);
        bannerManager = bannerController;
        activityLifecycle.addObserver(microphoneInformationProvider = new MicrophoneInformationProvider(getApplicationContext(),
                BluetoothAdapter.getDefaultAdapter()));
        bluetoothManager = microphoneInformationProvider;
        ConnectivityTracker.INSTANCE.initialize();
        fontScaleCallback = new ActivityCallback(this);
        (this.textFlowLayout = (ScrollTextFlowLayout) findViewById(2131428412)).initialize();
        scrollTextFlow = this.textFlowLayout;
        this.textFlowLayout.addOnLayoutChangeListener(new LayoutChangeCallback(this, 3));
        ScrollTextFlowLayout layout = this.textFlowLayout;
        Context accessibilityContext = getApplicationContext();
        ScrollTextFlowLayout accessibilityLayout = this.textFlowLayout;
        TaskRunnable accessibilityAction = new TaskRunnable(this, 11);
        layout.setAccessibilityDelegate(new TranscriptAccessibilityDelegate(accessibilityContext, accessibilityLayout, accessibilityAction));
        ScrollTextFlowLayout configuredLayout = this.textFlowLayout;
        boolean linkifyEnabled = FlagsWrapper.isTextLinkifyEnabled();
        // The layout's config is read, changed and set back, the same pattern onResume uses for
        // translateEnabled.
        TextFlowConfig textFlowConfig = configuredLayout.getConfig();
        textFlowConfig.linkifyEnabled = linkifyEnabled;
        configuredLayout.setConfig(textFlowConfig);
        TextFlowUtils.setPadding(this.textFlowLayout, FontScaleSetting.getScaledDimension(this, 2131167629));
        MetricsLogger metrics = this.metricsLogger;
        RecyclerView recyclerView = this.textFlowLayout.recyclerView;
        ScrollTraceTag scrollTrace = MainActivity.TEXT_FLOW_SCROLL_TRACE;
        recyclerView.addOnScrollListener(new ScrollMetricsListener(metrics, scrollTrace));
        applyFontScale();
        scheduleLayoutUpdate();
        boolean speakerLabelsEnabled = PreferenceUtils.isSpeakerLabelsEnabled(getApplicationContext());
        TranscriptSearchViewModel searchViewModel;
        // The transcription controller receives the display mode, the search view model, the
        // speaker label setting and the snackbar queue. restoredFromState marks a recreation so
        // that onPermissionsGranted skips the startup message, and both view models are reset
        // before use.
        AudioTranscriptionController controller = new AudioTranscriptionController(this.audioEngine.audioRouter, this,
                getTranscriptDisplayMode(), new DispatchRunnable2(this, 10), this.textFlowLayout,
                searchViewModel = this.transcriptSearchViewModel, speakerLabelsEnabled, snackbarQueue);
        transcriptionController = controller;
        transcriptionSession = controller;
        controller.restoredFromState = savedState != null;
        TranscriptViewModel primaryViewModel = controller.primaryViewModel;
        if (primaryViewModel != null) {
            primaryViewModel.reset();
        }
        TranscriptViewModel secondaryViewModel = transcriptionController.secondaryViewModel;
        if (secondaryViewModel != null) {
            secondaryViewModel.reset();
        }
        activityLifecycle.addObserver(transcriptionController);
        AudioTranscriptionController callbackController = transcriptionController;
        // Results reach onTranscriptionResult through this method reference.
        callbackController.callback = this::onTranscriptionResult;
        callbackController.setTranscriptionCallback(new ActivityCallback(this, null));
        this.audioEngine.observeHoldState(this, transcriptionController.holdStateObserver);
        (signboardController = new SignboardController(this, PreferenceUtils.getInputConfig(this), transcriptionController))
                .hasFocus.observe(this, new ChangeObserver(this, 12));
        signboardController.fullScreen.observe(this, new ChangeObserver(this, 13));
        signboardController.addListener(new ActivityKeyboardListener(this, 1));
        // On a fresh launch type-back comes from its default. On recreation it comes from the
        // saved flag, and the saved keyboard visibility is kept as pending focus. A saved bundle
        // without the flag leaves type-back as it is.
        if (savedState == null) {
            signboardController.setTypeBackEnabled(isTypeBackEnabledByDefault());
        } else if (savedState.containsKey("isTypeBackEnabled")) {
            signboardController.setTypeBackEnabled(savedState.getBoolean("isTypeBackEnabled", true));
            if (savedState.containsKey("isKeyboardVisible")) {
                signboardController.pendingFocus = savedState.getBoolean("isKeyboardVisible", false);
            }
        }
        activityLifecycle.addObserver(this.recognitionBarController = new RecognitionBarController(this, new ClickListener2(this, 12),
                signboardController, snackbarQueue));
        holdButtonController = this.recognitionBarController;
        this.recognitionBarController.updateLayout();
        int flagLevel = FlagDefaults.DEFAULT_LEVEL;
        activityLifecycle.addObserver(scrollTextController = new ScrollTextController(this.textFlowLayout, transcriptionController,
                new DispatchRunnable2(this, 12)));
        ScribeBottomAppBar appBar = bottomAppBar = (ScribeBottomAppBar) findViewById(2131427472);
        snackbarQueue.anchorView = appBar;
        loudnessCircle = (CircleView) findViewById(2131427859);
        circleView = loudnessCircle;
        // The overlay works on the view model of the default audio source together with the search
        // view model.
        activityLifecycle.addObserver(transcriptOverlayController = new TranscriptOverlayController(findViewById(2131428332), this.textFlowLayout,
                (TranscriptViewModel) transcriptionController.viewModels.get(AudioSource.DEVICE_DEFAULT), searchViewModel));
        activityLifecycle.addObserver(bottomBarLayoutController = new BottomBarLayoutController(findViewById(2131428333), this.textFlowLayout,
                bottomAppBar, findViewById(2131428444)));
        ProtoBuilder soundEventOptions = new ProtoBuilder((byte[]) null, (char[]) null);
        dimScreenController = new DimScreenController(this);
        activityLifecycle.addObserver(surveyController = new SurveyController(this));
        SoundEventRecyclerView soundEventList = (SoundEventRecyclerView) findViewById(2131428123);
        soundEventList.setAccessibilityDelegateCompat(new SoundEventLayoutHelper(soundEventList));
        activityLifecycle.addObserver(soundsToVibro = new SoundsToVibro(getApplicationContext(), soundEventList));
        ScribeAudioEngine soundEngine = this.audioEngine;
        FragmentManager fragmentHost = getSupportFragmentManager();
        SoundEventConfig2 soundEventBuilder = new SoundEventConfig2(this, soundEngine, fragmentHost, soundEventList,
                soundEventOptions);
        soundEventBuilder.layoutProvider = AsrEventLogger.getInstance();
        soundEventBuilder.chipStates = soundEventOptions.getCategories();
        // Sound event policy: a 30-second window and a 0.03 threshold. The music group has score
        // 0.1 and gathers eleven music-genre labels, and four more labels are added on their own.
        SoundModelBuilder policyBuilder = new SoundModelBuilder();
        policyBuilder.window = Duration.ofSeconds(30L);
        policyBuilder.threshold = 0.03F;
        SoundEventLabel musicLabel = SoundEventLabel.MUSIC;
        LabelGroupBuilder musicGroup = new LabelGroupBuilder(musicLabel);
        musicGroup.score = 0.1F;
        musicGroup.labels.add(SoundEventLabel.CLASSICAL_MUSIC);
        musicGroup.labels.add(SoundEventLabel.COUNTRY);
        musicGroup.labels.add(SoundEventLabel.ELECTRONIC_DANCE_MUSIC);
        musicGroup.labels.add(SoundEventLabel.HIP_HOP_MUSIC);
        musicGroup.labels.add(SoundEventLabel.JAZZ);
        musicGroup.labels.add(SoundEventLabel.MUSIC_OF_BOLLYWOOD);
        musicGroup.labels.add(SoundEventLabel.MUSIC_OF_LATIN_AMERICA);
        musicGroup.labels.add(SoundEventLabel.NEW_AGE_MUSIC);
        musicGroup.labels.add(SoundEventLabel.POP_MUSIC);
        musicGroup.labels.add(SoundEventLabel.SWING_MUSIC);
        musicGroup.labels.add(SoundEventLabel.VOCAL_MUSIC);
        policyBuilder.addConfig(musicGroup);
        policyBuilder.addLabel(SoundEventLabel.TOOLS);
        policyBuilder.addLabel(SoundEventLabel.WIND);
        policyBuilder.addLabel(SoundEventLabel.OUTSIDE_OR_URBAN_OR_MANMADE);
        policyBuilder.addLabel(SoundEventLabel.OUTSIDE_OR_RURAL_OR_NATURAL);
        soundEventBuilder.sizing = new SoundEventDetector3(policyBuilder.build());
        // When the options carry no hidden sounds, a default set of two labels is used. The
        // resulting set is what the controller hides.
        if (!((com.google.common.base.Optional) soundEventOptions.secondary).isPresent()) {
            soundEventOptions.secondary = com.google.common.base.Optional.of(ImmutableSet.of(SoundEventLabel.FART, SoundEventLabel.TOILET_FLUSH));
        }
        soundEventBuilder.hiddenSounds = (Set) ((com.google.common.base.Optional) soundEventOptions.secondary).get();
        SoundEventController eventController = new SoundEventController(soundEventBuilder);
        soundEventController = eventController;
        // A sound info dialog that was open when state was saved is reopened for its stored label.
        if (savedState != null && savedState.containsKey("SOUND_EVENT_CURRENT_BOTTOM_DIALOG_SOUND_LABEL")) {
            SoundEventLabel dialogLabel = SoundEventLabel.fromName(savedState.getString("SOUND_EVENT_CURRENT_BOTTOM_DIALOG_SOUND_LABEL"));
            eventController.showSoundInfo(eventController.strings.createSoundEvent(eventController.context, dialogLabel));
        }
        activityLifecycle.addObserver(soundEventController);
        signboardController.fullScreen.observe(this, new ChangeObserver(this, 15));
        activityLifecycle.addObserver(transcriptShareController = new TranscriptShareController(this, searchViewModel.transcripts,
                this.textFlowLayout));
        this.textFlowLayout.addListener(this.recognitionBarController);
        this.textFlowLayout.addListener(this);
        findViewById(2131427515).setOnClickListener(new ClickListener2(this, 13));
        int backgroundColor = SoundEventRegistry.resolveColor(this, 2130969894);
        int loudnessColor = SoundEventRegistry.resolveColor(this, 2130968724);
        LoudnessBarDrawable loudnessBackground = new LoudnessBarDrawable(this, backgroundColor, loudnessColor);
        // The window background is a loudness bar drawable built from two theme colors. Both
        // system bars are made transparent with contrast enforcement off, so that background shows
        // through.
        getWindow().setBackgroundDrawable(loudnessBackground);
        getWindow().setStatusBarColor(0);
        getWindow().setStatusBarContrastEnforced(false);
        getWindow().setNavigationBarColor(0);
        getWindow().setNavigationBarContrastEnforced(false);
        // In night mode both light-bar flags are cleared, otherwise both are set.
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        // 0x2010 holds the light status bar and light navigation bar flags.
        getWindow().getDecorView()
                .setSystemUiVisibility(SoundEventRegistry.isNightMode(this) ? systemUiVisibility & ~0x2010 : systemUiVisibility | 0x2010);
        // A hold button saved as pressed is pressed again and the controller paused with argument
        // 1.
        if (savedState != null) {
            restoredAfterConfigChange = savedState.getBoolean("isChangingConfigurations", false);
            if (savedState.getBoolean("isHoldButtonPressed", false)) {
                this.recognitionBarController.setHoldButtonPressed(true);
                transcriptionController.pause(1);
            }
            // Unless state restore is disabled, each hold controller is restored from the bundle
            // stored under "HOLD_CONTROLLER_" plus its source name, which is what
            // onSaveInstanceState writes.
            if (!ResponseStoreHolder.isStateRestoreDisabled(this)) {
                for (Map.Entry entry : (Set<Map.Entry>) (Set) transcriptionController.holdControllers.entrySet()) {
                    Bundle holdState = savedState.getBundle("HOLD_CONTROLLER_"
                            .concat(String.valueOf(((AudioSource) entry.getKey()).name())));
                    if (holdState != null) {
                        HoldTranscriptionController holdController = (HoldTranscriptionController) entry.getValue();
                        // A bundle without the buffer is skipped with a warning, leaving that
                        // controller as constructed.
                        if (holdState.getBundle("updatableBuffer") == null) {
                            ((GoogleLogger.Api) ((GoogleLogger.Api) HoldTranscriptionController.logger.atWarning())
                                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/transcript/HoldTranscriptionController",
                                    "restoreState", 159, "HoldTranscriptionController.java"))
                                    .log("Bundle doesn't contain valid data.");
                            continue;
                        }
                        synchronized (holdController.lock) {
                            android.os.Process.myTid();
                            holdController.holdPending = holdState.getBoolean("returnedEllipsis");
                            holdController.directional = holdState.getBoolean("showEllipsis");
                            holdController.hadUpdate = holdState.getBoolean("gotUpdateWhilePaused");
                            HeldTranscript heldTranscript = holdController.heldTranscript;
                            heldTranscript.setText(holdState.getString("heldTranscript", ""));
                            holdController.active = holdState.getBoolean("isEnabled");
                            // Held text, or a pending hold, is published at once as an update, in
                            // its ellipsis form when a hold is pending.
                            if (((Spanned) heldTranscript.text).length() != 0 || holdController.holdPending) {
                                Object heldText = holdController.holdPending ? heldTranscript.withEllipsis() : heldTranscript.text;
                                TextResult textResult = new TextResult((CharSequence) heldText);
                                holdController.listener.onTranscriptionUpdate(ImmutableList.of(textResult), TranscriptUpdateType.TRANSCRIPT_UPDATED);
                            }
                            try {
                                UpdatableTextBuffer buffer = holdController.buffer;
                                Bundle bufferState = holdState.getBundle("updatableBuffer");
                                buffer.clear();
                                ArrayList<CharSequence> transcripts = bufferState.getCharSequenceArrayList("UPDATABLE_TEXT_BUFFER__TRANSCRIPTS_DATA_KEY");
                                ArrayList updateTypes = bufferState.getStringArrayList("UPDATABLE_TEXT_BUFFER__UPDATE_TYPES_DATA_KEY");
                                // Entries are appended in saved order. An unknown update type name
                                // clears the buffer and aborts through BufferRestoreException,
                                // after which the formatter state is cleared too.
                                for (int index = 0; index < transcripts.size(); index++) {
                                    TranscriptUpdateType updateType;
                                    try {
                                        updateType = Enum.valueOf(TranscriptUpdateType.class, (String) updateTypes.get(index));
                                    } catch (IllegalArgumentException e) {
                                        buffer.clear();
                                        String errorMessage = "Found enum with unknown value '" + (String) updateTypes.get(index)
                                                + "'!";
                                        throw new BufferRestoreException(errorMessage, e);
                                    }
                                    CharSequence transcript = transcripts.get(index);
                                    buffer.append(new SpannableString(transcript), updateType);
                                }
                                // The last restored entry is always treated as finalized.
                                if (!((ArrayList) buffer.value).isEmpty()) {
                                    Object entries = buffer.value;
                                    int lastIndex = ((ArrayList) entries).size() - 1;
                                    UpdatableTextBuffer lastEntry = (UpdatableTextBuffer) ((ArrayList) entries).remove(lastIndex);
                                    lastEntry.value = TranscriptUpdateType.TRANSCRIPT_FINALIZED;
                                    ((ArrayList) buffer.value).add(lastEntry);
                                }
                            } catch (BufferRestoreException e) {
                                holdController.clearFormatterState();
                                ((GoogleLogger.Api) ((GoogleLogger.Api) HoldTranscriptionController.logger.atSevere())
                                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/transcript/HoldTranscriptionController",
                                        "restoreState", 188, "HoldTranscriptionController.java"))
                                        .log("Cleared holdTranscriptFormatter state because of error.");
                            }
                        }
                    }
                }
                // Each view model marks interim text and observes its saved snapshot in the
                // TranscriptStateViewModel stored under the view model's own key, which
                // onSaveInstanceState fills.
                for (TranscriptViewModel viewModel : (Collection<TranscriptViewModel>) transcriptionController.viewModels.values()) {
                    viewModel.usesInterimMarker = true;
                    ((TranscriptStateViewModel) new ViewModelProvider(this).get(viewModel.viewModelKey, TranscriptStateViewModel.class))
                            .savedState.observe(this, viewModel.stateObserver);
                }
            }
        }
        keyboardStateListener = new ActivityKeyboardListener(this, 0);
        SignboardController barSignboard = this.recognitionBarController.signboardController;
        barSignboard.addListener(dimScreenController);
        barSignboard.addListener(keyboardStateListener);
        clipboardManager = (ClipboardManager) getSystemService("clipboard");
        TranscriptSearchViewModel searchModel;
        (searchBannerController = new SearchBannerController(findViewById(2131428035), this.textFlowLayout,
                searchModel = this.transcriptSearchViewModel)).resultListener = com.google.common.base.Optional.of(this);
        Lifecycle lateLifecycle = this.getLifecycle();
        lateLifecycle.addObserver(searchBannerController);
        // Broadcast wiring exists only with the flag on. It covers the toolbar callback, both
        // mode-changed listeners (the bar's may be null), the default source's result publisher
        // and the engine state observer. onDestroy removes the listener and the publisher.
        if (broadcastModeEnabled) {
            BroadcastToolbar toolbar = (BroadcastToolbar) findViewById(2131427486);
            (broadcastModeController = new BroadcastModeController(this)).setBroadcastToolBarCallback(toolbar.viewConfigCallback);
            broadcastModeController.addBroadcastModeChangedListener(broadcastModeChangedListener);
            FlagsWrapper.ensureLoaded();
            BroadcastModeController modeChangeController = broadcastModeController;
            BroadcastBarController broadcastBar = this.recognitionBarController.broadcastBar;
            modeChangeController.addBroadcastModeChangedListener(broadcastBar != null ? broadcastBar.modeChangedListener : null);
            broadcastModeController.addTranscriptionResultUpdatePublisher(transcriptionController.getTranscriptionListener(AudioSource.DEVICE_DEFAULT));
            this.audioEngine.observeEngineState(this, broadcastModeController.getNetworkStateObserver());
            lateLifecycle.addObserver(broadcastModeController);
        }
        FlagsWrapper.ensureLoaded();
        ActivityCallback triggerCallback = this.voiceTriggerCallback;
        // The voice trigger shares the engine's audio router, the search model and the snackbar
        // queue. Its active, result, event and error data feed the recognition bar, the logger,
        // this activity and the signboard.
        lateLifecycle.addObserver(voiceTriggerController = new VoiceTriggerController(this, triggerCallback, this.audioEngine.audioRouter,
                searchModel, snackbarQueue));
        voiceTriggerController.observeActive(this, this.recognitionBarController.voiceObserver);
        VoiceTriggerController voiceTrigger = voiceTriggerController;
        AsrEventLogger triggerLogger = asrEventLogger;
        voiceTrigger.observeResults(this, triggerLogger.resultObserver);
        voiceTriggerController.observeEvents(this, triggerLogger.eventObserver);
        voiceTriggerController.observeEvents(this, voiceTriggerEventObserver);
        voiceTriggerController.observeErrors(this, new ChangeObserver(this, 16));
        RecognitionBarController barController = this.recognitionBarController;
        VoiceTriggerController barVoiceTrigger = voiceTriggerController;
        barController.voiceTrigger = barVoiceTrigger;
        barController.speechState = barVoiceTrigger;
        SignboardController controllerSignboard = barController.signboardController;
        AppCompatActivity barActivity = barController.activity;
        controllerSignboard.voiceTrigger = barVoiceTrigger;
        controllerSignboard.inputSource = barVoiceTrigger;
        controllerSignboard.pendingVoiceTrigger = null;
        // The sign-language signboard's panel: the signboard reports to it, and it follows the
        // dual display's state.
        new TypeBackController(this, signboardController.inputSource, this.recognitionBarController, signboardController);
        barVoiceTrigger.observeActive(barActivity, controllerSignboard.activeObserver);
        barVoiceTrigger.observeEvents(barActivity, controllerSignboard.eventObserver);
        barController.appBarController = new AppBarLayoutController(barActivity, barVoiceTrigger, barController, controllerSignboard);
        controllerSignboard.attachAppBar(barController.appBarController);
        barVoiceTrigger.observeErrors(barActivity, new RecognitionObserver(barController, 2));
        controllerSignboard.hasFocus.observe(barActivity, new ObserverDispatch(barController, 3));
        // Reloads the bias words once per app upgrade. A major.minor float is taken from
        // versionName (5.3.1 gives 5.3), compared with the stored value, and a larger value
        // triggers a reload; the new value is then stored. A missing package, or a name not made
        // of digits and dots, ends onCreate here without storing.
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                    "logSettingsValueIfNeeded", 1239, "MainActivity.java")).log("Cannot find the package name, ignore.");
            return;
        }
        if (versionName == null || !Pattern.compile("^[0-9]+(\\.[0-9]+)+$").matcher(versionName).matches()) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity",
                    "logSettingsValueIfNeeded", 1243, "MainActivity.java"))
                    .log("The format is not an expected expression, ignore.");
            return;
        }
        List versionParts = Splitter.on('.').splitToList(versionName);
        float majorMinorVersion = Float.parseFloat((String) versionParts.get(0) + "." + (String) versionParts.get(1));
        if (preferences.getFloat(getString(2131952773), 0.0F) < majorMinorVersion) {
            LiveData biasWordList = this.biasWordViewModel.loadBiasWords();
            biasWordList.observe(this, new DataChangeObserver(this, biasWordList, 0));
        }
        preferences.edit().putFloat(getString(2131952773), majorMinorVersion).apply();
    }

    /**
     * Releases the formatters unless the activity is only being recreated with state restore on,
     * and pauses an active voice trigger across a configuration change. It then removes the
     * listeners and registrations onCreate added.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        scrollTextController.cancelPendingCallbacks();
        // The formatters survive only a configuration change with state restore enabled; every
        // other destruction releases them.
        if (!isChangingConfigurations() || ResponseStoreHolder.isStateRestoreDisabled(this)) {
            for (SafeTranscriptionResultFormatter formatter : (Collection<SafeTranscriptionResultFormatter>) audioEngine.recognizerPool.formatters.values()) {
                formatter.release();
            }
        }
        if (isChangingConfigurations() && voiceTriggerController.isActive()) {
            voiceTriggerController.pause();
        }
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        textFlowLayout.removeListener(recognitionBarController);
        textFlowLayout.removeListener(this);
        SignboardController signboard = recognitionBarController.signboardController;
        signboard.removeListener(dimScreenController);
        signboard.removeListener(keyboardStateListener);
        recognitionBarController.dismissDialogs();
        resultLauncher.unregister();
        offlineSettingsManager.removeListener(this);
        offlineSettingsManager.removeListener(offlineDialogController);
        BroadcastModeController controller = broadcastModeController;
        if (controller != null) {
            controller.removeBroadcastModeChangedListener(broadcastModeChangedListener);
            broadcastModeController.removeTranscriptionResultUpdatePublisher(transcriptionController.getTranscriptionListener(AudioSource.DEVICE_DEFAULT));
        }
        AudioTranscriptionController transcription = transcriptionController;
        if (transcription != null) {
            transcription.setTranscriptionCallback(null);
        }
    }

    /**
     * Updates the logged origin. With EXTRA_QUERY_TEXT present it opens a search at
     * EXTRA_RESULT_POSITION (default 0) and submits it; otherwise it closes any search, which
     * calls onSearchClosed on this activity. With broadcast mode on, the intent is also offered to
     * the broadcast controller.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String origin = LaunchUtils.resolveEntryPoint(intent).name();
        asrEventLogger.putSessionTag("scribe_user_comes_from", origin);
        SearchBannerController searchController = searchBannerController;
        if (intent.hasExtra("EXTRA_QUERY_TEXT")) {
            searchController.query = com.google.common.base.Optional.of(intent.getStringExtra("EXTRA_QUERY_TEXT"));
            searchController.currentIndex.set(intent.getIntExtra("EXTRA_RESULT_POSITION", 0));
            searchController.searchView.setQuery((String) searchController.query.get(), true);
            AsrEventLogger.getInstance().setSearchActive(true);
        } else {
            searchController.hideBanner();
            if (searchController.resultListener.isPresent()) {
                ((SearchListener) searchController.resultListener.get()).onSearchClosed();
            }
            AsrEventLogger.getInstance().setSearchActive(false);
        }
        if (broadcastModeEnabled) {
            broadcastModeController.tryToEnableClientBroadcastMode(intent);
        }
    }

    /**
     * The thermal listener is dropped before super.onPause. The logger timers are then flushed,
     * and the connectivity tracking started in onResume is stopped.
     */
    @Override
    protected final void onPause() {
        thermalManager.unregisterListener();
        super.onPause();
        asrEventLogger.flushTimers();
        ConnectivityTracker tracker = ConnectivityTracker.INSTANCE;
        tracker.stop();
        NetworkCallbacks.forContext(tracker.context).unregister(offlineStateObserver);
    }

    /**
     * Registers the thermal listener and refreshes the overheat warning. With RECORD_AUDIO granted
     * it also restores type-back, begins the logger conversation, refreshes layout and translate
     * availability, starts connectivity tracking and updates the locales. onPause undoes the
     * thermal and connectivity parts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ThermalManager manager = this.thermalManager;
        Executor mainExecutor = getMainExecutor();
        ActivityCallback thermalCallback = new ActivityCallback(this, null);
        PowerManager powerManager = manager.powerManager;
        // Registration happens when a power manager exists and either the stored callback is not
        // equal to the new one or no listener is registered. A registration failure is logged and
        // skips the initial status read.
        if (powerManager != null && (!Objects.equals(manager.callback, thermalCallback) || !manager.registered)) {
            manager.unregisterListener();
            manager.callback = thermalCallback;
            boolean listenerRegistered;
            try {
                AppUtils thermalConfig = manager.thermalConfig;
                powerManager.addThermalStatusListener(mainExecutor, manager.getThermalListener());
                manager.registered = true;
                listenerRegistered = true;
            } catch (RuntimeException e) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) ThermalManager.logger.atWarning()).withCause(e))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ScribeThermalManager",
                        "registerListener", 116, "ScribeThermalManager.java"))
                        .log("Failed to register thermal status listener.");
                listenerRegistered = false;
            }
            if (listenerRegistered) {
                try {
                    AppUtils thermalConfig = manager.thermalConfig;
                    // Status 3 and above is severe or worse.
                    boolean overheated = manager.powerManager.getCurrentThermalStatus() >= 3;
                    mainExecutor.execute(new ThermalStatusDispatch(manager, thermalCallback, overheated, 0));
                } catch (RuntimeException e) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) ThermalManager.logger.atWarning()).withCause(e))
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ScribeThermalManager",
                            "registerListener", 138, "ScribeThermalManager.java"))
                            .log("Failed to get initial thermal status.");
                }
            }
        }
        updateThermalWarningVisibility();
        if (permissionHelper.hasPermissions(getApplicationContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
            // Type-back is turned on from its default only when the activity was not just
            // recreated by a configuration change, no bottom sheet is showing and no automated
            // test is running. The recreation flag is then cleared for later resumes.
            if (!restoredAfterConfigChange && !isBottomSheetVisible() && !ScribeUtils.isAutomatedTest() && isTypeBackEnabledByDefault()) {
                signboardController.setTypeBackEnabled(true);
            }
            restoredAfterConfigChange = false;
            GoogleLogger activityLogger = MainActivity.logger;
            // The selected languages are only walked when info logging is enabled.
            if (((GoogleLogger.Api) activityLogger.atInfo()).isEnabled()) {
                SparseArray selectedLanguages = this.languageHolder.getSelectedLanguages();
                for (int index = 0; index < selectedLanguages.size(); index++) {
                    int keyAt = selectedLanguages.keyAt(index);
                    ((GoogleLogger.Api) ((GoogleLogger.Api) activityLogger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity", "onResume",
                            2274, "MainActivity.java")).log("selectedLanguage %d: %s", keyAt,
                            ((ProtoConfig) selectedLanguages.get(keyAt)).value);
                }
            }
            asrEventLogger.beginConversation();
            RecognitionBarController barController = this.recognitionBarController;
            barController.updateWindowState();
            if (barController.activity.isInMultiWindowMode()) {
                barController.applyMultiWindowLayout();
            }
            updateTextPadding();
            ScrollTextFlowLayout layout = this.textFlowLayout;
            // Translate actions are enabled only when some activity resolves the translate intent.
            boolean translateAvailable = AppUtils.createTranslateIntent(this, null).resolveActivity(getPackageManager()) != null;
            TextFlowConfig textFlowConfig = layout.getConfig();
            textFlowConfig.translateEnabled = translateAvailable;
            layout.setConfig(textFlowConfig);
            ConnectivityTracker tracker = ConnectivityTracker.INSTANCE;
            Context applicationContext = getApplicationContext();
            OfflineStateObserver observer = this.offlineStateObserver;
            tracker.start(applicationContext);
            NetworkCallbacks.forContext(tracker.context).register(observer);
            AudioTranscriptionController controller = transcriptionController;
            // Locales are updated only when both the controller and the language preferences
            // exist.
            if (controller != null) {
                LanguagePreferencesManager holder = this.languageHolder;
                if (holder != null) {
                    controller.updateLocales(Locale.forLanguageTag(holder.localeTag), this.languageHolder.secondaryLanguage);
                }
            }
        }
    }

    /**
     * Saves what onCreate restores: the hold button, type-back, keyboard, configuration-change and
     * overheat flags. It also stores each hold controller's state under "HOLD_CONTROLLER_" plus
     * the source name, each view model's snapshot in its TranscriptStateViewModel, and an open
     * sound info dialog's label.
     */
    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        // A touch pause is settled first: with the hold button pressed the controller is paused
        // with argument 1, otherwise the display is refreshed.
        if (pausedByTouch) {
            boolean holdButtonPressed = recognitionBarController.enabled;
            AudioTranscriptionController controller = transcriptionController;
            if (holdButtonPressed) {
                controller.pause(1);
            } else {
                controller.refreshDisplay();
            }
        }
        bundle.putBoolean("isHoldButtonPressed", recognitionBarController.enabled);
        bundle.putBoolean("isTypeBackEnabled", recognitionBarController.isTypeBackEnabled());
        SignboardController signboard = this.signboardController;
        if (signboard != null) {
            bundle.putBoolean("isKeyboardVisible", signboard.isKeyboardVisible());
        }
        bundle.putBoolean("isChangingConfigurations", isChangingConfigurations());
        bundle.putBoolean("isThrottledDueToOverheat", isThrottledDueToOverheat);
        if (!ResponseStoreHolder.isStateRestoreDisabled(this)) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) transcriptionController.holdControllers.entrySet()) {
                Bundle holdState = new Bundle();
                HoldTranscriptionController holdController = (HoldTranscriptionController) entry.getValue();
                // Each hold controller is read under its own lock, so its flags, held text and
                // buffer come from one consistent state. The buffer is stored as two parallel
                // lists, one of texts and one of update type names.
                synchronized (holdController.lock) {
                    android.os.Process.myTid();
                    holdState.putBoolean("returnedEllipsis", holdController.holdPending);
                    holdState.putBoolean("showEllipsis", holdController.directional);
                    holdState.putString("heldTranscript", holdController.heldTranscript.text.toString());
                    UpdatableTextBuffer buffer = holdController.buffer;
                    ArrayList transcripts = new ArrayList<>(((ArrayList) buffer.value).size());
                    ArrayList<String> updateTypes = new ArrayList<>(((ArrayList) buffer.value).size());
                    Object entries = buffer.value;
                    int size = ((List) entries).size();
                    for (int index = 0; index < size; index++) {
                        UpdatableTextBuffer bufferEntry = (UpdatableTextBuffer) ((List) entries).get(index);
                        transcripts.add(bufferEntry.text);
                        updateTypes.add(((TranscriptUpdateType) bufferEntry.value).name());
                    }
                    Bundle bufferState = new Bundle();
                    bufferState.putCharSequenceArrayList("UPDATABLE_TEXT_BUFFER__TRANSCRIPTS_DATA_KEY", transcripts);
                    bufferState.putStringArrayList("UPDATABLE_TEXT_BUFFER__UPDATE_TYPES_DATA_KEY", updateTypes);
                    holdState.putBundle("updatableBuffer", bufferState);
                    holdState.putBoolean("gotUpdateWhilePaused", holdController.hadUpdate);
                    holdState.putBoolean("isEnabled", holdController.active);
                }
                bundle.putBundle("HOLD_CONTROLLER_".concat(String.valueOf(((AudioSource) entry.getKey()).name())), holdState);
            }
            for (TranscriptViewModel viewModel : (Collection<TranscriptViewModel>) transcriptionController.viewModels.values()) {
                ScrollTextFlowLayout layout = viewModel.textFlowLayout;
                if (layout != null) {
                    List segments = viewModel.committedItems;
                    TextFlowState textState = layout.getTextState();
                    // The saved item count is the larger of the item count and the last visible
                    // position plus one, so 10 items with last visible position 14 gives 15.
                    TranscriptSnapshot snapshot = new TranscriptSnapshot(segments, Math.max(textState.itemCount,
                            textState.lastVisiblePosition + 1), viewModel.transcriptBuilder);
                    ((TranscriptStateViewModel) new ViewModelProvider(this).get(viewModel.viewModelKey, TranscriptStateViewModel.class))
                            .savedState.setValue(snapshot);
                }
            }
        }
        SoundEventController eventController = soundEventController;
        if (eventController.footerOptional.isPresent()) {
            bundle.putString("SOUND_EVENT_CURRENT_BOTTOM_DIALOG_SOUND_LABEL",
                    ((SoundEventLabel) eventController.footerOptional.get()).storageKey);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Routes each changed key to the code that depends on it. Four keys, among them the two
     * partial-result settings and the stable-text strategy that updateRecognizerSettings reads,
     * only rebuild the recognizer settings. Other keys refresh the display, sound events, audio
     * input, recognition config, offline mode or language packs, and noise suppression and
     * sound-event changes are also logged afterwards.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Objects.equals(key, getString(2131952923))) {
            ScribeUtils.setLauncherEnabled(getApplicationContext(), ScribeUtils.isPreferenceSet(getApplicationContext()));
        } else if (Objects.equals(key, getString(2131952950))) {
            applyFontScale();
        } else if (Objects.equals(key, getString(2131952967))) {
            updateAudioEffectsConfig();
        } else if (!Objects.equals(key, getString(2131952798)) && !Objects.equals(key, getString(2131952860))
                && !Objects.equals(key, getString(2131952862)) && !Objects.equals(key, getString(2131952942))) {
            if (Objects.equals(key, getString(2131952925))) {
                transcriptionController.refreshDisplay();
                recognitionBarController.updateLayout();
            } else if (Objects.equals(key, getString(2131952964))) {
                recognitionBarController.updateLayout();
            } else if (Objects.equals(key, getString(2131952930))) {
                setSoundEventsEnabled(ResponseStoreHolder.isSoundEventsEnabled(getApplicationContext()));
                updateNetworkMessage();
            } else if (Objects.equals(key, getString(2131952927))) {
                transcriptionController.setDisplayMode(getTranscriptDisplayMode());
            } else if (Objects.equals(key, getString(2131952783))) {
                transcriptionController.setDisplayMode(getTranscriptDisplayMode());
                updateRecognizerSettings();
            } else if (Objects.equals(key, getString(2131952934))) {
                audioEngine.setInputConfig(PreferenceUtils.getInputConfig(getApplicationContext()));
                audioEngine.setRecognitionConfig(buildRecognitionConfig());
            } else if (Objects.equals(key, getString(2131952935))) {
                // Each view model's speaker label flag is updated before the input and recognition
                // configs are rebuilt.
                boolean speakerLabelsEnabled = PreferenceUtils.isSpeakerLabelsEnabled(getApplicationContext());
                Iterator iterator = transcriptionController.viewModels.values().iterator();
                while (iterator.hasNext()) {
                    ((TranscriptViewModel) iterator.next()).showSpeakerLabels = speakerLabelsEnabled;
                }
                audioEngine.setInputConfig(PreferenceUtils.getInputConfig(getApplicationContext()));
                audioEngine.setRecognitionConfig(buildRecognitionConfig());
            } else if (Objects.equals(key, getString(2131952882))) {
                audioEngine.setInputConfig(PreferenceUtils.getInputConfig(getApplicationContext()));
                audioEngine.setRecognitionConfig(buildRecognitionConfig());
            } else if (Objects.equals(key, getString(2131952853))) {
                audioEngine.setRecognitionConfig(buildRecognitionConfig());
            } else if (Objects.equals(key, getString(2131952892))) {
                // The mode controller takes the new offline preference and recomputes its mode,
                // then the mode and pack status are logged.
                RecognitionModeController modeController = recognitionModeController;
                modeController.preferOffline = ResponseStoreHolder.isOfflineModeEnabled(getApplicationContext());
                modeController.updateRecognitionMode();
                logTranscriptionMode();
                logLanguagePackStatus();
            } else if (Objects.equals(key, getString(2131952870, Integer.valueOf(1)))
                    || Objects.equals(key, getString(2131952870, Integer.valueOf(2)))) {
                // The per-slot language keys, formatted with 1 and 2, refresh the language list
                // and log the pack status.
                offlineSettingsManager.refreshLanguages();
                logLanguagePackStatus();
            }
        } else {
            updateRecognizerSettings();
        }
        // Noise suppression and sound-event toggles are logged after their handling. The early
        // return means a single key logs at most one of the two.
        if (Objects.equals(key, getString(2131952967))) {
            EventLoggerBase eventLogger = asrEventLogger;
            boolean noiseSuppressionEnabled = sharedPreferences.getBoolean(getString(2131952967), false);
            eventLogger.logEvent(new FlagAction(noiseSuppressionEnabled, 5));
            return;
        }
        if (Objects.equals(key, getString(2131952930))) {
            EventLoggerBase eventLogger = asrEventLogger;
            boolean soundEventsEnabled = sharedPreferences.getBoolean(getString(2131952930), false);
            eventLogger.logEvent(new FlagAction(soundEventsEnabled, 1));
        }
    }

    /**
     * Adds this activity as a controls listener only if it is not already there, since the queue
     * accepts duplicates. With RECORD_AUDIO held it starts transcription through
     * onPermissionsGranted, and otherwise requests the permission. It then refreshes sound events
     * and starts listening for Bluetooth changes.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ConcurrentLinkedQueue listeners = recognitionBarController.controlsListeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        if (permissionHelper.hasPermissions(getApplicationContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
            onPermissionsGranted();
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MainActivity", "onStart", 2204,
                    "MainActivity.java")).log("No record audio permission.");
            permissionHelper.request((PermissionRequest[]) permissionRequests.toArray(new PermissionRequest[0]));
        }
        soundEventController.refresh();
        microphoneInformationProvider.addListener(bluetoothListener);
    }

    /**
     * Mirrors onStart. It stops being a controls listener, stops transcription (which ends the
     * conversation), stops scrolling and removes the Bluetooth listener.
     */
    @Override
    public final void onStop() {
        super.onStop();
        recognitionBarController.controlsListeners.remove(this);
        stopTranscription();
        textFlowLayout.stopScrolling();
        microphoneInformationProvider.removeListener(bluetoothListener);
    }

    /**
     * When the window regains focus with type-back enabled, the signboard requests keyboard focus
     * again.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && signboardController != null) {
            RecognitionBarController barController = this.recognitionBarController;
            if (barController != null && barController.isTypeBackEnabled()) {
                signboardController.requestKeyboardFocus();
            }
        }
    }

    /** The window insets last applied to the decor view (InsetsCallback kind 6), or null before any. */
    public androidx.core.view.WindowInsetsCompat toolbarHelper;
    /** The language mode a language change sets (SwitchingConsumer kind 16): 10 for the device's language, 11 for another. */
    public int languageMode;

    /**
     * What a language change is handed to (SwitchingConsumer kind 16). Nothing in the tree shows
     * more than its two calls: a posted event runs on the main thread, and the mode is kept.
     */
    public final unnamed.ActivityController controller =
        new unnamed.ActivityController() {
          @Override
          public void post(Runnable event) {
            // runOnUiThread runs the event immediately when called on the UI thread and posts it
            // there from any other thread.
            runOnUiThread(event);
          }

          @Override
          public void setMode(int mode) {
            languageMode = mode;
          }
        };

    /** After a language change: the recognizer takes the new language's settings. */
    public final void refreshState() {
        updateRecognizerSettings();
    }

    /** After a language change: the offline banner follows the new language. */
    public final void refreshViews() {
        updateOfflineBanner();
    }
}
