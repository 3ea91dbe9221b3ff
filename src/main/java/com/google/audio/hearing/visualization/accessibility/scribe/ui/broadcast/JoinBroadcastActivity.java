package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import unnamed.CameraContext;
import unnamed.CameraProvider;
import unnamed.CameraIdResolver;
import unnamed.FunctionAdapter;
import unnamed.CameraBinding;
import unnamed.ResultHandler;
import unnamed.CameraCache;
import unnamed.CameraSlot;
import unnamed.CameraHelper;
import unnamed.MappingFunction;
import unnamed.CameraBinder;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.CameraBindCallback;
import unnamed.ContextFunction;
import unnamed.HiltFragmentBase;
import com.google.common.flogger.GoogleLogger;
import unnamed.PermissionChecker;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestBuilder;
import unnamed.DemoStateListener;
import unnamed.ActionRunnable;
import unnamed.SparseCache;

/**
 * Shows a camera preview. The camera is bound only once CAMERA permission is held.
 */
public class JoinBroadcastActivity extends HiltFragmentBase implements DemoStateListener {

  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/JoinBroadcastActivity");

  public CameraHelper cameraHelper;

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

  /**
   * Runs on every start, so returning to the screen binds again after a release. Without
   * permission, binding waits for onAllPermissionsGranted.
   */
  @Override
  protected final void onStart() {
    super.onStart();
    if (permissionHelper.hasPermissions(getApplicationContext(), new String[]{"android.permission.CAMERA"})) {
      bindCamera();
    } else {
      permissionHelper.requestPermissions(permissionRequests);
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // releaseCamera runs again in onDestroy, so it has to tolerate a second call.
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
    CameraBinding binding = CameraHelper.instance.binding;
    ListenableFuture initFuture;
    // Under the binding lock only the first caller builds the init chain. Later callers reuse the
    // stored initFuture.
    synchronized (binding.lock) {
      int id = CameraIdResolver.resolve(this);
      Map slots = CameraCache.slots;
      CameraSlot slot;
      // The slot map is static and shared, so it takes its own lock. A slot is created the first
      // time an id is seen.
      synchronized (slots) {
        Integer key = id;
        Object existing = slots.get(key);
        if (existing == null) {
          existing = new CameraSlot(null);
          slots.put(key, existing);
        }
        slot = (CameraSlot) existing;
      }
      binding.slot = slot;
      initFuture = binding.initFuture;
      if (initFuture == null) {
        CameraContext cameraContext = new CameraContext(this);
        // Chained after previousFuture so a new initialization waits for the one before it.
        FluentFuture chain = FluentFuture.from(binding.previousFuture);
        ContextFunction initFunction = new ContextFunction(cameraContext, 19);
        ListenableFuture initializedFuture =
            Futures.transformAsync(chain,
                new FunctionAdapter(initFunction, 3),
                MoreExecutors.directExecutor());
        CameraBinder binder = new CameraBinder(binding, cameraContext, this, 1);
        ListenableFuture boundFuture =
            Futures.transform(initializedFuture,
                new MappingFunction(binder, 1),
                MoreExecutors.directExecutor());
        // Stored before the lock is released so concurrent callers find it instead of starting a
        // second chain.
        binding.initFuture = boundFuture;
        Futures.addCallback(boundFuture,
            new ResultHandler(binding, 0),
            MoreExecutors.directExecutor());
        // Callers get a wrapper whose cancellation does not cancel the shared future.
        initFuture = Futures.nonCancellationPropagating(boundFuture);
      }
    }

    ListenableFuture mappedFuture =
        Futures.transform(initFuture,
            new MappingFunction(new SparseCache(11), 0),
            MoreExecutors.directExecutor());

    // The final callback runs on the main executor, where the preview view can be touched.
    mappedFuture.addListener(new CameraBindCallback(this, mappedFuture),
        getMainExecutor());
  }

  private void releaseCamera() {
    CameraHelper helper = this.cameraHelper;
    if (helper != null) {
      helper.unbindAll();
    }
    this.cameraProvider = null;
  }

  /**
   * Denial leaves the preview unbound. The request is made again on the next onStart.
   */
  @Override
  public final void onPermissionsDenied(Set<String> deniedPermissions) {
  }

  @Override
  public final void onAllPermissionsGranted() {
    this.bindCamera();
  }
}
