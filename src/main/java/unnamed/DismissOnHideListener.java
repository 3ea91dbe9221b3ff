/*
 * Reacts to the first visibility change, whatever its value, by posting a delayed TaskRunnable
 * carrying the callback on the edit text. It then unregisters itself from the presenter, so each
 * registration schedules at most one dismissal.
 */
package unnamed;

final class DismissOnHideListener implements VisibilityListener {
    final SignboardController presenter;
    final DismissCallback callback;

    public DismissOnHideListener(SignboardController presenter, DismissCallback callback) {
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        SignboardController presenter = this.presenter;
        TaskRunnable dismissTask = new TaskRunnable(presenter, this.callback, 15);
        long delayMillis = SignboardController.LONG_DELAY.toMillis();
        presenter.editText.postDelayed(dismissTask, delayMillis);
        presenter.removeListener(this);
    }
}
