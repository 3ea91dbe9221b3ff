/*
 * Matches when a detector built over a time window reports a sound for these labels, so a result
 * can depend on earlier frames; reset clears that history.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

final class SustainedSoundPolicy extends SoundEventPolicy {

    private final SoundEventDetector3 detector;

    public SustainedSoundPolicy(Duration window, SoundEventLabel... labels) {
        events.addAll(Arrays.stream(labels).collect(Collectors.toList()));
        SoundModelBuilder builder = new SoundModelBuilder();
        builder.window = window;
        // Fixed score threshold, handed to the detector model together with the window and every
        // label.
        builder.threshold = 0.096F;
        for (int i = 0; i < labels.length; i++) {
            builder.addLabel(labels[i]);
        }
        detector = new SoundEventDetector3(builder.build());
    }

    @Override
    public final void reset() {
        detector.reset();
    }

    @Override
    public final boolean matches(List events, Instant frameTime) {
        // Any result other than NO_SOUND_EVENT_DETECTED counts as a match, with the two compared
        // by name.
        return !detector.detect(events, frameTime).name().equals(SoundEventLabel.NO_SOUND_EVENT_DETECTED.name());
    }
}
