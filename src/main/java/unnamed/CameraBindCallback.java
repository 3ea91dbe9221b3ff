package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.JoinBroadcastActivity;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Runs once the camera provider of JoinBroadcastActivity is ready: keeps the provider on the
 * activity and binds a preview of the back camera to its preview view for the activity's
 * lifecycle.
 */
public final class CameraBindCallback implements Runnable {
  private final JoinBroadcastActivity activity;
  private final ListenableFuture providerFuture;

  public CameraBindCallback(JoinBroadcastActivity activity, ListenableFuture providerFuture) {
    this.activity = activity;
    this.providerFuture = providerFuture;
  }

  @Override
  public void run() {
    ProcessCameraProvider provider;
    try {
      provider = (ProcessCameraProvider) Futures.getDone(providerFuture);
    } catch (ExecutionException | RuntimeException e) {
      ((GoogleLogger.Api) JoinBroadcastActivity.LOGGER.atSevere().withCause(e)).log("Failed to get the camera provider.");
      return;
    }
    activity.cameraHelper = provider;
    activity.cameraProvider = provider;
    Preview preview = new Preview.Builder().build();
    preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());
    provider.unbindAll();
    try {
      provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
    } catch (RuntimeException e) {
      // No back camera, or the camera can't be opened: the preview stays empty.
      ((GoogleLogger.Api) JoinBroadcastActivity.LOGGER.atSevere().withCause(e)).log("Failed to bind the camera preview.");
    }
  }
}
