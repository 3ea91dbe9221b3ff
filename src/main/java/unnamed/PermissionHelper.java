/*
 * Runs one runtime-permission request at a time through a launcher registered in the constructor,
 * and keeps the batch in pending until onActivityResult takes it. If any permission is denied, the
 * result goes to onPermissionsDenied, with a rationale dialog shown first in the single-denial
 * case. If all are granted, onPermissionsGranted is called, but only while awaitingResult is still
 * set, and hasPermissions clears that flag. After onDestroy, both requests and results do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Requests one batch of runtime permissions at a time and reports the outcome to its callback.
 * When exactly one permission is denied and it has a rationale, a dialog explains it and offers
 * the app's settings page. Must be made before the activity is started.
 */
public final class PermissionHelper implements ActivityResultCallback<Map<String, Boolean>>, DefaultLifecycleObserver {
  private final Context context;
  /**
   * Set to null by onDestroy, after which onActivityResult drops results.
   */
  private PermissionCallback callback;
  private ActivityResultLauncher<String[]> launcher;
  /**
   * The batch in flight; while it is non-null, request ignores new batches.
   */
  private PermissionRequest[] pending;
  /**
   * Set by request and cleared by the grant report or by hasPermissions finding everything held,
   * so a grant is reported at most once per request.
   */
  private boolean awaitingResult;
  private Dialog rationaleDialog;

  public PermissionHelper(ComponentActivity activity, PermissionCallback callback) {
    this.context = activity;
    this.callback = callback;
    this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
  }

  /** True when every permission is held; then a result still on its way reports nothing. */
  public boolean hasPermissions(Context context, String[] permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != 0) {
        return false;
      }
    }
    awaitingResult = false;
    return true;
  }

  /** True when every requested permission is held (as hasPermissions of their names). */
  public boolean hasPermissions(Context context, PermissionRequest[] requests) {
    String[] names = new String[requests.length];
    for (int i = 0; i < requests.length; i++) {
      names[i] = requests[i].permission;
    }
    return hasPermissions(context, names);
  }

  /** The same as request. */
  public void requestPermissions(PermissionRequest[] requests) {
    request(requests);
  }

  /** Ignored while a rationale dialog shows or another request is pending. */
  public void request(PermissionRequest[] requests) {
    // launcher is null after onDestroy, so a request made then is ignored.
    if ((rationaleDialog != null && rationaleDialog.isShowing()) || pending != null || launcher == null) {
      return;
    }
    awaitingResult = true;
    // Stored before launch so the result can be matched to the batch that asked for it.
    pending = requests;
    String[] names = new String[requests.length];
    for (int i = 0; i < requests.length; i++) {
      names[i] = requests[i].permission;
    }
    launcher.launch(names);
  }

  @Override
  public void onActivityResult(Map<String, Boolean> result) {
    // A null or empty map still clears pending, so the next request is not blocked.
    if (result == null || result.isEmpty() || pending == null || callback == null) {
      pending = null;
      return;
    }
    PermissionRequest[] requests = pending;
    pending = null;
    Set<String> denied = new HashSet<>();
    PermissionRequest firstDenied = null;
    for (PermissionRequest request : requests) {
      // Only Boolean.TRUE counts as granted, so a permission missing from the map counts as
      // denied.
      if (!Boolean.TRUE.equals(result.get(request.permission))) {
        denied.add(request.permission);
        if (firstDenied == null) {
          firstDenied = request;
        }
      }
    }
    if (firstDenied != null) {
      // For example, two of three denied gives no dialog, only the callback with both names, while
      // one denied with messageRes set shows the dialog first.
      if (denied.size() == 1 && firstDenied.messageRes != 0) {
        rationaleDialog = buildRationaleDialog(firstDenied);
        rationaleDialog.show();
      }
      // A denial leaves awaitingResult set.
      callback.onPermissionsDenied(denied);
      return;
    }
    if (awaitingResult) {
      awaitingResult = false;
      callback.onPermissionsGranted();
    }
  }

  private Dialog buildRationaleDialog(PermissionRequest request) {
    // When buttonRes is set, the message is formatted with that string as its argument.
    String message = request.buttonRes == 0
        ? context.getString(request.messageRes)
        : context.getString(request.messageRes, context.getString(request.buttonRes));
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    if (request.titleRes != 0) {
      builder.setTitle(request.titleRes);
    }
    builder.setMessage(message);
    // Not cancelable, so the user must pick OK, which opens settings, or cancel, which runs
    // onCancel.
    builder.setCancelable(false);
    // Opens this app's details page in the system settings; FLAG_ACTIVITY_NEW_TASK is added
    // because the intent is started from a plain Context.
    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> context.startActivity(
        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> request.onCancel.run());
    return builder.create();
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    callback = null;
    launcher = null;
    // Dismissed so the dialog does not outlive the screen that showed it.
    if (rationaleDialog != null) {
      rationaleDialog.dismiss();
    }
  }
}
