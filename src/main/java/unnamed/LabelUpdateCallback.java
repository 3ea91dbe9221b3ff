package unnamed;

import java.util.function.Consumer;

/**
 * Pending-update callback a DetectionFacade hands its recording store (kind 4): once the store has
 * kept a new recording, every listener of the facade's detections (the sound event detectors) is
 * told whether the recording can make a custom sound, under the recording's id.
 */
public final class LabelUpdateCallback implements Consumer {
    private final int kind;
    public final Object owner;

    public LabelUpdateCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 4:
                SoundModelSource recording = (SoundModelSource) value;
                for (Object listener : ((DetectionFacade) owner).callbacks) {
                    ((SoundEventDetector2) ((ActivityHolder) listener).owner)
                            .notifyModelState(recording.getName(), recording.isEnabled());
                }
                return;
            default:
                return;
        }
    }
}
