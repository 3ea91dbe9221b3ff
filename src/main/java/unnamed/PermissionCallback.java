/*
 * Receives the outcome of a PermissionRequester request: a set of denied permissions, or success.
 */
package unnamed;

import java.util.Set;

public interface PermissionCallback {
    void onPermissionsDenied(Set deniedPermissions);

    void onPermissionsGranted();
}
