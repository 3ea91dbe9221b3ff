/*
 * Chains snackbars: when one is dismissed, the queue's oldest pending text is shown next.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

final class PendingTextCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
  final PendingTextQueue outer;
  public PendingTextCallback(final PendingTextQueue outer) {
    this.outer = outer;
  }

  @Override
  public void onDismissed(Snackbar snackbar, int event) {
    // Clearing the current text first lets enqueue show the polled text at once instead of
    // queueing it again.
    this.outer.currentText = null;
    if (this.outer.pendingTexts.isEmpty()) {
      return;
    }
    CharSequence pendingText = (CharSequence) this.outer.pendingTexts.pollFirst();
    this.outer.enqueue(pendingText);
  }
}
