/*
 * Handler that periodically checks the controller's pending removals, handing each entry that
 * passes a filter to a consumer while it holds the controller's lock.
 */
package unnamed;

import android.os.Message;


final class ExpiryHandler extends BaseHandler {
    public ExpiryHandler(SoundEventController controller) {
        super(controller);
    }

    @Override
    public final void handleOwnerMessage(Message message, Object owner) {
        SoundEventController controller = (SoundEventController) owner;
        synchronized (controller.lock) {
            controller.pendingRemovals.entrySet().stream().filter(new FilterPredicate(controller, 6))
                    .forEach(new SoundEventConsumer(controller, 20));
        }
        // Reposting after the lock is released keeps the check repeating.
        sendMessageDelayed(Message.obtain(), SoundEventController.expiryCheckInterval.toMillis());
    }
}
