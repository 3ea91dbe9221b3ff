package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.util.Iterator;

/**
 * Runnables picked by kind; the owner's type follows the kind.
 *
 * <ul>
 *   <li>6: AudioInputManager's processing task. Pulls audio from the source into the ring buffer
 *       until the source stops or ends, and drops the processors queued for removal.
 *   <li>8: follow-up for a ProcessorRegistration whose task could not be cancelled: stops the
 *       processor.
 *   <li>9: a ProcessorRegistration's task. Configures the processor (channels it gets, frame size
 *       in samples), starts it and feeds it one frame at a time from its ring-buffer reader until
 *       the registration is cancelled or its source has ended.
 *   <li>15: end of a RecordingPlayer playback: reports full progress to the listener.
 *   <li>16: DolphinForegroundService's hourly cleanup.
 *   <li>17: DolphinForegroundService's task posted when detection starts: while detecting it
 *       adds the time since the last sample to the stored usage once a minute (stopping
 *       detection removes it).
 * </ul>
 */
public final class CheckTask implements Runnable {
    /** How long a processor waits for the source to write its next frame. */
    private static final long FRAME_WAIT_MILLIS = 5L;

    private final int kind;
    public final Object owner;

    public CheckTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public CheckTask(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                pumpSource((AudioInputManager) owner);
                return;
            case 8:
                ((ProcessorRegistration) owner).processor.stop();
                return;
            case 9:
                feedProcessor((ProcessorRegistration) owner);
                return;
            case 15:
                ((ProgressListener) owner).onProgress(1.0f);
                return;
            case 16:
                ((DolphinForegroundService) owner).scheduleCleanup();
                return;
            case 17:
                UsageTracker.getInstance().recordUsage();
                ((DolphinForegroundService) owner).handler.postDelayed(this, UsageTracker.ONE_MINUTE.toMillis());
                return;
            default:
                return;
        }
    }

    private static void pumpSource(AudioInputManager manager) {
        while (manager.isRunning() && !Thread.currentThread().isInterrupted()) {
            int read = manager.fill(manager.buffer);
            // A negative count is the end of the source (or a read error): each processor stops
            // once it has read what is left, so its recognition session closes and ends final.
            if (read < 0) {
                synchronized (manager.processors) {
                    for (Object registration : manager.processors) {
                        ((ProcessorRegistration) registration).sourceEnded = true;
                    }
                }
                return;
            }
            if (read > 0) {
                manager.ringBuffer.write(manager.buffer, read);
            }
            // Removal was only queued by unregisterProcessor; it takes effect here, between reads.
            // Lock order as documented on AudioInputManager: processors, then pendingRemovals.
            synchronized (manager.processors) {
                synchronized (manager.pendingRemovals) {
                    if (!manager.pendingRemovals.isEmpty()) {
                        for (Iterator it = manager.processors.iterator(); it.hasNext(); ) {
                            ProcessorRegistration registration = (ProcessorRegistration) it.next();
                            if (manager.pendingRemovals.contains(registration.processor)) {
                                registration.cancel();
                                it.remove();
                            }
                        }
                        manager.pendingRemovals.clear();
                    }
                }
            }
        }
    }

    private static void feedProcessor(ProcessorRegistration registration) {
        AudioSink processor = registration.processor;
        CircularBufferCursor reader = registration.buffer;
        byte[] chunk = registration.chunk;
        int length = chunk.length;
        // A multichannel source is cut down to the one channel the processor asked for.
        byte[] channel = registration.multichannel ? new byte[2 * registration.frameSize] : null;
        processor.configure(channel != null ? 1 : registration.channelCount, registration.frameSize);
        processor.start();
        while (!registration.cancelled && !Thread.currentThread().isInterrupted()) {
            if (reader.available() < length || !reader.read(chunk, length)) {
                if (registration.sourceEnded && reader.available() < length) {
                    break;
                }
                try {
                    Thread.sleep(FRAME_WAIT_MILLIS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                continue;
            }
            reader.advance(length);
            reader.totalBytes += length;
            if (channel != null) {
                AudioInputManager.deinterleave(chunk, channel, registration.channelCount, registration.frameSize, registration.outputChannel);
                processor.write(channel, channel.length);
            } else {
                processor.write(chunk, length);
            }
        }
        processor.stop();
    }
}
