package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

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
    public final LabelSource idSource;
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
        idSource = new LabelSource(built, 0);
        pending = new ConcurrentLinkedQueue<>();
        executor = Executors.newCachedThreadPool();
        int defaultKind = CollectionFactory.DEFAULT_KIND;
    }
}
