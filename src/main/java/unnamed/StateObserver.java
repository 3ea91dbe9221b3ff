package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of BiasWordMatcher's word-log count (kind 11). Its body stands in the first commit's
 * ObserverDispatch kind 11 (it logs match scores and queues DAO work), cut there; the types it
 * reads are not in this tree.
 */
public final class StateObserver implements Observer {
    private final int kind;
    public final Object owner;

    public StateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                return;
        }
    }
}
