/*
 * A posted step that shows or hides a ToolbarViewCallback's toolbar from a Boolean flag; only kind
 * 4 acts.
 */
package unnamed;

/**
 * ToolbarViewCallback's visibility-mode step (kind 4): shows or hides the broadcast toolbar.
 */
public final class VisibilityRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object data;

    public VisibilityRunnable(Object owner, Object data, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            // data must be a non-null Boolean: true gives VISIBLE, false gives GONE, so the hidden
            // toolbar also frees its layout space.
            case 4:
                ((ToolbarViewCallback) owner).toolbar.setVisibility(
                        (Boolean) data ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            default:
                return;
        }
    }
}
