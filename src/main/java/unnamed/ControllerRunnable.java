package unnamed;

/**
 * VisualizerController's posted and delayed steps: kind 5 moves focus to the content once it is
 * focusable, kind 6 ends a run shown without animation as the animation's end would, and kind 7
 * alerts once the animation has played.
 */
public final class ControllerRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public ControllerRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        VisualizerController controller = (VisualizerController) owner;
        switch (kind) {
            case 5:
                controller.contentContainer.requestFocus();
                return;
            case 6:
                controller.backCallback.handleOnBackPressed();
                return;
            default:
                controller.cancelNotification();
                return;
        }
    }
}
