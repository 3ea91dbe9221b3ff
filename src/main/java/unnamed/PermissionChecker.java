package unnamed;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The permission helper of a screen, over PermissionHelper: checks permissions by name or by
 * request, and asks for a batch of requests, whose outcome goes to the callback. Made while the
 * activity is created (it registers an activity-result launcher); observe it with the screen's
 * lifecycle so it lets go of the callback when the screen is destroyed.
 */
public final class PermissionChecker implements DefaultLifecycleObserver {
  private final PermissionHelper helper;

  public PermissionChecker(ComponentActivity activity, PermissionCallback callback) {
    this.helper = new PermissionHelper(activity, callback);
  }

  /** True when every one of the permissions is granted to the app (no screen needed). */
  public static boolean holdsAll(Context context, String[] permissions) {
    for (String permission : permissions) {
      if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
        return false;
      }
    }
    return true;
  }

  public boolean hasPermissions(Context context, String[] permissions) {
    return helper.hasPermissions(context, permissions);
  }

  public boolean hasPermissions(Context context, PermissionRequest[] requests) {
    String[] permissions = new String[requests.length];
    for (int i = 0; i < requests.length; i++) {
      permissions[i] = requests[i].permission;
    }
    return helper.hasPermissions(context, permissions);
  }

  public void requestPermissions(PermissionRequest[] requests) {
    helper.request(requests);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    helper.onDestroy(owner);
  }
}
