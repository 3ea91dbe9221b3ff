/*
 * Relays one state change to each StateListener in the owner's listener queue; both mode values
 * walk the same queue in the same order.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Forwards state changes to every listener registered on the owner. */
final class ForwardingListener implements StateListener {

  final ScribeBottomBarController owner;
  private final int mode;

  @Override
  public void onStateChanged() {
    if (mode != 0) {
      // Iterating a ConcurrentLinkedQueue is weakly consistent, so listeners added or removed
      // during the loop cause no exception.
      for (StateListener listener : (ConcurrentLinkedQueue<StateListener>) owner.listeners) {
        listener.onStateChanged();
      }
      return;
    }
    for (StateListener listener : (ConcurrentLinkedQueue<StateListener>) owner.listeners) {
      listener.onStateChanged();
    }
  }

  public ForwardingListener(ScribeBottomBarController controller1, int mode) {
    this.mode = mode;
    this.owner = controller1;
  }

}
