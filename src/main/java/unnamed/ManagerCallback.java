/*
 * Receives the SnackbarManager handler's delayed messages on the main looper. Under the manager's
 * lock, a record is dismissed with reason 2 only if it is still the current or the next one; a
 * stale message is consumed with no effect. Any other message code returns false, leaving it
 * unhandled here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ManagerCallback implements Handler.Callback {
    final SnackbarManager manager;

    public ManagerCallback(SnackbarManager snackbarManager) {
        this.manager = snackbarManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Message 0 signals that the timeout of a record has elapsed.
        int i = message.what;
        if (i != 0) {
            return false;
        }
        SnackbarManager snackbarManager = this.manager;
        SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
        synchronized (snackbarManager.lock) {
            if (snackbarManager.currentRecord == snackbarRecord || snackbarManager.nextRecord == snackbarRecord) {
                snackbarManager.dismissRecord(snackbarRecord, 2);
            }
        }
        return true;
    }
}
