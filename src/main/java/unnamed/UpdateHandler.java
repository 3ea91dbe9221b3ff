/*
 * Runs the controller's periodic check. Under the controller's lock, each message passes every
 * pendingRemovals entry kept by a predicate to a consumer. It then sends the next message 500 ms
 * later, keeping the loop going until the handler's messages are removed, as onDestroy does.
 */
package unnamed;

import android.os.Message;


final class UpdateHandler extends WeakGetterHandler {
    public UpdateHandler(SoundEventController controller) {
        super(controller);
    }

    @Override
    protected final void handleTargetMessage(Message message, Object controller) {
        SoundEventController controller2 = (SoundEventController) controller;
        synchronized (controller2.lock) {
            controller2.pendingRemovals.entrySet().stream()
                    .filter(new SwitchablePredicate(controller2, 12))
                    .forEach(new SwitchingConsumer(controller2, 20));
        }
        sendMessageDelayed(Message.obtain(), SoundEventController.CHECK_INTERVAL.toMillis());
    }
}
