/*
 * Tells every ControlsListener in a RecognitionBarController's listeners queue to dismiss. With a
 * nonzero switching_field it stops there, which is the form the controller keeps as
 * dispatchListener. With zero, the form stopListening builds, it also posts DispatchTask 8 to the
 * bottom app bar.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

final class BarDispatchListener implements DismissCallback {
    private final int switching_field;
    final RecognitionBarController controller;

    @Override
    public final void dismiss() {
        if (switching_field != 0) {
            for (ControlsListener listener : (ConcurrentLinkedQueue<ControlsListener>) controller.listeners) {
                listener.dismiss();
            }
            return;
        }
        for (ControlsListener listener : (ConcurrentLinkedQueue<ControlsListener>) controller.listeners) {
            listener.dismiss();
        }
        controller.bottomAppBar.post(new DispatchTask(controller, 8));
    }

    public BarDispatchListener(RecognitionBarController controller, int switching_field) {
        this.switching_field = switching_field;
        this.controller = controller;
    }
}
