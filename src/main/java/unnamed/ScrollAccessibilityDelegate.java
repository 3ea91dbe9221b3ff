/*
 * Offers scroll-backward and scroll-forward actions on the host's accessibility node and handles
 * each by smooth-scrolling the list by its full current height, one page. Both return true even
 * when the list can't move further, and a zero height moves nothing. Other actions go to the
 * default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Delegate that scrolls the TextFlowRecyclerView by a page for accessibility scroll actions. */
public class ScrollAccessibilityDelegate extends View.AccessibilityDelegate {
  private final TextFlowRecyclerView recycler;

  public ScrollAccessibilityDelegate(TextFlowRecyclerView recycler) {
    this.recycler = recycler;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // Both actions are added every time, whether or not the list can scroll that way.
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    TextFlowRecyclerView recycler = this.recycler;
    int height = recycler.getHeight();
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      recycler.smoothScrollBy(0, -height);
      return true;
    }
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
      recycler.smoothScrollBy(0, height);
      return true;
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
