/*
 * Attached as a view's accessibility delegate, it adds one custom action, labelled with the
 * platform "Select all" string, to the host's node. When a service performs that action, the
 * supplied Runnable runs; any other action goes to the default handling.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/**
 * Gives the transcript one custom accessibility action; performing it runs the given action.
 */
public final class TranscriptAccessibilityDelegate extends View.AccessibilityDelegate {
  private final Context context;
  private final ScrollTextFlowLayout textFlowLayout;
  private final Runnable action;
  /**
   * Generated once per delegate, so the id put on the node and the id checked in
   * performAccessibilityAction are always the same.
   */
  private final int actionId = View.generateViewId();

  public TranscriptAccessibilityDelegate(Context context, ScrollTextFlowLayout textFlowLayout, Runnable action) {
    this.context = context;
    this.textFlowLayout = textFlowLayout;
    this.action = action;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    // Super runs first so the node keeps its standard information and actions before the custom
    // one is added.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(actionId,
        context.getString(android.R.string.selectAll)));
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    // The parameter named action hides the field, which is why the Runnable is reached through
    // this.action.
    if (action == actionId) {
      this.action.run();
      return true;
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
