package unnamed;

import android.animation.TimeAnimator;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;

/** TimeListener which redraws the waveform view of a {@link RecordingVisualizer}. */
public final class VisualizerTimeListener implements TimeAnimator.TimeListener {

  public final RecordingVisualizer visualizer;

  /** Constructs an instance of this {@link TimeAnimator.TimeListener}. */
  public VisualizerTimeListener(RecordingVisualizer visualizer) {
    this.visualizer = visualizer;
  }

  /** Redraws the waveform view. */
  @Override
  public void onTimeUpdate(TimeAnimator animator, long totalTime, long ignored) {
    // Redraws on every tick, including the last one before cancelling.
    visualizer.waveformView.invalidate();

    // Cancel when past update interval to prevent unnecessary onTimeUpdate callbacks.
    if (totalTime >= RecordingVisualizer.UPDATE_INTERVAL.toMillis()) {
      animator.cancel();
    }
  }
}
