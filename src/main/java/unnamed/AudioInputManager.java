/*
 * Base class for an audio source that owns a ring buffer and runs work for registered AudioSink
 * processors on a pooled executor. Subclasses supply fill, onStop and the state checks. start
 * submits processTask and schedules every registration, while stop cancels each registration and
 * then the main task. Each sink is wrapped in a ProcessorRegistration that reads from ringBuffer,
 * duplicates are detected by sink identity, and removal is only queued in pendingRemovals. Methods
 * that change state lock the instance first, then processors, then pendingRemovals, always in that
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.google.common.flogger.GoogleLogger;

public abstract class AudioInputManager {

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/AudioInputManager");

    /**
     * One frame of interleaved 16-bit samples, 2 bytes times channels times frameLength, e.g. 2 ×
     * 2 × 160 = 640 bytes.
     */
    public final byte[] buffer;

    public final int channels;

    /**
     * Shared by every registration; each one takes its own reader from it through newReader.
     */
    public final CircularByteBuffer ringBuffer;

    public final int sampleRate;

    public final ExecutorService processingExecutor;

    private final ExecutorService callbackExecutor;

    public final int frameLength;

    /**
     * Holds ProcessorRegistration objects and is guarded by its own monitor.
     */
    public final List processors;

    /**
     * Holds AudioSink objects queued for removal; a later registration of the same sink takes it
     * off this list instead of registering it again.
     */
    public final List pendingRemovals;

    /**
     * Future of processTask while started; stop calls onStop only when this is set, and then
     * clears it.
     */
    private Future scheduledTask;

    final Runnable processTask;

    public AudioInputManager(int _sampleRate, int channelCount, int _frameLength, float bufferSize) {
        // Capacity is 2 bytes per sample for bufferSize seconds at sampleRate, e.g. 0.5 s at 16000
        // Hz gives round(2 × 8000) = 16000 bytes; the channel count does not enter it.
        float desiredSize = bufferSize * ((float) _sampleRate);
        int bufferSizeInBytes = Math.round((desiredSize + desiredSize));
        CircularByteBuffer circularBuffer = new CircularByteBuffer(bufferSizeInBytes);

        AutoShutdownExecutor executor = new AutoShutdownExecutor();

        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(2);
        AutoShutdownExecutor callbackExecutor = new AutoShutdownExecutor(priorityThreadFactory);

        this.processors = new ArrayList();
        this.pendingRemovals = new ArrayList();
        this.scheduledTask = null;
        this.processTask = new CheckTask(this, 6, null);
        this.sampleRate = _sampleRate;
        this.channels = channelCount;
        this.frameLength = _frameLength;
        int interleavedSize = channelCount * _frameLength;
        this.buffer = new byte[2 * interleavedSize];
        this.ringBuffer = circularBuffer;
        this.processingExecutor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    public abstract int fill(byte[] bArr);

    protected abstract void onStop();

    public abstract boolean isRunning();

    protected abstract boolean canStart();

    protected abstract boolean isStarted();

    /**
     * Same as registerProcessor, with bufferSize passed on as the registration's frame size.
     */
    public final synchronized void addProcessor(AudioSink processor, int bufferSize) {
        registerProcessor(processor, bufferSize);
    }

    // Copies the 16-bit samples of one channel (1-based) out of interleaved audio.
    public static final void deinterleave(byte[] src, byte[] dest, int channels, int length, int channel) {
        int samplesPerFrame = 2;
        int offset = 0;
        int i = 0;
        // i walks dest two bytes at a time, so length counts the samples copied and dest needs 2 ×
        // length bytes.
        while (i < length + length) {
            for (int j = 0; j < samplesPerFrame; j++) {
                dest[i + j] = src[((channel - 1) * 2) + offset + j];
            }
            i += samplesPerFrame;
            // offset jumps one interleaved frame of 2 × channels bytes, e.g. channels 2, channel
            // 2, length 2 copies src[2..3] then src[6..7] into dest[0..3].
            offset += channels + channels;
        }
    }

    /**
     * Does nothing unless isStarted holds; every registration is cancelled under the processors
     * lock before the main task is.
     */
    public final synchronized void stop() {
        if (isStarted()) {
            synchronized (this.processors) {
                Iterator iterator = this.processors.iterator();
                while (iterator.hasNext()) {
                    ProcessorRegistration processorRegistration = (ProcessorRegistration) iterator.next();
                    processorRegistration.cancel();
                }
            }
            Future future = this.scheduledTask;
            // onStop runs only when a main task was scheduled, so a second stop after
            // scheduledTask was cleared does not call it again.
            if (future != null) {
                future.cancel(true);
                this.scheduledTask = null;
                onStop();
            }
        }
    }

    /**
     * Only queues the sink; a repeat request while it is still queued logs a warning and leaves
     * the list unchanged.
     */
    public final synchronized void unregisterProcessor(AudioSink processor) {
        synchronized (this.pendingRemovals) {
            if (this.pendingRemovals.contains(processor)) {
                GoogleLogger.Api api = (GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning()).withInjectedLogSite("com/google/audio/hearing/common/AudioInputManager", "unregisterProcessor", 382, "AudioInputManager.java");
                api.log("%s is already scheduled for removal.", processor);
            } else {
                this.pendingRemovals.add(processor);
            }
        }
    }

    /**
     * Returns false without side effects when canStart refuses; otherwise processTask is submitted
     * first, then each registration is scheduled, and a registration that already holds a
     * scheduled future submits nothing new.
     */
    public final boolean start() {
        synchronized (this) {
            if (canStart()) {
                this.scheduledTask = this.processingExecutor.submit(this.processTask);
                synchronized (this.processors) {
                    Iterator iterator = this.processors.iterator();
                    while (iterator.hasNext()) {
                        ((ProcessorRegistration) iterator.next()).schedule();
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Registrations made this way pass false as the reader's expandable flag.
     */
    public final synchronized void registerProcessor(AudioSink processor, int frameSize) {
        registerProcessorInternal(processor, frameSize, false);
    }

    public final void registerProcessorInternal(AudioSink processor, int bufferSize, boolean zero) {
        synchronized (this) {
            // The registration is built before any check, so its constructor, with a new ring
            // buffer reader and processor.stop() for multichannel input, runs even when the
            // registration is then dropped.
            ProcessorRegistration processorRegistration = new ProcessorRegistration(this, processor, this.channels, bufferSize, zero);
            synchronized (this.processors) {
                synchronized (this.pendingRemovals) {
                    // A sink awaiting removal is kept: it leaves pendingRemovals, its existing
                    // registration stays in place and the new one is dropped.
                    if (this.pendingRemovals.remove(processor)) {
                        GoogleLogger.Api api = (GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/common/AudioInputManager", "registerProcessor", 368, "AudioInputManager.java");
                        api.log("%s is added again, remove it from the to-remove queue.", processor);
                    } else if (this.processors.contains(processorRegistration)) {
                        GoogleLogger.Api api2 = (GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/common/AudioInputManager", "registerProcessor", 370, "AudioInputManager.java");
                        api2.log("%s is already registered.", processor);
                    } else {
                        this.processors.add(processorRegistration);
                        // Scheduled at once, whether or not the input has been started.
                        processorRegistration.schedule();
                    }
                }
            }
        }
    }

    /** Restarts a running input, so its processors are scheduled afresh; a stopped one stays stopped. */
    public final synchronized void reset() {
        // stop and start re-enter the monitor this method already holds; if canStart refuses after
        // stop, the input stays stopped.
        if (isStarted()) {
            stop();
            start();
        }
    }
}
