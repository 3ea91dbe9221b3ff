package unnamed;

import java.util.ArrayList;

/**
 * An animation's listener lists, as the visualizer edits them directly: listeners are told when the
 * animation starts and ends, pauseListeners when it pauses and resumes, and update listeners on
 * each frame. An emptied list goes back to null. Listeners that are AnimatorListenerBridges are
 * told of the start and the end.
 */
public abstract class BaseAnimator {
  public ArrayList listeners;
  public ArrayList pauseListeners;
  protected final ArrayList updateListeners = new ArrayList();

  public void addUpdateListener(Object listener) {
    updateListeners.add(listener);
  }

  public void removeUpdateListener(Object listener) {
    updateListeners.remove(listener);
  }

  /** The animation's length in milliseconds, or -1 when it is not known to end. */
  public abstract long getTotalDuration();

  protected final void notifyStart() {
    if (listeners == null) {
      return;
    }
    for (Object listener : new ArrayList(listeners)) {
      if (listener instanceof AnimatorListenerBridge) {
        ((AnimatorListenerBridge) listener).onAnimationStart(this);
      }
    }
  }

  protected final void notifyEnd() {
    if (listeners == null) {
      return;
    }
    for (Object listener : new ArrayList(listeners)) {
      if (listener instanceof AnimatorListenerBridge) {
        ((AnimatorListenerBridge) listener).onAnimationEnd(this);
      }
    }
  }
}
