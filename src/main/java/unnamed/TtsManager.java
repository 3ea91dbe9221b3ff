/*
 * Wraps one TextToSpeech engine created in the constructor and answers speaking, voice and
 * language queries, plus thin aliases of the same calls. Engine readiness arrives asynchronously
 * through TtsInitListener into speakingState. Utterance events flow from TtsUtteranceListener to
 * the listeners in utteranceListeners. Voice-model checks and download state go through the
 * TtsModelManager; shutdown tears it down and sets it to null, after which model calls answer
 * false or do nothing.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;

/**
 * Owns the Android {@link TextToSpeech} instance for the lifetime of the manager and handles
 * initialization, speech requests and voice selection. Through its {@link TtsModelManager} it also
 * checks whether VoiceDM models are available for a locale and tracks model downloads.
 */
public final class TtsManager {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsManager");
    /**
     * Copy-on-write: listeners are called over a snapshot, so adding or removing during a callback
     * does not throw, and a listener added twice is kept once.
     */
    public final Set utteranceListeners = new CopyOnWriteArraySet<>();
    public final TextToSpeech tts;
    public final Context context;
    /** The system audio service, for the volume checks of the speak button. */
    public final AudioManager audioManager;
    private final UtteranceProgressListener progressListener;
    /**
     * False until TtsInitListener reports a successful start; getStatus and observers read it.
     */
    public final MutableLiveData speakingState = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Filled by the first non-null engine result and then reused by every instance.
     */
    public static volatile Set cachedVoices = null;
    /**
     * Volatile and nulled by shutdown. Methods read it into a local once, so a concurrent shutdown
     * cannot null it between their check and their use.
     */
    public volatile TtsModelManager modelManager;
    /** The engine (tts) under the name TranscriptTtsController reads it by. */
    public final TextToSpeech textToSpeech;

    public TtsManager(Context context) {

        // Created before the engine so it can be attached right after the engine exists.
        this.progressListener = new TtsUtteranceListener(this);
        this.context = context.getApplicationContext();
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        this.audioManager = audioManager;
        // Initialization finishes later, through TtsInitListener; a fixed engine package is
        // requested.
        this.tts = new TextToSpeech(context, new TtsInitListener(this), "com.google.android.tts");
        this.textToSpeech = this.tts;
        this.tts.setOnUtteranceProgressListener(this.progressListener);
        this.modelManager = new TtsModelManager(context);
    }

    public final int setLanguage(final Locale locale) {
        // Returns the engine's result when the locale passes isLanguageAvailable. Otherwise it
        // returns -2, the value of TextToSpeech.LANG_NOT_SUPPORTED, without touching the engine.
        if (this.isLanguageAvailable(locale)) {
            return this.tts.setLanguage(locale);
        }
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsManager", "setLanguage", 146, "TtsManager.java"))
                .log("Locale %s is not available.", locale);
        return -2;
    }
    public final int setVoice(Voice voice) {
        return this.tts.setVoice(voice);
    }
    public final int speak(String text, String utteranceId) {
        // Queue mode 0 is QUEUE_FLUSH, so anything playing or queued is dropped.
        return this.tts.speak(text, 0, null, utteranceId);
    }

    public final ListenableFuture isVoiceModelAvailable(Locale locale) {
        TtsModelManager manager = this.modelManager;
        // After shutdown the manager is null and every check answers false at once.
        if (manager == null) {
            return Futures.immediateFuture(Boolean.FALSE);
        }
        // A stopped manager or a null locale also answers false.
        if (!manager.shutdown && locale != null) {
            // Known results come from a static per-locale cache shared by all managers.
            Boolean cached = (Boolean) TtsModelManager.availabilityByLocale.get(locale);
            if (cached != null) {
                return Futures.immediateFuture(cached);
            }
            ConcurrentHashMap requests = manager.localeRequests;
            SettableFuture inFlight = (SettableFuture) requests.get(locale);
            // A check already running for this locale is shared, so concurrent callers get the
            // same future.
            if (inFlight != null) {
                return inFlight;
            }
            SettableFuture fresh = SettableFuture.create();
            // putIfAbsent settles the race between two callers that both found no request: the
            // loser returns the winner's future.
            SettableFuture raced = (SettableFuture) requests.putIfAbsent(locale, fresh);
            if (raced != null) {
                return raced;
            }
            try {
                SetVoiceRequestBuilder syncRequestBuilder = (SetVoiceRequestBuilder) SyncRequestMessage.DEFAULT_INSTANCE.newBuilder();
                MessageBuilder headerBuilder = EmbeddedMessage.DEFAULT_INSTANCE.newBuilder();
                String packageName = manager.context.getPackageName();
                headerBuilder.copyOnWrite();
                EmbeddedMessage header = (EmbeddedMessage) headerBuilder.instance;
                // getClass throws NullPointerException on a null value. That, like any other
                // RuntimeException while building or sending, is caught below.
                packageName.getClass();
                header.bitField |= 1;
                header.packageName = packageName;
                syncRequestBuilder.copyOnWrite();
                SyncRequestMessage requestWithHeader = (SyncRequestMessage) syncRequestBuilder.instance;
                EmbeddedMessage builtHeader = (EmbeddedMessage) headerBuilder.build();
                builtHeader.getClass();
                requestWithHeader.services = builtHeader;
                requestWithHeader.bitField |= 1;
                MessageBuilder prefBuilder = PrefProto.DEFAULT_INSTANCE.newBuilder();
                String languageTag = locale.toLanguageTag();
                prefBuilder.copyOnWrite();
                PrefProto pref = (PrefProto) prefBuilder.instance;
                languageTag.getClass();
                pref.bitField |= 1;
                pref.languageTag = languageTag;
                syncRequestBuilder.copyOnWrite();
                SyncRequestMessage requestWithPref = (SyncRequestMessage) syncRequestBuilder.instance;
                PrefProto builtPref = (PrefProto) prefBuilder.build();
                builtPref.getClass();
                requestWithPref.request = builtPref;
                requestWithPref.requestType = 8;
                SyncRequestMessage request = (SyncRequestMessage) syncRequestBuilder.build();
                // The callback is given the manager, the locale and fresh.
                manager.downloadClient.send(request, new LocaleModelCheckCallback(manager, locale, fresh));
            } catch (RuntimeException error) {
                // The two-argument remove drops the entry only if it still maps to this future, so
                // a request stored later is kept.
                manager.localeRequests.remove(locale, fresh);
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atSevere()).withCause(error))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "checkVoiceDmModelAvailable", 310, "TtsModelManager.java"))
                        .log("Failed to initiate check VoiceDM model availability invocation.");
                // Completing with false lets waiting callers continue, and a later call retries
                // because the entry is gone.
                fresh.set(Boolean.FALSE);
            }
            return fresh;
        }
        return Futures.immediateFuture(Boolean.FALSE);
    }

    public final void clearCaches() {
        TtsModelManager.clearPausedDownload(context);
    }

    public final Set getVoices() {
        // A null result from the engine is not cached, so the next call asks again, and this call
        // returns an empty set.
        if (cachedVoices == null && this.tts != null) {
            cachedVoices = this.tts.getVoices();
        }
        return cachedVoices != null ? cachedVoices : ImmutableSet.of();
    }
    public final void observeState(LifecycleOwner owner, Observer observer) {
        this.speakingState.observe(owner, observer);
    }
    public final void addModelListener(DownloadListener listener) {
        TtsModelManager manager = this.modelManager;
        if (manager != null) {
            manager.listeners.add(listener);
        }
    }
    public final void addUtteranceListener(DownloadObserver listener) {
        this.utteranceListeners.add(listener);
    }
    public final void downloadModel(String languageTag, DownloadFailureReason version, long utterance) {
        TtsModelManager.setPausedDownload(context, languageTag, version, utterance);
    }
    public final void shutdown() {
        // The engine is released first. A second shutdown releases it again but skips the manager
        // part, which is null by then.
        this.tts.shutdown();
        if (this.modelManager != null) {
            TtsModelManager manager = this.modelManager;
            // Set before the cleanup so isVoiceModelAvailable answers false while it runs.
            manager.shutdown = true;
            ConcurrentHashMap pending = manager.downloadTokens;
            ConcurrentHashMap target = TtsModelManager.pendingDownloads;
            // Each pending download token is passed to MapOrSetAction together with the static
            // pendingDownloads map, which outlives this manager, before the local map is cleared.
            pending.forEach(new MapOrSetAction(target,0));
            pending.clear();
            manager.listeners.clear();
            ConcurrentHashMap requests = manager.localeRequests;
            // Pending availability checks complete with false.
            for (SettableFuture future : (Collection<SettableFuture>) requests.values()) {
                // Completing with false releases anyone waiting on a check that will not finish.
                future.set(Boolean.FALSE);
            }
            requests.clear();
            // A null token removes every queued callback and message on the handler.
            manager.mainHandler.removeCallbacksAndMessages(null);
            ExecutorService executor = manager.executorService;
            if (executor != null) {
                executor.shutdown();
            }
            ScheduledExecutorService scheduler = manager.scheduledExecutorService;
            if (scheduler != null) {
                scheduler.shutdown();
            }
            // Later model calls see null and do nothing or answer false.
            this.modelManager = null;
        }
    }
    public final boolean isLanguageAvailable(final Locale locale) {
        // The non-negative engine results are the three available levels, and the locale must also
        // have at least one voice in the cached list.
        return this.tts.isLanguageAvailable(locale) >= 0 && !VoiceUtils.getVoicesForLanguage(locale, getVoices()).isEmpty();
    }
    /**
     * Whether a voice for the locale is installed on the device: one that needs no network and is
     * not marked as not installed.
     */
    public final boolean hasLocalVoice(final Locale locale) {
        for (Object item : VoiceUtils.getVoicesForLanguage(locale, getVoices())) {
            Voice voice = (Voice) item;
            // Voices that need the network or carry the not-installed feature are skipped; the
            // first other voice answers true.
            if (!voice.isNetworkConnectionRequired()
                    && !voice.getFeatures().contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED)) {
                return true;
            }
        }
        return false;
    }

    public final void removeModelListener(DownloadListener listener) {
        TtsModelManager manager = this.modelManager;
        if (manager != null) {
            manager.listeners.remove(listener);
        }
    }
    public final void removeUtteranceListener(DownloadObserver listener) {
        this.utteranceListeners.remove(listener);
    }

    // addUtteranceListener, removeUtteranceListener, isVoiceModelAvailable, observeState and
    // stopSpeaking under the names TranscriptTtsController calls them by.
    public final void addListener(DownloadObserver listener) {
        addUtteranceListener(listener);
    }
    public final void removeListener(DownloadObserver listener) {
        removeUtteranceListener(listener);
    }
    public final ListenableFuture checkLlmModelAvailability(Locale locale) {
        return isVoiceModelAvailable(locale);
    }
    public final void observe(LifecycleOwner owner, Observer observer) {
        observeState(owner, observer);
    }
    /** Stops speaking; TextToSpeech.SUCCESS (0), which the speak button checks. */
    public final int stop() {
        stopSpeaking();
        // Returns SUCCESS even when nothing was being spoken.
        return TextToSpeech.SUCCESS;
    }

    /** Speaks the text at once, dropping anything queued; TextToSpeech.SUCCESS (0) when queued. */
    public final int speak(String text) {
        return speak(text, "TypeBack");
    }

    /** TextToSpeech.SUCCESS (0) once the engine has initialized, TextToSpeech.ERROR (-1) before or on failure. */
    public final int getStatus() {
        // Until the engine reports, the flag is still false, so this returns ERROR.
        return Boolean.TRUE.equals(this.speakingState.getValue()) ? TextToSpeech.SUCCESS : TextToSpeech.ERROR;
    }

    /** Whether the engine can speak the locale; see isLanguageAvailable. */
    public final boolean isLanguageSupported(Locale locale) {
        return isLanguageAvailable(locale);
    }

    /** Tells the listener when speech starts, which range is spoken, and when speech ends or stops. */
    public final void addListener(final TtsListener listener) {
        // Each call makes a new wrapper, so one TtsListener added twice is called twice.
        addUtteranceListener(new DownloadObserver() {
            // TtsUtteranceListener hands the engine's onStart to onFinished and its onDone to
            // onStarted.
            @Override
            public void onFinished(String id) {
                listener.onSpeechStarted();
            }

            @Override
            public void onStarted(String id) {
                listener.onSpeechEnded();
            }

            @Override
            public void onRangeProgress(String id, int start, int end) {
                listener.onRangeSpoken(start, end);
            }

            @Override
            public void onCancelled(String id) {
                listener.onSpeechStopped();
            }

            @Override
            public void onProgress(String id, int errorCode) {
                // An engine error ends as a stop, the same as a cancellation.
                listener.onSpeechStopped();
            }
        });
    }

    public final boolean isSpeaking() {
        return this.tts.isSpeaking();
    }
    public final void stopSpeaking() {
        // stop is called only while the engine reports that it is speaking.
        if (this.isSpeaking()) {
            this.tts.stop();
        }
    }
}
