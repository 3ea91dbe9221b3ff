package unnamed;

/**
 * The outcome of a runtime permission request, as the screens that ask for permissions (through
 * PermissionHelper) receive it: the denied permission names, or that all were granted.
 */
public interface DemoStateListener extends PermissionCallback {
}
