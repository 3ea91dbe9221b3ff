/*
 * Mutable fields copied by PermissionRationale. Resource ids default to 0, and a zero messageResId
 * makes PermissionRequester skip the dialog; onConfirm defaults to a DefaultRunnable.
 */
package unnamed;

public final class PermissionRationaleBuilder {
    public int extraResId;
    public int iconResId;
    public Runnable onConfirm;
    public int messageResId;
    public String permission;

    public PermissionRationaleBuilder() {
        super();
        this.onConfirm = new DefaultRunnable(9);
    }
}
