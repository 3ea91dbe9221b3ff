/*
 * Runs one of two dismiss actions on its target, chosen by the selector given at construction: 0
 * calls the controller's onDismissedByUser, and any other value calls handleDismiss on a
 * ToastOwner.
 */
package unnamed;

public final class SwitchRunnable3 implements ToastCallback {
    private final int switching_field;
    public final Object target;

    public SwitchRunnable3(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object target = this.target;
        if (i != 0) {
            ((ToastOwner) target).handleDismiss();
        } else {
            ((TtsDownloadingToastController) target).onDismissedByUser();
        }
    }
}
