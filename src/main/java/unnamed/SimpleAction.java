/*
 * Triggers one logger call without arguments, chosen by kind: 0 logs an unsupported action, 1
 * sends FeedbackEvents.DEFAULT, 2 logs started, 3 logs stopped, and any other kind logs cancelled.
 */
package unnamed;

public final class SimpleAction implements ResultCallback2 {
    private final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object logger) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        ((ScribeLogger) logger).logCancelled();
                        return;
                    }
                    ((ScribeLogger) logger).logStopped();
                    return;
                }
                ((ScribeLogger) logger).logStarted();
                return;
            }
            ((FeedbackLogger) logger).logEvent(FeedbackEvents.DEFAULT);
            return;
        }
        ((ScribeLogger) logger).logUnsupportedAction();
    }
}
