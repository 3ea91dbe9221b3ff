package unnamed;

import androidx.lifecycle.Observer;

/**
 * BiasWordController's word-list (kind 16) and transcript (kind 17) observers. Their bodies are
 * not in the tree.
 */
public final class ControllerCallback implements Observer {
    private final int kind;
    public final Object owner;

    public ControllerCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kinds 16 and 17: both BiasWordController copies are kept out of the build.
                return;
        }
    }
}
