/*
 * Base for alert policies: a label list shared with subclasses, a per-frame match test and a reset
 * of any kept state.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;

public abstract class SoundEventPolicy {

    final List events = new ArrayList<>();

    public abstract void reset();

    public abstract boolean matches(List events, Instant frameTime);
}
