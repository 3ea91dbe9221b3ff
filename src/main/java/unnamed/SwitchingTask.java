package unnamed;

import java.time.Duration;

/**
 * Task CustomSoundRecordingFragment2 schedules on the custom-sounds detection graph to begin a
 * recording (kind 3), with the beep-detector flag, the recording length and the recording id.
 * What the graph does then is not in the tree.
 */
public final class SwitchingTask implements Runnable {
    private final int kind;
    public final Object graph;
    public final boolean beepDetectorDisabled;
    public final Duration recordingDuration;
    public final String soundEventId;

    public SwitchingTask(Object graph, boolean beepDetectorDisabled, Duration recordingDuration, String soundEventId, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.beepDetectorDisabled = beepDetectorDisabled;
        this.recordingDuration = recordingDuration;
        this.soundEventId = soundEventId;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 3: nothing in the build constructs it (its only caller, CustomSoundRecordingFragment2, is kept out).
                return;
        }
    }
}
