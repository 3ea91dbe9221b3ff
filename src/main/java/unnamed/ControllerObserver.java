package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of TtsController (kind 10). Its body is not in the tree.
 */
public final class ControllerObserver implements Observer {
    private final int kind;
    public final Object owner;

    public ControllerObserver(Object owner, int kind) {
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
