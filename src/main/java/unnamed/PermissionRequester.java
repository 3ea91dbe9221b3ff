/*
 * Requests a batch of runtime permissions through a launcher registered on the activity and
 * reports to a PermissionCallback. When one permission is refused, it shows a rationale dialog.
 * requestPermissions stores the batch in pendingPermissions and launches it, and onActivityResult
 * compares the returned grant map with that batch and then clears it. Only one batch can be in
 * flight, and none is launched while a rationale dialog is showing. As a lifecycle observer,
 * onDestroy drops the callback and launcher and dismisses a showing dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;


import java.util.Map;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import com.google.common.collect.ImmutableSet;
import androidx.core.content.ContextCompat;
import com.google.common.base.Optional;

public final class PermissionRequester implements ActivityResultCallback, DefaultLifecycleObserver {
    /**
     * Set by requestPermissions and cleared after success is reported or when checkPermissions
     * finds everything granted. onPermissionsGranted fires only while it is true.
     */
    private boolean awaitingRequest;
    private final Context context;
    private PermissionCallback callback;
    /**
     * The PermissionRationale[] of the request in flight, absent when none is pending.
     */
    private Optional pendingPermissions;
    private ActivityResultLauncher permissionLauncher;
    private Dialog rationaleDialog;

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.callback = null;
        this.permissionLauncher = null;
        if (this.rationaleDialog != null && this.rationaleDialog.isShowing()) {
            this.rationaleDialog.dismiss();
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onActivityResult(Object obj) {
        Map result = (Map)obj;
        // A null or empty result (the request was cancelled) only clears the pending batch; a
        // result with no pending batch is ignored.
        if (result == null || result.isEmpty()) {
            this.pendingPermissions = Optional.absent();
            return;
        }
        // A result that arrives with no pending batch falls through and is ignored.
        if (result != null && !result.isEmpty() && this.pendingPermissions.isPresent()) {
            PermissionRationale denied = null;
            for (PermissionRationale rationale : (PermissionRationale[]) this.pendingPermissions.get()) {
                // A permission missing from the result map counts as refused. The first refusal is
                // remembered. A second one reports the set produced by filtering and mapping the
                // result entries, clears the batch and shows no dialog.
                if (!result.containsKey(rationale.permission)
                        || !(Boolean) result.get(rationale.permission)) {
                    if (denied != null) {
                        ImmutableSet results = (ImmutableSet) result.entrySet().stream()
                                .filter(new FilterPredicate(9))
                                .map(new SwitchFunction(11)).collect(ImmutableSet.toImmutableSet());
                        this.callback.onPermissionsDenied(results);
                        this.pendingPermissions = Optional.absent();
                        return;
                    }
                    denied = rationale;
                }
            }
            this.pendingPermissions = Optional.absent();
            // Example: batch [CAMERA, RECORD_AUDIO] with result {CAMERA=false, RECORD_AUDIO=true}
            // leaves denied as the CAMERA rationale. A dialog is shown if its messageResId is
            // nonzero, and the callback receives {CAMERA}.
            if (denied != null) {
                if (denied.messageResId != 0) {
                    Context context = this.context;
                    AlertDialog dialog = PermissionRequester
                            .buildRationaleDialog(context, denied.iconResId,
                                    denied.messageResId, denied.extraResId, denied.onConfirm);
                    this.rationaleDialog = dialog;
                    dialog.show();
                }
                PermissionCallback callback_ = this.callback;
                String permission = denied.permission;
                ImmutableSet deniedSet = ImmutableSet.of(permission);
                callback_.onPermissionsDenied(deniedSet);
                return;
            }
            // Success is reported only if awaitingRequest is still set; a checkPermissions call
            // that returned true in the meantime suppresses it.
            if(this.awaitingRequest) {
                this.callback.onPermissionsGranted();
                this.awaitingRequest = false;
            }
        }
    }

    public final void requestPermissions(PermissionRationale[] permissions) {
        // Dropped silently while a rationale dialog is showing or a batch is pending, and no
        // callback follows for the dropped request.
        if (this.rationaleDialog != null && this.rationaleDialog.isShowing()) return;
        if (this.pendingPermissions.isPresent()) return;
        this.awaitingRequest = true;
        this.pendingPermissions = Optional.of(permissions);
        // permissionLauncher becomes null in onDestroy, so this relies on being called before
        // then.
        this.permissionLauncher.launch(PermissionRequester.permissionNames(permissions));
    }

    public final boolean hasPermissions(Context context, PermissionRationale[] permissions) {
        return this.checkPermissions(context, PermissionRequester.permissionNames(permissions));
    }

    /**
     * Returns false at the first permission not granted (checkSelfPermission returns 0 for
     * PERMISSION_GRANTED). Only when all are granted does it clear awaitingRequest and return
     * true, and an empty array counts as all granted.
     */
    public final boolean checkPermissions(Context context, String[] permissions) {
        int i = 0;
        while(i < permissions.length) {
            if (ContextCompat.checkSelfPermission(
                    context, permissions[i]) != 0) {
                return false;
            }
            ++i;
        }

        this.awaitingRequest = false;
        return true;
    }

    public PermissionRequester(FragmentActivity context, PermissionCallback callback) {
        super();
        this.awaitingRequest = false;
        this.pendingPermissions = Optional.absent();
        this.context = context;
        this.callback = callback;
        // registerForActivityResult must run before the activity reaches STARTED, so this
        // requester has to be constructed early; results come back through onActivityResult.
        this.permissionLauncher = context.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this);
    }

    public static AlertDialog buildRationaleDialog(Context context, int iconResourceId,
            int messageResId, int permissionNameResId, Runnable onAccept) {
        // With a nonzero permissionNameResId, that string is formatted into the message as its
        // argument; otherwise the message resource is used as is.
        String message = permissionNameResId == 0 ?
                context.getString(messageResId) :
                context.getString(messageResId, context.getString(permissionNameResId));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(iconResourceId);
        builder.setMessage(message);
        // Not cancelable, so back presses and outside touches do not close the dialog.
        builder.setCancelable(false);
        SwitchingClickListener onAgreeClickListener = new SwitchingClickListener(context, 9);
        builder.setPositiveButton(2131953211, onAgreeClickListener);
        // onAccept is handed only to the negative button's listener; the positive one receives the
        // context.
        SwitchingClickListener dialogClickListener = new SwitchingClickListener(onAccept, 10);
        builder.setNegativeButton(2131951887, dialogClickListener);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Returns names in the same order and length as the rationales.
     */
    public static String[] permissionNames(PermissionRationale[] rationales) {
        String[] names = new String[rationales.length];
        int i = 0;
        while (i < rationales.length) {
            names[i] = rationales[i].permission;
            ++i;
        }

        return names;
    }
}
