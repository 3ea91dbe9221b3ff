package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.BroadcastModeController;

/** Handles events when Scribe gets into broadcast mode. */
public final class BroadcastModeListener
    implements BroadcastModeController.OnBroadcastModeChangedListener {
  final MainActivity activity;

  public BroadcastModeListener(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBroadcastModeStarted(final String serviceName, boolean isInternal) {
    // Show a banner that broadcast mode has started, with an action to stop it.
    activity.bannerManager.showBanner(BannerMessageController.PERMISSION,
        new TaskRunnable(this, 0),
        isInternal
            ? activity.getString(R.string.broadcast_mode_started_self)
            : activity.getString(R.string.broadcast_mode_started, serviceName));
    // In internal mode the audio engine feeds the controller's publisher. Otherwise the audio
    // meter and circle are hidden.
    if (isInternal) {
      activity.audioEngine.startBroadcast(activity.broadcastModeController.getUpdatesPublisher());
    } else {
      // Stop showing the audio meter.
      activity.hideAudioViews();
      activity.circleView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onBroadcastModeStopped(boolean isInternal) {
    // Stopping mirrors starting: the banner goes, then either the engine stops feeding the
    // publisher or the views come back.
    activity.bannerManager.hideBanner(BannerMessageController.PERMISSION);
    if (isInternal) {
      activity.audioEngine.stopBroadcast(activity.broadcastModeController.getUpdatesPublisher());
    } else {
      // Show the audio meter again.
      activity.showAudioViews();
      activity.circleView.setVisibility(View.VISIBLE);
    }
  }
}
