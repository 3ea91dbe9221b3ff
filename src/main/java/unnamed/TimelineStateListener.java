package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * TimelineActivity's listener on the sound service's detecting state; the activity removes it
 * from the service when destroyed. What the activity does on a change is not in the tree.
 */
public final class TimelineStateListener implements DndStateListener {
  public final TimelineActivity owner;

  public TimelineStateListener(TimelineActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onDndChanged(boolean detecting) {
    // Nothing to do: the screen shows no detecting state, and nothing registers this listener.
  }
}
