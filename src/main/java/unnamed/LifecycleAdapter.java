package unnamed;

import androidx.lifecycle.Observer;

/**
 * AudioTranscriptionController's lifecycle observer (kind 7). Its body is not in the tree.
 */
public final class LifecycleAdapter implements Observer {
    private final int kind;
    public final Object owner;

    public LifecycleAdapter(Object owner, int kind) {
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
