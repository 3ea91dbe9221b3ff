/*
 * Runs custom-sound detection on mono 16 kHz audio by feeding it to a MediaPipe graph, and keeps a
 * WAV buffer from which recordings are saved. configure picks the graph asset from the detection
 * mode and resolves the model paths and stored reference embeddings into side packets. It then
 * runs the graph's start sequence with retries, and it must run before write, which needs the
 * chunk size and packet creator that configure sets. write copies each chunk into the WAV buffer,
 * advances elapsed and pushes an audio packet with a growing microsecond timestamp. restart resets
 * state and reruns configure with the saved options, and saveRecordings cuts a window around a
 * request out of the buffer for each label and hands every file to the recording consumer.
 */
package unnamed;

import android.content.Context;

import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.MediaPipeException;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCreator;

import java.time.Duration;
import java.util.Comparator;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Extends AudioDrishtiGraph, whose graph, packetCreator, timestamp, chunkSizeSamples, inputPacket,
 * graphOption and context fields this class sets and reads.
 */
public final class CustomSoundsDetector extends AudioDrishtiGraph {

    public static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph");

    static {
        // Runs once, when the class is initialized; if the native library cannot be found, the
        // class fails to initialize with an UnsatisfiedLinkError before any detector is built.
        System.loadLibrary("tensorflowlite_jni");
    }

    public static final Duration DETECTION_TIMEOUT = Duration.ofSeconds(5);

    public static final Duration RETRY_INTERVAL = Duration.ofSeconds(5);

    /**
     * Sets the size of the WAV buffer built below, in whole seconds (20); saveRecordings cuts its
     * windows out of that buffer.
     */
    public static final Duration BUFFER_DURATION = Duration.ofSeconds(20);

    public static final Duration WINDOW_DURATION = Duration.ofMillis(640);

    /**
     * Ten model windows: 10 × 640 ms = 6400 ms.
     */
    public static final Duration RECORDING_DURATION = Duration.ofMillis(6400);
    /**
     * How long after a recording is asked for it starts: with the beep detector off, and with it
     * on. The tree gives no figures, so recording starts at once.
     */
    public static final Duration BEEP_DISABLED_START_DELAY = Duration.ZERO;
    public static final Duration DEFAULT_START_DELAY = Duration.ZERO;

    /**
     * How long after a detection its audio is fully in the graph: one model window. The input's
     * own delay (audioInput) is taken off it.
     */
    public static final Duration BUFFER_DELAY = WINDOW_DURATION;

    /** Extra wait before a detected sound's delayed task runs; none is known. */
    public static final Duration NOTIFICATION_DELAY = Duration.ZERO;

    /** The input feeding this graph; no delay of its own is known, so none is assumed. */
    public AudioInput audioInput = AudioInput.DIRECT;

    /**
     * The asset paths below are relative; configure resolves each one through AssetRegistry before
     * the graph sees it.
     */
    private static final String ASSETS_DIR = "drishti_assets" + File.separator;
    public static final String PLSS_GRAPH_PATH = ASSETS_DIR + "plss_graph.binarypb";
    public static final String PLSS_EMBEDDING_GRAPH_PATH =
            ASSETS_DIR + "plss_embedding_detection_graph.binarypb";
    public static final String EARSNET_MODEL_PATH = ASSETS_DIR + "earsnet_streaming_model.tflite";
    public static final String BEEP_EMBEDDING_MODEL_PATH =
            ASSETS_DIR + "beep_embedding_model.tflite";
    private static final String SOUND_DISCOVERY_MODEL_PATH =
            ASSETS_DIR + "sound_discovery_model.tflite";

    /**
     * Maps side-packet names to model asset paths; configure wraps each resolved path as a string
     * packet under its name. buildOrThrow rejects duplicate keys, and the expected size of 4 is
     * only a capacity hint.
     */
    private static final ImmutableMap SIDE_PACKETS;

    static {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        builder.put("beep_detection_model_path", EARSNET_MODEL_PATH);
        builder.put("embeddings_model_path", BEEP_EMBEDDING_MODEL_PATH);
        SIDE_PACKETS = builder.buildOrThrow();
    }

    /**
     * Detector label of the built-in beep model; DetectionFacade maps it to the BEEP_OR_BLEEP mid.
     */
    public static final String BEEP_MODEL_NAME = "[MODEL] BEEP";
    public static final ImmutableSet BEEP_MODEL_SPEC = ImmutableSet.of(BEEP_MODEL_NAME);

    /**
     * True only for names that begin with the exact prefix "[USER] ", trailing space included, so
     * "[USER] Doorbell" matches and "[MODEL] BEEP" does not.
     */
    public static final boolean isUserLabel(SoundEventLabel label) {
        return label.name().startsWith("[USER] ");
    }

    /**
     * Ordered by descending key, so iteration and firstKey start at the largest key. start clears
     * it, and resetRecording clears it together with labelRecordings under lock2.
     */
    public final TreeMap pendingLabels =
            new TreeMap(Comparator.reverseOrder());

    /**
     * Also ordered by descending key; saveRecordings streams its entries to pick the label
     * attached to each saved file.
     */
    public final TreeMap labelRecordings =
            new TreeMap(Comparator.reverseOrder());

    /**
     * Set at the end of configure and cleared by resetState, which start also calls. restart does
     * nothing while it is false, so it only rebuilds a detector that configure has set up since
     * the last start.
     */
    private boolean started = false;

    /**
     * Total duration of the audio written since the last start or restart; saveRecordings
     * subtracts a request's start time from it to place the request inside the buffer.
     */
    public Duration elapsed = Duration.ZERO;

    public Optional<ActivityHolder> detectionListener = Optional.empty();
    public Optional<ActivityHolder> recordingSource = Optional.empty();

    /**
     * On restart, each value is passed to ValueConsumer(8) and then the map is emptied.
     */
    public final Map activeSessions = new ConcurrentHashMap();
    /**
     * Guards pendingLabels and labelRecordings in resetRecording, and activeRecordingId and
     * recordingFuture in setRecordingId.
     */
    public final Object lock2 = new Object();
    public Optional activeRecordingId = Optional.empty();
    /**
     * Must be non-null whenever activeRecordingId is present, because setRecordingId calls isDone
     * on it in that case.
     */
    public ScheduledFuture recordingFuture;
    /** How long one recording of a custom sound runs. */
    public Duration recordingDuration = RECORDING_DURATION;
    /**
     * Has a single worker thread, so the tasks scheduled on it run one at a time.
     */
    public final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    public final WavLogger audioRecorder = new WavLogger(BUFFER_DURATION.toSeconds());

    /**
     * Replaced rather than changed in place, by configure and by DetectionFacade.updateLabels.
     * configure reads detectionMode and modelUpdates from it, and restart reads back the channel
     * count and chunk size that configure stored.
     */
    public DetectionOptions config;

    /**
     * Only stores the options; no graph exists until configure runs.
     */
    public CustomSoundsDetector(Context context, DetectionOptions options) {
        super(context);
        this.config = options;
    }

    /**
     * Builds a new graph for chunks of chunkSizeSamples mono samples. A numChannels other than 1
     * throws IllegalStateException before any graph is created. If loading the graph, setting its
     * header, setting the side packets or starting it fails, the failure is logged and setup goes
     * on, so the method returns normally even when the graph never started.
     */
    @Override
    public final synchronized void configure(int numChannels, int chunkSizeSamples) {
        LOGGER.atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                        "init", 297, "CustomSoundsDetectionGraph.java")
                .log("Detection mode: %s", config.detectionMode.name());
        audioRecorder.configure(numChannels, chunkSizeSamples);
        // Either BEEP_DETECTOR_DISABLED mode selects the embedding detection graph asset;
        // BEEP_DETECTOR_ENABLED selects PLSS_GRAPH_PATH.
        graphOption = Optional.of(
                config.detectionMode == DetectionMode.INFERENCE_BEEP_DETECTOR_DISABLED
                        || config.detectionMode == DetectionMode.RECORDING_AND_INFERENCE_BEEP_DETECTOR_DISABLED
                        ? CustomSoundsDetector.PLSS_EMBEDDING_GRAPH_PATH
                        : CustomSoundsDetector.PLSS_GRAPH_PATH);
        // Counts the failed start attempts for the retry loop below.
        int attempt = 0;
        Preconditions.checkState(numChannels == 1, "Currently this class does not support multichannel audio.");
        Preconditions.checkState(graphOption.isPresent(), "Graph binary path not present.");
        // AudioDrishtiGraph.LOCK is reached through the class, so graph setup is serialized across
        // all instances, not only on this object's monitor.
        synchronized (AudioDrishtiGraph.LOCK) {
            this.chunkSizeSamples = chunkSizeSamples;
            this.graph = new Graph();
            this.packetCreator = new PacketCreator(this.graph);
            AssetRegistry.initialize(context);
            // graphOption was set just above, so this get cannot fail.
            String graphFile = AssetRegistry.getInstance().getAssetPath((String) graphOption.get());
            try {
                this.graph.e(graphFile);
            } catch (MediaPipeException e) {
                AudioDrishtiGraph.GRAPH_LOGGER.atWarning()
                        .withCause(e)
                        .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init", 115,
                                "AudioDrishtiGraph.java")
                        .log("Failed to load graph.");
            }
            PacketCreator creator = this.packetCreator;
            // The header is for one channel at 16000 Hz, the same rate that write assumes when it
            // turns byte counts into time.
            inputPacket = Packet.create(creator.nativeCreateTimeSeriesHeader(creator.a.a(), 1, 16000.0));
            try {
                this.graph.i(inputPacket);
            } catch (MediaPipeException e) {
                AudioDrishtiGraph.GRAPH_LOGGER.atWarning()
                        .withCause(e)
                        .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init", 122,
                                "AudioDrishtiGraph.java")
                        .log("Failed set stream header.");
            }
            // Restarts packet timestamps at zero for the new graph; write adds each chunk's
            // duration to it.
            timestamp = 0L;
            Graph graph = this.graph;
            PacketCreator sideCreator = this.packetCreator;
            Map sidePackets = new HashMap();
            // Each model path is resolved to its asset location before it is wrapped, so the graph
            // receives resolved paths rather than the relative drishti_assets ones.
            Iterator iterator = SIDE_PACKETS.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String path = AssetRegistry.getInstance().getAssetPath((String) entry.getValue());
                sidePackets.put(key, Packet.create(sideCreator.nativeCreateString(sideCreator.a.a(), path)));
            }
            // Only the first update that ModelUpdatePredicate(3) accepts is used; any later
            // matches are ignored.
            Optional firstEmbedding = config.modelUpdates.stream()
                    .filter(new ModelUpdatePredicate(3))
                    .findFirst();
            if (firstEmbedding.isPresent()) {
                ModelUpdate update = (ModelUpdate) firstEmbedding.get();
                // The feature update (the stored sounds' labels and embeddings), under the oneof
                // names the model manager writes it by.
                sidePackets.put("initial_ref_embeddings", sideCreator.a(
                        (update.updateCase == 2 ? (FeatureModelUpdate) update.update : FeatureModelUpdate.DEFAULT_INSTANCE)
                                .toByteArray()));
            } else {
                // With no matching update the side packet is still set, holding zero bytes, so the
                // graph always receives this name.
                sidePackets.put("initial_ref_embeddings", sideCreator.a(new byte[0]));
            }
            try {
                graph.f(sidePackets);
            } catch (MediaPipeException e) {
                LOGGER.atWarning()
                        .withCause(e)
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                                "setupDrishtiSidePacketsAndOutputs", 435, "CustomSoundsDetectionGraph.java")
                        .log("Failed to set side packets.");
            }
            // Both callbacks hold this detector; SoundSensingPacketCallback is paired with
            // sound_sensing_output and MatrixPacketCallback with beep_embedding.
            graph.b("sound_sensing_output", new SoundSensingPacketCallback(this));
            graph.b("beep_embedding", new MatrixPacketCallback(this));
            // Starts the graph, retrying with exponentially growing pauses.
            while (attempt < 10) {
                try {
                    this.graph.g();
                } catch (MediaPipeException e) {
                    GoogleLogger graphLogger = AudioDrishtiGraph.GRAPH_LOGGER;
                    graphLogger.atWarning()
                            .withCause(e)
                            .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init", 135,
                                    "AudioDrishtiGraph.java")
                            .log("Failed to start graph.");
                    int nextAttempt = attempt + 1;
                    // The pause doubles after each failure: 1, 2, 4 … 512 ms for attempts 0 to 9,
                    // about 1023 ms in total before the loop gives up.
                    long sleepMillis = (long) Math.pow(2.0, attempt);
                    graphLogger.atWarning()
                            .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init", 139,
                                    "AudioDrishtiGraph.java")
                            .log("Sound Event mediapipe graph failed to start. Sleeping %d milliseconds until retrying.",
                                    sleepMillis);
                    try {
                        // An interrupted sleep is only logged; the attempt still counts and the
                        // loop tries again.
                        Thread.sleep(sleepMillis);
                    } catch (InterruptedException e2) {
                        AudioDrishtiGraph.GRAPH_LOGGER.atWarning()
                                .withCause(e2)
                                .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init",
                                        146, "AudioDrishtiGraph.java")
                                .log("Sleep interrupted.");
                    }
                    attempt = nextAttempt;
                    continue;
                }
                // Reached only when the start call returned without throwing.
                break;
            }
            // attempt reaches 10 only if all ten tries threw.
            if (attempt >= 10) {
                AudioDrishtiGraph.GRAPH_LOGGER.atWarning()
                        .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "init", 150,
                                "AudioDrishtiGraph.java")
                        .log("Failed to start sound event mediapipe graph after max tries.");
            }
        }
        // Set even if the graph never started, so a later restart still tries again.
        started = true;
        // Stores the channel count and chunk size in config, so that restart can call configure
        // again with the same values.
        DetectionOptionsBuilder builder = config.toBuilder();
        builder.setNumChannels(numChannels);
        builder.setChunkSizeSamples(chunkSizeSamples);
        config = builder.build();
    }

    /**
     * Resets elapsed and started and drops the pending labels, but keeps labelRecordings. Because
     * started becomes false, restart does nothing until configure runs again.
     */
    @Override
    public final synchronized void start() {
        super.start();
        resetState();
        pendingLabels.clear();
    }

    /**
     * Takes one chunk of 16-bit mono PCM, and bytesRead must equal 2 × chunkSizeSamples or a
     * RuntimeException is thrown. For example, a chunkSizeSamples of 320 needs 640 bytes, which is
     * 320 samples and adds 1,000,000 × 320 / 16,000 = 20,000 µs to elapsed.
     */
    @Override
    public final synchronized void write(byte[] data, int bytesRead) {
        audioRecorder.write(data, bytesRead);
        // bytesRead >> 1 is the sample count at two bytes per sample; the integer division rounds
        // the duration down to whole microseconds.
        elapsed = elapsed.plus(
                TimeConverter.fromMicros(1000000L * (bytesRead >> 1) / 16000L));
        int chunk = this.chunkSizeSamples;
        if (chunk + chunk != bytesRead) {
            throw new RuntimeException("Number of bytes was not consistent with chunkSizeSamples");
        }
        byte[] audio;
        // A longer array is trimmed to its first bytesRead bytes, so the packet holds exactly one
        // chunk; an array of exact size is used without copying.
        if (data.length != bytesRead) {
            audio = new byte[bytesRead];
            System.arraycopy(data, 0, audio, 0, bytesRead);
        } else {
            audio = data;
        }
        PacketCreator creator = this.packetCreator;
        int samples = this.chunkSizeSamples;
        int expectedLength = samples + samples;
        int length = audio.length;
        if (expectedLength != length) {
            throw new IllegalArgumentException(MessageFormatter.join(length, expectedLength,
                    "Please check the audio data size, has to be num_channels * num_samples * 2 = ", " but was "));
        }
        Packet packet = Packet.create(creator.nativeCreateAudioPacket(creator.a.a(), audio, 0, 1, samples));
        // Timestamps advance in microseconds at 16 kHz.
        long packetTimestamp = timestamp += (long) Math.ceil(bytesRead / 2.0 / 0.016);
        try {
            // The timestamp is advanced before the add, so with 640-byte chunks the first packet
            // goes in at about 20,000 µs rather than 0, and a failed add still uses up its
            // timestamp.
            graph.c("audio", packet, packetTimestamp);
        } catch (MediaPipeException e) {
            AudioDrishtiGraph.GRAPH_LOGGER.atWarning()
                    .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph", "processAudioBytes",
                            194, "AudioDrishtiGraph.java")
                    .log("addPacketToInputStream failed to add audioPacket at timestamp: %d", timestamp);
        }
        // Released after the add attempt, including when the add threw a MediaPipeException and
        // was logged.
        packet.release();
    }

    public final synchronized void restart() {
        // Only a detector configured since its last start is rebuilt; otherwise the new config
        // waits for the next configure call.
        if (started) {
            super.start();
            resetState();
            activeSessions.values().forEach(new ValueConsumer(8));
            activeSessions.clear();
            DetectionOptions options = this.config;
            // Reruns configure with the stored channel count and chunk size; configure reads the
            // current config, so it picks up the latest modelUpdates.
            configure(options.numChannels, options.chunkSizeSamples);
        }
    }

    /** Drops what the previous recording attempt left: its pending labels and their recordings. */
    public final void resetRecording() {
        synchronized (lock2) {
            pendingLabels.clear();
            labelRecordings.clear();
        }
    }

    private void resetState() {
        elapsed = Duration.ZERO;
        started = false;
    }

    /**
     * Switches the active recording. If one is active and its scheduled task is not done, that
     * task is cancelled, but a task already running is not interrupted. A null id leaves no active
     * recording.
     */
    public final void setRecordingId(String id) {
        synchronized (lock2) {
            if (activeRecordingId.isPresent() && !recordingFuture.isDone()) {
                recordingFuture.cancel(false);
            }
            activeRecordingId = Optional.ofNullable(id);
        }
    }

    /**
     * Does nothing unless recordingSource is set. All labels share one window: with request labels
     * it runs from beforeDuration ahead of the request's offset to afterDuration after it; with
     * none it covers the whole buffer. Example: with 20 s buffered, elapsed at 30 s and the
     * request at 25 s, sinceStartMicros is 5,000,000 and the offset is 15 s, so 2 s before and 3 s
     * after give a window of 13 s to 18 s.
     */
    public final void saveRecordings(List<String> labels, RecordingRequest source,
                        Duration beforeDuration, Duration afterDuration) {
        if (recordingSource.isPresent()) {
            float bufferSeconds = audioRecorder.getDurationSeconds();
            long sinceStartMicros = TimeConverter.toMicros(elapsed) - source.startTimeMicros;
            boolean noLabels = source.labels.isEmpty();
            // Offset of the request's start time within the buffered audio, in seconds.
            float eventTimeSeconds = (bufferSeconds * 1E06F - sinceStartMicros) / 1E06F;
            float startTimeSeconds;
            float endTimeSeconds;
            if (!noLabels) {
                // Duration.toSeconds drops any fraction, so a beforeDuration of 1500 ms widens the
                // window by only 1 s.
                startTimeSeconds = eventTimeSeconds - beforeDuration.toSeconds();
                endTimeSeconds = eventTimeSeconds + afterDuration.toSeconds();
            } else {
                endTimeSeconds = bufferSeconds;
                startTimeSeconds = 0.0F;
            }
            // Picks the label that goes with every file: the entries that RecordingEntryFilter
            // keeps for this request, sorted by RecordingSortKey, with the first one mapped by
            // FieldMapper(8). It is empty when no entry passes.
            Optional selectedLabel = labelRecordings.entrySet().stream()
                    .filter(new RecordingEntryFilter(source, 20))
                    .sorted(Comparator.comparing(new RecordingSortKey(source, 9)))
                    .map(new FieldMapper(8))
                    .findFirst();

            // Logs the request's start time, its labels and the buffer length in seconds.
            LOGGER.atInfo()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                            "updateRecordingData", 628, "CustomSoundsDetectionGraph.java")
                    .log("Recorded %d, labels: %s, length: %f", source.startTimeMicros,
                            source.labels.stream().map(new FieldMapper(7))
                                    .collect(ImmutableList.toImmutableList()), bufferSeconds);
            // Each label gets its own file, cut from the same window.
            for (String label : labels) {
                String path = PathUtils.buildPath(context, label, "audio", ".wav");
                try (FileOutputStream fos = new FileOutputStream(path)) {
                    // Negative bounds are raised to 0, so a window that starts before the buffer
                    // begins is cut at the buffer start.
                    audioRecorder.save(fos, Math.max(startTimeSeconds, 0.0F), Math.max(endTimeSeconds, 0.0F));
                    ActivityHolder holder = recordingSource.get();
                    ((Consumer) holder.value).accept(
                            new RecordedSoundSource(this, label, path, selectedLabel));
                } catch (IOException e) {
                    // If opening or writing the file fails before the consumer call, that label
                    // gets no callback; the loop goes on with the next label.
                    LOGGER.atWarning()
                            .withCause(e)
                            .withInjectedLogSite(
                                    "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                                    "updateRecordingData", 649, "CustomSoundsDetectionGraph.java")
                            .log("Failed to get recording for detected labels");
                }
            }
        }
    }
}
