/*
 * Moves SnackbarManager2 to its next message when a bar is dismissed. Only dismissal of the
 * manager's currentBar counts, so bars already replaced are ignored.
 */
package unnamed;

import java.util.Objects;

import java.util.Set;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;

final class SnackbarQueueCallback extends BaseTransientBottomBar.BaseCallback {
    final SnackbarManager2 manager;

    public SnackbarQueueCallback(SnackbarManager2 snackbarManager) {
        this.manager = snackbarManager;
    }

    @Override
    public final void onDismissed(Object obj, int event) {
        Snackbar snackbar = (Snackbar) obj;
        SnackbarManager2 snackbarManager = this.manager;
        if (Objects.equals(snackbarManager.currentBar, snackbar)) {
            snackbarManager.current = null;
            snackbarManager.currentBar = null;
            Set set = snackbarManager.queue;
            if (set.isEmpty()) {
                return;
            }
            // Show the next queued message once the current one is dismissed.
            TextMessage textMessage = (TextMessage) set.iterator().next();
            // The oldest message is removed before show. Since current is null, show displays it
            // at once rather than queueing it again.
            set.remove(textMessage);
            snackbarManager.show(textMessage.text, textMessage.duration);
        }
    }
}
