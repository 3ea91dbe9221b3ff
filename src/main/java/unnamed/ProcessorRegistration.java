/*
 * Wraps one AudioSink registered with an AudioInputManager. It holds the sink's own reader on the
 * manager's ring buffer, a chunk buffer for one frame, and the futures of its work on the
 * manager's processing executor. The manager's start, stop and registration paths call schedule
 * and cancel, and the volatile flags let other threads see changes without locking. Equality is
 * the identity of the sink, which is how the manager detects duplicate registrations.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.google.common.flogger.GoogleLogger;

public final class ProcessorRegistration {

    public final AudioSink processor;

    public final int channelCount;

    public final ExecutorService executor;

    /**
     * Taken from processor.getAvailable() and named in the warning as the single channel streamed
     * when the source has more than one.
     */
    public final int outputChannel;

    public final int frameSize;

    public final CircularBufferCursor buffer;

    public final boolean multichannel;

    public final byte[] chunk;

    public volatile boolean cancelled = false;

    /** Set when the source has ended (a WAV file read to its end): the processor stops once it has read all. */
    public volatile boolean sourceEnded = false;

    private Future scheduledFuture;

    /**
     * Set outside this class; isIdle and cancel read it.
     */
    public Future runningFuture;

    public ProcessorRegistration(AudioInputManager audioInputManager, AudioSink processor, int channelCount, int frameSize, boolean expandable) {
        boolean multichannel = false;
        this.processor = processor;
        this.channelCount = channelCount;
        this.frameSize = frameSize;
        // A source with more than one channel calls processor.stop() before the warning is logged.
        if (channelCount > 1) {
            processor.stop();
            multichannel = true;
        }

        this.multichannel = multichannel;
        this.outputChannel = processor.getAvailable();
        if (multichannel) {
            GoogleLogger.Api api = (GoogleLogger.Api) AudioInputManager.LOGGER.atWarning();
            GoogleLogger.Api api2 = (GoogleLogger.Api) api.withInjectedLogSite("com/google/audio/hearing/common/AudioInputManager$ProcessorRegistration", "<init>", 99, "AudioInputManager.java");
            api2.log("Processor[%s] doesn't support multichannel. Source has %d channels. AudioInputManager will continue by only streaming channel %d to the processor.", processor.getClass().getName(), channelCount, outputChannel);
        }

        this.executor = audioInputManager.processingExecutor;
        // Each registration gets a separate reader on the same ring buffer.
        this.buffer = audioInputManager.ringBuffer.newReader(expandable);
        // One frame of interleaved 16-bit samples across all source channels, e.g. 2 channels × 2
        // bytes × 160 = 640 bytes.
        this.chunk = new byte[(channelCount * 2) * frameSize];
    }

    final void schedule() {
        // cancelled is cleared first; a task is submitted only when none is held, so repeated
        // calls submit at most one.
        cancelled = false;
        if (scheduledFuture == null) {
            CheckTask task = new CheckTask(this, 9);
            scheduledFuture = executor.submit(task, null);
        }
    }

    public final void cancel() {
        cancelled = true;
        // Interrupts the running work unless there is none or it has already finished.
        if (!isIdle()) {
            this.runningFuture.cancel(true);
            this.runningFuture = null;
        }
        Future f = scheduledFuture;
        // A scheduled task that could not be cancelled gets a follow-up task.
        boolean notCancelled = f != null && !f.cancel(true);
        // Cleared so that the next schedule submits a fresh task.
        scheduledFuture = null;
        if (notCancelled) {
            executor.submit(new CheckTask(this, 8));
        }
    }

    /**
     * True only when the scheduled task finished without being cancelled; false before the first
     * schedule and after cancel clears the future.
     */
    public final boolean isCompleted() {
        Future future = scheduledFuture;
        if (future == null) {
            return false;
        }
        return future.isDone() && !future.isCancelled();
    }

    public final boolean isIdle() {
        Future future = runningFuture;
        return future == null || future.isDone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof ProcessorRegistration) {
            ProcessorRegistration registration = (ProcessorRegistration) other;
            // Compares sinks by reference, so two registrations of the same sink object are equal
            // whatever their channels or frame size.
            return this.processor == registration.processor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal registrations share one sink, so they hash alike.
        return this.processor.hashCode();
    }
}
