/*
 * Passes broadcast configuration callbacks on to the toolbar. Each call that changes the view
 * wraps its argument in a runnable and posts it to the toolbar, so the update runs later on the UI
 * thread. Host attributes go to QrCodeRunnable. Client attributes, visibility and the connected
 * user count go to BackgroundTask, VisibilityRunnable and DispatchRunnable with indices 19, 4 and
 * 16.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastToolbarViewConfigCallback;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.StopBroadcastDelegateCallback;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;

public final class ToolbarViewCallback implements BroadcastToolbarViewConfigCallback {
  public final BroadcastToolbar toolbar;

  public ToolbarViewCallback(final BroadcastToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void setClientViewAttributes(final String s) {
    BackgroundTask stateSynchronizationTask = new BackgroundTask(this, s, 19);
    toolbar.post(stateSynchronizationTask);
  }

  @Override
  public void setHostViewAttributes(final String s) {
    QrCodeRunnable qrCodeGeneratorRunnable = new QrCodeRunnable(this, s);
    toolbar.post(qrCodeGeneratorRunnable);
  }

  @Override
  public void setStopBroadcastDelegateCallback(final StopBroadcastDelegateCallback stopDelegateCallback) {
    // Stored directly without posting, so it is set on the calling thread right away.
    toolbar.stopDelegateCallback = stopDelegateCallback;
  }

  @Override
  public void setToolbarVisible(final boolean data) {
    VisibilityRunnable visibilityModeRunnable = new VisibilityRunnable(this, data, 4, null);
    toolbar.post(visibilityModeRunnable);
  }

  @Override
  public void updateConnectedUserCount(final int data) {
    DispatchRunnable result = new DispatchRunnable(this, data, 16);
    toolbar.post(result);
  }
}
