package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/** Keeps TimelineActivity's live mode in step with its timeline view's. */
public final class TimelineListener implements LiveStateListener {
  public final TimelineActivity owner;

  public TimelineListener(TimelineActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onLiveStateChanged(boolean live) {
    owner.liveMode = live;
  }
}
