/*
 * Builds and indexes the recognition sessions for each audio source, then forwards listener,
 * option and stop requests to them. The constructor creates recognizerCount sessions from a
 * RecognizerConfig, each with its own TranscriptionRequestWorker. Session and worker are stored
 * under the same AudioSource key in recognizersBySource and pendingSessions. Each lookup by source
 * throws IllegalArgumentException when no session exists for that key. modelOptions holds the
 * latest options, and setModelOptions pushes new ones to every session.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.Collection;
import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;

public final class RecognizerPool {

    public final SessionFactory sessionFactory;
    public FormatterConfig settings;
    public final Map recognizersBySource;
    /**
     * Holds the TranscriptionRequestWorker built for each source; the formatters field refers to
     * this same map object.
     */
    public final Map pendingSessions;
    public AudioConfig modelOptions;
    // The transcription screen's names: the recognizer (the session factory) and the formatters
    // of the sources' sessions.
    public final SessionFactory recognizer;
    public final Map formatters;

    /**
     * With recognizerCount 0 no session is built and both maps stay empty. Otherwise each pass
     * checks that sampleRate is positive and that options and sessionFactory are non-null.
     */
    public RecognizerPool(RecognizerConfig config) {
        int numRecognizers;
        recognizersBySource = new ConcurrentHashMap<>();
        pendingSessions = new ConcurrentHashMap<>();
        modelOptions = AudioConfig.defaultInstance;
        sessionFactory = config.sessionFactory;
        recognizer = sessionFactory;
        formatters = pendingSessions;
        // config.options replaces the default set above; a null here fails the getClass check when
        // the first session is built.
        modelOptions = config.options;
        settings = config.settings;

        FormatterCallbacks storage = config.storage;
        // A missing storage is replaced by a NoOpAudioCallback, so the first session never gets a
        // null storage.
        if (storage == null) {
            storage = new NoOpAudioCallback();
        }

        numRecognizers = config.recognizerCount;
        for (int i = 0; i < numRecognizers; i++) {
            TranscriptionRequestWorker formatter = new TranscriptionRequestWorker(settings);

            AudioSource source;
            // Index 0 is DEVICE_DEFAULT and every later index is TOP. With recognizerCount 3, the
            // third session replaces the second under TOP in both maps.
            if (i == 0) {
                source = AudioSource.DEVICE_DEFAULT;
            } else {
                source = AudioSource.TOP;
            }

            pendingSessions.put(source, formatter);
            RepeatingRecognitionSessionBuilder builder = new RepeatingRecognitionSessionBuilder();
            builder.sampleRate = config.sampleRate;
            builder.modelOptions = this.modelOptions;
            builder.formatter = formatter;
            builder.handlerFactory = config.handlerFactory;
            builder.errorHandler = config.errorHandler;
            builder.listener = config.listener;
            builder.sessionFactory = this.sessionFactory;
            // Session numbers are 1-based, so index 0 builds session 1.
            builder.sessionNumber = i + 1;
            // Only the DEVICE_DEFAULT session receives the storage callbacks; TOP sessions leave
            // builder.storage unset.
            if (source == AudioSource.DEVICE_DEFAULT) {
                builder.storage = storage;
            }

            AudioSinkWrapper fallback = config.fallback;
            // A null fallback leaves the builder's own value in place instead of overwriting it
            // with null.
            if (fallback != null) {
                builder.fallback = fallback;
            }
            // checkArgument throws IllegalArgumentException for a zero or negative sample rate.
            // The getClass calls below throw NullPointerException for null options or a null
            // factory.
            Preconditions.checkArgument(builder.sampleRate > 0);
            AudioConfig audioConfig = builder.modelOptions;
            audioConfig.getClass();
            SessionFactory sessionFactory = builder.sessionFactory;
            sessionFactory.getClass();
            RepeatingRecognitionSession session = new RepeatingRecognitionSession(builder);

            this.recognizersBySource.put(source, session);
        }
    }

    /**
     * The recognizer's settings changed: the running sessions stop, and each starts again with the
     * new settings.
     */
    public final void restart() {
        stopRecognizers();
    }

    /**
     * Only sessions currently recognizing are stopped, each with stopRecognizing(false); idle
     * sessions are left alone.
     */
    public final void stopRecognizers() {
        for (RepeatingRecognitionSession session : (Collection<RepeatingRecognitionSession>) this.recognizersBySource.values()) {
            if (session.isRecognizing()) {
                session.stopRecognizing(false);
            }
        }
    }

    /**
     * Running sessions are not stopped here. Each session's modelOptions is updated, and a
     * SessionRequestBuilder with endReason 7 is queued on its pendingRequests for whatever drains
     * that queue.
     */
    public final void setModelOptions(AudioConfig audioConfig) {
        this.modelOptions = audioConfig;
        for (RepeatingRecognitionSession session : (Collection<RepeatingRecognitionSession>) this.recognizersBySource.values()) {
            session.modelOptions.set(audioConfig);
            ((GoogleLogger.Api) ((GoogleLogger.Api) RepeatingRecognitionSession.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/RepeatingRecognitionSession", "setModelOptions", 452, "RepeatingRecognitionSession.java")).log("Session scheduled to be ended due to model options change.");
            ConcurrentLinkedQueue requests = session.pendingRequests;
            SessionRequestBuilder builder = new SessionRequestBuilder();
            builder.endReason = 7;
            requests.add(builder);
        }
    }

    public final void removeListener(AudioSource source, TranscriptionListener listener) {
        RepeatingRecognitionSession session = (RepeatingRecognitionSession) this.recognizersBySource.get(source);
        if (session == null) {
            throw new IllegalArgumentException("No recognizer found for audio source: "
                    .concat(String.valueOf(String.valueOf(source))));
        }
        // Removal uses removeIf with a ListenerPredicate built with code 3, so a listener that is
        // not registered is simply ignored.
        ListenerPredicate predicate = new ListenerPredicate(listener, 3);
        session.listeners.removeIf(predicate);
    }

    /**
     * Every session is passed to the manager's unregisterProcessor; withSession does the same for
     * a single source.
     */
    public final void forEachSession(AudioInputManager consumer) {
        for (RepeatingRecognitionSession session : (Collection<RepeatingRecognitionSession>) this.recognizersBySource.values()) {
            consumer.unregisterProcessor(session);
        }
    }

    public final void withSession(AudioSource source, AudioInputManager consumer) {
        RepeatingRecognitionSession session = (RepeatingRecognitionSession) this.recognizersBySource.get(source);
        if (session == null) {
          throw new IllegalArgumentException("No recognizer found for audio source: ".concat(source.toString()));
        } else {
            consumer.unregisterProcessor(session);
        }
    }

    /**
     * Unlike withSession, this registers the session with the manager, passing 2048 and true.
     */
    public final void withSessionPriority(AudioSource source, AudioInputManager consumer) {
        RepeatingRecognitionSession session = (RepeatingRecognitionSession) this.recognizersBySource.get(source);
        if (session == null) {
            throw new IllegalArgumentException("No recognizer found for audio source: ".concat(source.toString()));
        } else {
            consumer.registerProcessorInternal(session, 2048, true);
        }
    }

    /**
     * A listener already registered on that source, compared by equals, throws goi. Otherwise it
     * is wrapped in a ListenerReference and appended to the session's queue.
     */
    public final void addListener(AudioSource source, TranscriptionListener listener) {
        RepeatingRecognitionSession session = (RepeatingRecognitionSession) this.recognizersBySource.get(source);
        if (session == null) {
            throw new IllegalArgumentException("No recognizer found for audio source: " + source);
        } else {
            ConcurrentLinkedQueue listeners = session.listeners;
            for (ListenerReference reference : (ConcurrentLinkedQueue<ListenerReference>) listeners) {
                if (listener.equals(reference.get())) {
                    throw new goi("Listener is already registered.");
                }
            }
            listeners.add(new ListenerReference(listener));
        }
    }

}
