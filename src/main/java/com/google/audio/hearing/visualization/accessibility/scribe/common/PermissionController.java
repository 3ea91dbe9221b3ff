/*
 * Requests a set of runtime permissions through the activity result API and reports the outcome to
 * a PermissionCallback. requestPermissions records the specs as the pending request, sets
 * awaitingResult and launches the request. onActivityResult then checks the returned map against
 * those specs. Two or more missing specs cause every not-granted name to be reported. Exactly one
 * missing spec may show a rationale dialog, and that single name is reported. None missing reports
 * success if awaitingResult is still set. A new request is dropped while one is pending or the
 * rationale dialog is showing.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common;

import android.app.Dialog;
import android.content.Context;


import java.util.Map;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.app.AlertDialog;
import unnamed.MessageDialog;
import unnamed.EntryMapper;
import unnamed.ClickListener;
import unnamed.EntryFilter;
import unnamed.PermissionSpec;
import unnamed.PermissionCallback;
import unnamed.EmptyState;
import com.google.common.base.Optional;
import unnamed.NameCollectors;
import unnamed.PermissionNames;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.PermissionCheck;

/**
 * Controller that checks and requests the permissions the app needs.
 */
public class PermissionController implements ActivityResultCallback, DefaultLifecycleObserver{

  /**
   * Callbacks to handle permission request results.
   */
  private PermissionCallback callback;

  /**
   * Current context.
   */
  private final Context context;

  /**
   * Handler for the request launch/result contract.
   */
  private ActivityResultLauncher launcher;

  /**
   * Specs of the request in flight; absent means no request is waiting for a result.
   */
  private Optional pendingRequest = Optional.absent();

  /**
   * The last rationale dialog built; while it is showing, requestPermissions does nothing.
   */
  private Dialog rationaleDialog;

  /**
   * Set when a request launches and cleared once success is reported or checkPermissions finds
   * everything granted; it decides whether onPermissionsGranted is called.
   */
  private boolean awaitingResult = false;

  public PermissionController(ComponentActivity request, PermissionCallback context) {
    super();
    this.context = request;
    this.callback = context;
    // registerForActivityResult must be called before the activity is started, so this controller
    // has to be built during activity setup.
    this.launcher = request.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
  }

  public static MessageDialog buildDialog(
      Context context,
      int titleResId,
      int messageResId,
      int arg,
      Runnable runnable) {
    // With arg 0 the message is used as is; otherwise the string for arg is substituted into the
    // message's format.
    String message =
        arg == 0
            ? context.getString(messageResId)
            : context.getString(messageResId, context.getString(arg));
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(titleResId);
    builder.setMessage(message);
    // Not cancelable, so only the two buttons close the dialog; the negative button is given the
    // runnable.
    builder.setCancelable(false);
    builder.setPositiveButton(2131953028, new ClickListener(context, 9));
    builder.setNegativeButton(2131951882, new ClickListener(runnable, 10));
    return builder.create();
  }

  @Override // unnamed.ActivityResultListener
  public final void onActivityResult(Object obj) {
    PermissionSpec[] required;
    PermissionSpec firstMissing;
    java.util.Set entries;

    Map<String, Boolean> map = (Map) obj;
    // A null or empty result only clears the pending request; a result with no pending request
    // is ignored and leaves all state as it is.
    if (map == null || map.isEmpty()) {
      pendingRequest = Optional.absent();
      return;
    }
    // Specs are checked in order, and firstMissing remembers the first one not granted.
    if (map != null && !map.isEmpty() && pendingRequest.isPresent()) {
      firstMissing = null;
      required = (PermissionSpec[]) pendingRequest.get();

      for (PermissionSpec permission : required) {
        // A spec counts as missing when its name is absent from the map or mapped to false.
        if (!map.containsKey(permission.name)
            || !((Boolean) map.get(permission.name))) {
          // At the second missing spec, the map's entries are filtered by EntryFilter.NOT_GRANTED,
          // mapped to their keys, and reported in one call; the rest of the specs are not
          // examined.
          if (firstMissing != null) {
            entries = map.entrySet();
            java.util.stream.Stream result =
                entries.stream()
                    .filter(EntryFilter.NOT_GRANTED);
            java.util.stream.Stream result2 = result.map(EntryMapper.KEY);
            PermissionNames denied = (PermissionNames) result2.collect(NameCollectors.TO_PERMISSION_NAMES);

            callback.onPermissionsDenied(denied);
            pendingRequest = Optional.absent();
            return;
          }
          firstMissing = permission;
        }
      }
      // Cleared before any callback runs, so a later requestPermissions is not blocked by this
      // finished request.
      pendingRequest = Optional.absent();
      if (firstMissing != null) {
        // The dialog is shown only when the spec has a message resource, but the denial is
        // reported either way.
        if (firstMissing.messageResId != 0) {
          rationaleDialog =buildDialog(
                  context,
                  firstMissing.titleResId,
                  firstMissing.messageResId,
                  firstMissing.messageArgResId,
                  firstMissing.cancelAction);
          rationaleDialog.show();
        }
        PermissionNames missingList = PermissionNames.of(firstMissing.name);
        callback.onPermissionsDenied(missingList);
        return;
      }
      // If checkPermissions cleared the flag in the meantime, no granted callback is sent.
      if ( awaitingResult) {
        callback.onPermissionsGranted();
        awaitingResult = false;
      }
    }
  }

  public final void requestPermissions(PermissionSpec[] required) {
    Dialog dialog = rationaleDialog;
    // A call made while the dialog is up or a request is pending is dropped, not queued.
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    if (pendingRequest.isPresent()) {
      return;
    }
    boolean esult = true;
    awaitingResult = esult;
    pendingRequest = Optional.of(required);
    ActivityResultLauncher launcher = this.launcher;
    // The launcher receives only the permission names, in the same order as the specs.
    String[] permissionNames = namesOf(required);
    launcher.launch(permissionNames);
  }

  public final boolean hasPermissions(Context context, PermissionSpec[] requiredPermissions) {
    String[] checkPermissions = namesOf(requiredPermissions);
    return checkPermissions(context, checkPermissions);
  }

  @Override
  public final void onCreate(LifecycleOwner guiUpdateEvent) {
  }

  @Override
  public final void onStart(LifecycleOwner guiUpdateEvent) {
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    callback = null;
    launcher = null;
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onStop(LifecycleOwner guiUpdateEvent) {
  }

  public static String[] namesOf(PermissionSpec[] specs) {
    String[] result = new String[specs.length];
    for (int index = 0; index < specs.length; index++) {
      PermissionSpec spec = specs[index];
      result[index] = spec.name;
    }
    return result;
  }

  /**
   * Returns false at the first name whose check result is non-zero. An empty array passes and
   * returns true.
   */
  public final boolean checkPermissions(Context context, String[] array) {
    int result;
    boolean comparison;
    for (int index = 0; index < array.length; index++) {
      String str = array[index];
      String str2 = str;
      result = PermissionCheck.check(context, str2);
      comparison = result != 0;
      if (comparison) {
        return false;
      }
    }
    // Clearing the flag here stops a later result for the same request from calling
    // onPermissionsGranted.
    awaitingResult = false;
    return true;
  }
}
