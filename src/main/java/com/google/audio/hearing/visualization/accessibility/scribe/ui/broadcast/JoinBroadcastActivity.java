/*
 * Shows a live camera preview after the camera permission has been granted. `onCreate` inflates
 * the preview and prepares one CAMERA request whose action is an `ActionRunnable`. `onStart` binds
 * the camera when the permission is already held and otherwise asks for it, with
 * `onPermissionsGranted` binding afterwards. `bindCamera` waits for the `ProcessCameraProvider`
 * future and hands it to a `CameraBindCallback` on the main thread. Back and `onDestroy` both call
 * `releaseCamera`, which unbinds through `cameraHelper` and clears `cameraProvider`.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import androidx.camera.core.CameraProvider;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.CameraBindCallback;
import unnamed.HiltFragmentBase;
import com.google.common.flogger.GoogleLogger;
import unnamed.PermissionChecker;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestBuilder;
import unnamed.DemoStateListener;
import unnamed.ActionRunnable;

public class JoinBroadcastActivity extends HiltFragmentBase implements DemoStateListener {

  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/JoinBroadcastActivity");

  public ProcessCameraProvider cameraHelper;

  public PreviewView previewView;
  private PermissionChecker permissionHelper;
  private PermissionRequest[] permissionRequests;
  public CameraProvider cameraProvider;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131624037);
    previewView = findViewById(2131427809);
    permissionHelper = new PermissionChecker(this, this);
    ArrayList<PermissionRequest> requests = new ArrayList<PermissionRequest>();
    PermissionRequestBuilder cameraRequest =
        new PermissionRequestBuilder();
    cameraRequest.permission = "android.permission.CAMERA";
    cameraRequest.action =
        new ActionRunnable(this, 10);
    requests.add(new PermissionRequest(cameraRequest));
    // Converted to an array because `requestPermissions` takes the requests as an array.
    permissionRequests = requests.toArray(new PermissionRequest[0]);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected final void onStart() {
    super.onStart();
    // Checking in `onStart` rather than `onCreate` re-checks the permission each time the activity
    // becomes visible, so a grant made elsewhere is picked up on return.
    if (permissionHelper.hasPermissions(getApplicationContext(), new String[]{"android.permission.CAMERA"})) {
      bindCamera();
    } else {
      permissionHelper.requestPermissions(permissionRequests);
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Camera use is released before `finish`; `onDestroy` calls `releaseCamera` again, and the
    // null check below lets both calls run.
    releaseCamera();
    finish();
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    releaseCamera();
  }

  private void bindCamera() {
    // Obtains the camera provider for this context, starting its initialization only once.
    ListenableFuture mappedFuture = ProcessCameraProvider.getInstance(this);

    // The listener is run on the main executor so the callback reaches this activity on the main
    // thread once the provider future completes.
    mappedFuture.addListener(new CameraBindCallback(this, mappedFuture),
        getMainExecutor());
  }

  /**
   * The null check lets this run before any provider has been assigned to `cameraHelper`, for
   * example when the permission was never granted.
   */
  private void releaseCamera() {
    ProcessCameraProvider helper = this.cameraHelper;
    if (helper != null) {
      helper.unbindAll();
    }
    this.cameraProvider = null;
  }

  /**
   * Nothing happens on denial, so the preview stays empty until a later `onStart` asks again.
   */
  @Override
  public final void onPermissionsDenied(Set deniedPermissions) {
  }

  @Override
  public final void onPermissionsGranted() {
    this.bindCamera();
  }
}
