package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observers of BiasWordMatcher's words (kind 11) and model (12); their bodies stand in the first
 * commit's ObserverDispatch kinds 11 and 12, cut there, whose types this tree does not hold yet.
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
