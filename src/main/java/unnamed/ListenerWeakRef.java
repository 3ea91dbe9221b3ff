/*
 * Holds a TranscriptionListener weakly, so this reference alone never keeps it reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ListenerWeakRef extends WeakReference {
    final int kind;

    public ListenerWeakRef(TranscriptionListener listener) {
        super(listener);
        kind = 1;
    }
}
