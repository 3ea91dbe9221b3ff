/*
 * Immutable copy of a PermissionRationaleBuilder. It pairs a permission name with the icon,
 * message and extra resource ids and the confirm action that PermissionRequester uses for a
 * rationale dialog when that permission is refused.
 */
package unnamed;

public final class PermissionRationale {
    public final int extraResId;
    public final int iconResId;
    public final Runnable onConfirm;
    public final int messageResId;
    public final String permission;

    public PermissionRationale(PermissionRationaleBuilder builder) {
        super();
        this.permission = builder.permission;
        this.iconResId = builder.iconResId;
        this.messageResId = builder.messageResId;
        this.extraResId = builder.extraResId;
        this.onConfirm = builder.onConfirm;
    }
}
