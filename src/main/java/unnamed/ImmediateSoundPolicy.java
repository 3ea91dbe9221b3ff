/*
 * Matches a frame as soon as any configured label is found among its events; it keeps no state, so
 * reset does nothing and the frame time is ignored.
 */
package unnamed;

import java.time.Instant;

import java.util.Collections;
import java.util.List;

final class ImmediateSoundPolicy extends SoundEventPolicy {

    public ImmediateSoundPolicy(SoundEventLabel... labels) {
        Collections.addAll(events, labels);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean matches(List events, Instant frameTime) {
        return this.events.stream().anyMatch(new SoundEventFilter(events, 12));
    }
}
