package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TranscriptionManager {
    public int generation;
    public RecognizerFactory recognizer;
    public AudioConfig listener;
    public NetworkConnectionChecker config;
    public ErrorListener state;
    public CallbackHolder session;
    public TranscriptionRequestWorker dispatcher;
    public VoiceActivityDetector callback;
    public final Supplier idSource;
    public final ConcurrentLinkedQueue pending;
    public final ExecutorService executor;

    public TranscriptionManager() {
        dispatcher = new TranscriptionRequestWorker();
        callback = new DefaultVoiceActivityDetector();
        MessageBuilder builder = LabelProto.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isInitialized()) {
            builder.makeMutable();
        }
        LabelProto label = (LabelProto) builder.instance;
        label.bitField |= 1;
        label.kind = 0;
        LabelProto built = (LabelProto) builder.build();
        idSource = Suppliers.ofInstance(built);
        pending = new ConcurrentLinkedQueue<>();
        executor = Executors.newCachedThreadPool();
        int defaultKind = CollectionFactory.DEFAULT_KIND;
    }

    private static TranscriptionManager instance;

    // The audio pipeline of a running transcription, which ScribeApplication tears down when the
    // process ends; all null while none has been set up.
    public AudioInput audioSource;
    public Recognizer speechRecognizer;
    public CaptionListener captionListener;
    public Object levelListener;
    public Object stateListener;
    public WakeLockHolder wakeLock;

    /** The process's manager. Only the first call builds it; it needs nothing from the context. */
    public static synchronized TranscriptionManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranscriptionManager();
        }
        return instance;
    }

    /** Whether captions are being produced, that is whether a caption listener is attached. */
    public boolean isListening() {
        return captionListener != null;
    }

    /** An audio input that listeners attach to. */
    public interface AudioInput {
        void removeListener(Object listener);
    }

    /** A recognizer fed from an audio input. */
    public interface Recognizer {
        void detach(AudioInput input);
    }

    /** Hands each caption to its sinks. */
    public static final class CaptionListener {
        public final List sinks = new CopyOnWriteArrayList();
    }
}
