/*
 * Coordinates text-to-speech for the transcript and holds the speech state that its runnables and
 * callbacks read and write. Speak requests are posted to a dedicated handler thread, and each
 * utterance gets a fresh id from an atomic counter. currentRequestId lets later callbacks discard
 * reports for anything but the newest utterance, and UI work is posted to the main handler.
 * Language choice goes through setActiveLanguage, then either an asynchronous model-availability
 * check whose callback calls setupActiveLanguage, or a posted LocaleTask; setup picks a voice and
 * saves its name per voice id in shared preferences. Lifecycle hooks observe the engine, recheck
 * availability on resume, and stop speech on pause and destroy.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.Voice;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.ComponentActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;

public final class TtsController implements DefaultLifecycleObserver {
    public TtsVoiceDmBannerController voiceObserver;
    private TtsDownloadingToastController localeObserver;

    public final Context context;

    public final ScrollTextFlowLayout scrollLayout;

    public final ScribeAudioEngine analytics;
    public final SnackbarManager2 settings;

    public final TtsManager ttsEngine;
    public final Handler mainHandler;

    public final HandlerThread ttsThread;
    public final Handler ttsHandler;
    public final int highlightColor;
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController");
    /**
     * Id of the newest utterance, or 0 when none is current; the counter hands out ids starting
     * from 1, so after a reset to 0 no earlier callback matches.
     */
    public volatile int currentRequestId;
    public volatile String currentText;
    /**
     * Transcript row of the current utterance, where -1 means none; when pausing, a negative
     * requested row counts as matching it.
     */
    public volatile int requestIndex;
    public volatile int charOffset;
    public volatile String spokenText;
    /**
     * Character offset at which a paused utterance resumes. Together with startOffset (the paused
     * row, -1 for none), spokenText and speaking, it forms the pause record that resetSpeechState
     * clears.
     */
    public volatile int resumeOffset;
    public volatile int startOffset;
    public volatile String currentSpeech;
    public volatile boolean speaking;
    public volatile int lastOffset;
    /**
     * Set to the interrupted request id when speech is paused, and cleared to 0 when a new,
     * non-resumed utterance starts.
     */
    public volatile int pendingIndex;
    public final AtomicInteger requestCounter;
    public volatile boolean initialized;
    public volatile Locale activeLocale;
    public volatile Locale requestedLocale;
    public volatile int activeVoiceId;
    public volatile int requestedVoiceId;
    public volatile String activeVoiceName;
    public volatile ActivityHolder progressListener;
    /**
     * Minimum gap between availability checks triggered by resuming the activity.
     */
    private static final Duration RESUME_THRESHOLD = Duration.ofSeconds(3L);
    /**
     * Elapsed-realtime milliseconds of the last availability check, set by both setActiveLanguage
     * and onResume.
     */
    private long lastResumeTime;

    public final AsrEventLogger scribeLogger;

    public final DownloadObserver ttsListener;

    /**
     * Maps an utterance id to its SpeechRequest record. Entries are added when speech starts and
     * removed on pause or on a failed speak, and the map is emptied on pause and destroy. It is
     * concurrent because both the tts thread and the main-thread lifecycle callbacks touch it.
     */
    public final Map pendingRequests;

    /**
     * When true, TtsStopRunnable restarts recognition after the current utterance ends; pause
     * clears it.
     */
    public boolean wasPaused;


    public TtsController(
            Context context,
            TtsManager ttsEngine,
            ScribeAudioEngine analytics,
            SnackbarManager2 settings,
            ScrollTextFlowLayout scrollLayout) {
        AsrEventLogger scribeLogger;
        // A missing logger instance is tolerated by leaving the field null, which is why each use
        // of scribeLogger is null-checked.
        try {
            scribeLogger = AsrEventLogger.getInstance();
        } catch (IllegalStateException e) {
            String msg = "ScribeLogger not initialized.";
            logger.atSevere()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                            "getScribeLoggerSafe",
                            412,
                            "TranscriptTtsController.java")
                    .log(msg);
            scribeLogger = null;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingRequests = new ConcurrentHashMap();
        this.wasPaused = false;
        // These start values match what resetAll restores: no current row, no pause record and no
        // current request.
        this.requestIndex = -1;
        this.charOffset = 0;
        this.lastOffset = 0;
        this.speaking = false;
        this.startOffset = -1;
        this.resumeOffset = 0;
        this.pendingIndex = 0;
        this.requestCounter = new AtomicInteger(0);
        this.currentRequestId = 0;
        this.initialized = false;
        // -1 marks that no voice has been requested yet, and TtsSpeakRunnable then falls back to
        // activeVoiceId.
        this.requestedVoiceId = -1;
        this.activeVoiceId = 0;
        this.lastResumeTime = 0L;
        this.ttsListener = new TtsCallback(this, 1);
        this.context = context;
        this.ttsEngine = ttsEngine;
        this.analytics = analytics;
        this.settings = settings;
        this.scrollLayout = scrollLayout;
        this.scribeLogger = scribeLogger;
        this.highlightColor = context.getColor(2131102417);
        // The listener is registered here and removed in onDestroy.
        ttsEngine.addListener(ttsListener);
        this.ttsThread = new HandlerThread("TtsControllerThread");
        // The thread must be started before its looper can back the handler; getLooper waits until
        // the looper is prepared.
        ttsThread.start();
        this.ttsHandler = new Handler(ttsThread.getLooper());
        // The banner and toast controllers exist only with the flag on and an activity context,
        // because they observe that activity's lifecycle. Otherwise voiceObserver stays null and
        // notifyLocale posts nothing.
        if (FlagsWrapper.isVibrationFeedbackEnabled() && context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            this.voiceObserver = new TtsVoiceDmBannerController(activity, ttsEngine);
            ((ComponentActivity) context).getLifecycle().addObserver(this.voiceObserver);
            this.localeObserver = new TtsDownloadingToastController(activity, ttsEngine);
            ((ComponentActivity) context).getLifecycle().addObserver(this.localeObserver);
        }
    }

    /**
     * Clears the request id kept in the pause record.
     */
    public static void resetPending(TtsController controller) {
        controller.pendingIndex = 0;
    }

    private void notifyLocale(Locale locale, int voiceId) {
        // The locale task is posted to the main thread only when the banner controller exists.
        if (voiceObserver != null) {
            mainHandler.post(new LocaleTask(this, locale, voiceId, 12));
        }
    }

    public void setActiveLanguage(Locale locale, int voiceId) {
        // Clearing the name when the locale or voice changes keeps setupActiveLanguage's unchanged
        // check from skipping a real switch.
        if (!Objects.equals(activeLocale, locale) || activeVoiceId != voiceId) {
            activeVoiceName = null;
        }
        activeVoiceId = voiceId;
        requestedLocale = locale;
        requestedVoiceId = voiceId;
        // The requested locale and voice are already stored, so they remain available once the
        // engine is initialized.
        if (!initialized) {
            logger.atInfo()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                            "setActiveLanguage",
                            428,
                            "TranscriptTtsController.java")
                    .log("TTS not initialized yet, deferring setActiveLanguage");
            return;
        }
        if (FlagsWrapper.isVibrationFeedbackEnabled()) {
            // Stamping the time here makes a resume within the next three seconds skip its own
            // recheck.
            lastResumeTime = SystemClock.elapsedRealtime();
            ListenableFuture future = ttsEngine.checkLlmModelAvailability(locale);
            LanguageCheckCallback callback = new LanguageCheckCallback(this, locale, voiceId, 1);
            Handler ttsHandler = this.ttsHandler;
            // The callback is executed through an executor built on ttsHandler, not on the thread
            // that completes the future.
            Futures.addCallback(future, callback, new HandlerExecutor(ttsHandler, 4));
        } else {
            ttsHandler.post(new LocaleTask(this, locale, voiceId, 13));
        }
    }

    /**
     * Sets the engine up for a locale and the voice saved for voiceId. isDownloaded feeds the
     * voice partition, and skipCheck bypasses the early exit taken when the locale and saved voice
     * name already equal the active ones. Each failure (an unsupported locale, no voices, or no
     * usable voice) clears the active locale and voice name and notifies with a null locale.
     * Success records both and notifies with the locale.
     */
    public void setupActiveLanguage(Locale rawLocale, int voiceId, boolean isDownloaded, boolean skipCheck) {
        activeVoiceId = voiceId;
        String voiceName = "";
        String prefKey =
                context.getApplicationContext()
                        .getString(2131952966, Integer.valueOf(voiceId));
        voiceName =
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                        .getString(prefKey, voiceName);
        if (!skipCheck && Objects.equals(rawLocale, activeLocale)
                && Objects.equals(voiceName, activeVoiceName)) {
            logger.atInfo()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                            "setupActiveLanguage",
                            497,
                            "TranscriptTtsController.java")
                    .log("TTS configuration hasn't changed, skipping setup.");
            return;
        }

        // Any negative result counts as unsupported.
        int result = ttsEngine.setLanguage(rawLocale);
        if (result < 0) {
            logger.atInfo()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                            "setupActiveLanguage",
                            503,
                            "TranscriptTtsController.java")
                    .log("Locale %s is not supported by TTS.", rawLocale);
            activeLocale = null;
            activeVoiceName = null;
            notifyLocale(null, voiceId);
            return;
        }

        Set voices = ttsEngine.getVoices();
        if (voices == null) {
            logger.atSevere()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                            "setupActiveLanguage",
                            512,
                            "TranscriptTtsController.java")
                    .log("Failed to get voices from TTS engine.");
            activeLocale = null;
            activeVoiceName = null;
            notifyLocale(null, voiceId);
            return;
        }

        // Voices are matched against the normalized tag, not the raw locale's tag.
        String language = LanguageLocaleUtils.normalizeLocale(rawLocale.toLanguageTag()).toLanguageTag();
        Voice v = null;
        for (Object item : voices) {
            Voice voice = (Voice) item;
            if (com.google.common.base.Objects.equal(voice.getLocale().toLanguageTag(), language)
                    && com.google.common.base.Objects.equal(voice.getName(), voiceName)) {
                v = voice;
                break;
            }
        }
        List comparisonVoices =
                VoiceUtils.partitionVoices(rawLocale, voices, FlagsWrapper.isVibrationFeedbackEnabled(), isDownloaded);
        if (!comparisonVoices.isEmpty()) {
            // Example: if the saved name is not found and the partition is [A, B], A is chosen and
            // its name is saved for this voice id. If the partition is empty, a voice matched by
            // name is kept even though it lies outside any partition.
            if (v == null || !comparisonVoices.contains(v)) {
                v = (Voice) comparisonVoices.get(0);
                String newVoiceName = v.getName();
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                        .edit()
                        .putString(prefKey, newVoiceName)
                        .apply();
            }
        }
        if (v != null) {
            ttsEngine.setVoice(v);
        } else {
            activeLocale = null;
            activeVoiceName = null;
            notifyLocale(null, voiceId);
            return;
        }

        activeLocale = rawLocale;
        activeVoiceName = v.getName();
        // The voice type code derived from the name is posted to the progress listener on the main
        // thread, when a listener is set.
        int selectedVoiceCode = VoiceUtils.getVoiceTypeCode(activeVoiceName);
        ActivityHolder cb = progressListener;
        if (cb != null) {
            mainHandler.post(new DispatchRunnable(cb, selectedVoiceCode, 12));
        }
        notifyLocale(rawLocale, voiceId);
    }

    /**
     * All speaking work runs on the tts thread in posting order. preserveState lets
     * TtsSpeakRunnable treat a repeat of the running request as pause or resume, and queue is
     * recorded with the request.
     */
    public void speak(int requestIndex, String text, boolean preserveState, int queue) {
        TtsSpeakRunnable runnable = new TtsSpeakRunnable(this, preserveState, requestIndex, text, queue);
        ttsHandler.post(runnable);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Engine observation is tied to the given owner's lifecycle.
        ObserverDispatch observer = new ObserverDispatch(this, 10);
        ttsEngine.observe(owner, observer);
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: a language set at 10000 ms and a resume at 12000 ms gives a gap of 2000, which
        // is not over 3000, so no check runs.
        if (FlagsWrapper.isVibrationFeedbackEnabled()
                && activeLocale != null
                && initialized
                && (currentTime - lastResumeTime) > RESUME_THRESHOLD.toMillis()) {
            lastResumeTime = currentTime;
            Locale locale = activeLocale;
            int voiceId = activeVoiceId;
            ListenableFuture future = ttsEngine.checkLlmModelAvailability(locale);
            // Mode 0 makes the callback re-run setup only if the saved voice is gone or differs
            // from the active one.
            LanguageCheckCallback callback = new LanguageCheckCallback(this, locale, voiceId, 0);
            Handler ttsHandler = this.ttsHandler;
            Futures.addCallback(future, callback, new HandlerExecutor(ttsHandler, 4));
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (scribeLogger != null) {
            scribeLogger.logTtsStopped();
        }
        // Callbacks of requests still in flight no longer match the current request.
        currentRequestId = 0;
        pendingRequests.clear();

        // Cleared so that the stop runnable of the interrupted utterance does not restart
        // recognition.
        wasPaused = false;
        mainHandler.post(new ActionRunnable(scrollLayout, 3));
        // The layout work goes to the main thread and the controller's work to the tts thread,
        // each behind anything already queued there.
        ttsHandler.post(new ActionRunnable(this, 4));
    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (scribeLogger != null) {
            scribeLogger.logTtsStopped();
        }
        currentRequestId = 0;
        pendingRequests.clear();
        voiceObserver = null;
        localeObserver = null;
        // Removing the listener added in the constructor keeps engine events from reaching a
        // destroyed controller.
        ttsEngine.removeListener(ttsListener);
        mainHandler.post(new ActionRunnable(scrollLayout, 3));
        ttsHandler.post(new ActionRunnable(this, 2));
    }

    /**
     * Clears only the pause record and leaves the current text, row and offsets intact.
     * TtsSpeakRunnable relies on this when it calls this method right after computing the resume
     * offset.
     */
    public void resetSpeechState() {
        speaking = false;
        startOffset = -1;
        spokenText = null;
        resumeOffset = 0;
    }

    /**
     * Clears the pause record as well as the current utterance's row, text, offsets and pause
     * request id, back to their constructor values.
     */
    public void resetAll() {
        resetSpeechState();
        pendingIndex = 0;
        currentText = null;
        requestIndex = -1;
        charOffset = 0;
        lastOffset = 0;
        currentSpeech = null;
    }

    /** The voices of the text-to-speech engine. */
    public Set getVoices() {
        return ttsEngine.getVoices();
    }

    /**
     * Whether the engine has an installed local (on-device) voice for the locale: a voice whose
     * name contains "local", of the same language tag, not marked as not installed.
     */
    public boolean hasLocalVoice(Locale locale) {
        // Returns false when the engine gives no voices. The tag comparison is exact, without the
        // normalization that setupActiveLanguage applies.
        Set voices = getVoices();
        if (voices == null) {
            return false;
        }
        for (Object object : voices) {
            android.speech.tts.Voice voice = (android.speech.tts.Voice) object;
            if (voice.getName().contains("local")
                    && voice.getLocale().toLanguageTag().equals(locale.toLanguageTag())
                    && !voice.getFeatures().contains(android.speech.tts.TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Utterance ids are request ids written as decimal strings; a null or non-numeric id maps to
     * -1, which no issued request id equals.
     */
    public static int parseId(String utteranceId) {
        if (utteranceId == null) {
            return -1;
        }
        try {
            return Integer.parseInt(utteranceId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The first argument becomes the stop runnable's completed flag, and the runnable acts only if
     * originalId is still current when it runs on the main thread.
     */
    public void postFinish(boolean cancelled, int originalId) {
        TtsStopRunnable runnable = new TtsStopRunnable(this, originalId, cancelled);
        mainHandler.post(runnable);
    }
}
