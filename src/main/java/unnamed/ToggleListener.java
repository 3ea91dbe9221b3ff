package unnamed;

import java.util.function.Consumer;

/**
 * ChangeObserver's steps per switch preference (kind 6) and per unused sound (kind 12). Their
 * bodies are not in the tree.
 */
public final class ToggleListener implements Consumer {
    private final int kind;
    public final Object target;

    public ToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                return;
        }
    }
}
