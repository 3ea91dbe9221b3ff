package unnamed;

import androidx.lifecycle.Observer;

/**
 * SearchActivity's query (kind 17) and results (kind 18) observers. Their bodies are not in the
 * tree.
 */
public final class ActivityObserver implements Observer {
    private final int kind;
    public final Object owner;

    public ActivityObserver(Object owner, int kind) {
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
