package unnamed;

import com.google.common.collect.ImmutableList;
import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Task RecordingFragment schedules on the custom-sounds detection graph to begin a recording
 * (kind 3), with the beep-detector flag, the recording length and the recording id. The recording
 * is the detector's buffered audio: once the recording length has passed, it is saved for the
 * recording id, unless a detection saved it first (TaskRunnable kind 5 clears the id then) or a
 * newer recording replaced it. The tree shows no other use of the beep-detector flag here.
 */
public final class GraphTask implements Runnable {
    private final int kind;
    public final Object graph;
    public final boolean beepDetectorDisabled;
    public final Duration recordingDuration;
    public final String soundEventId;

    public GraphTask(Object graph, boolean beepDetectorDisabled, Duration recordingDuration, String soundEventId, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.beepDetectorDisabled = beepDetectorDisabled;
        this.recordingDuration = recordingDuration;
        this.soundEventId = soundEventId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                CustomSoundsDetector detector = (CustomSoundsDetector) graph;
                RecordingRequest request =
                        new RecordingRequest(TimeConverter.toMicros(detector.elapsed), ImmutableList.of());
                detector.scheduler.schedule(
                        () -> {
                            synchronized (detector.lock2) {
                                if (!detector.activeRecordingId.equals(Optional.of(soundEventId))) {
                                    return;
                                }
                                detector.activeRecordingId = Optional.empty();
                            }
                            detector.saveRecordings(
                                    ImmutableList.of(soundEventId), request, Duration.ZERO, recordingDuration);
                        },
                        recordingDuration.toMillis(),
                        TimeUnit.MILLISECONDS);
                return;
            }
            default:
                return;
        }
    }
}
