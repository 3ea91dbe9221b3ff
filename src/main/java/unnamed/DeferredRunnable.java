package unnamed;

/**
 * Deferred runnables picked by kind. Field names follow FabAnimatorListener, which reads the
 * owner back as {@code a}.
 *
 * <ul>
 *   <li>2 with a WindowFocusListener: once the window has focus, SoundNameFragment shows the
 *       keyboard for its name field.
 *   <li>2 with a FragmentTransitionManager: the end of a fragment transition.
 *   <li>1: TextSelectionController's view update after a selection change.
 *   <li>7, 8, 9: gRPC steps run on a call's executor.
 * </ul>
 * All but the first have bodies that are not in the tree.
 */
public final class DeferredRunnable implements Runnable {
    private final int kind;
    public final Object a;
    public final Object b;

    public DeferredRunnable(Object a, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = null;
    }

    public DeferredRunnable(Object b, Object a, int kind, char[] unused) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                if (a instanceof WindowFocusListener) {
                    ((CustomSoundNameFragment) ((WindowFocusListener) a).target).showKeyboard();
                }
                return;
            default:
                return;
        }
    }
}
