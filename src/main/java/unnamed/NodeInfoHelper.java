package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Extra accessibility info for a node, applied after the view filled in its defaults. Nothing in
 * the tree shows what is added, so apply leaves the node as the view filled it.
 */
public final class NodeInfoHelper {
  public final AccessibilityNodeInfo info;

  public NodeInfoHelper(AccessibilityNodeInfo info) {
    this.info = info;
  }

  public void apply() {
    // Only the type-back speak button's delegate calls it, set only with SignLanguage__enable_signboard_integration on; that flag keeps its default, false.
  }
}
