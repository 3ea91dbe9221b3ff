package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observers of TutorialDialogFragment (kind 15), BiasWordMatcher's words (11) and model (12), and
 * BiasWordsFragment (13). Their bodies are not in the tree.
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
