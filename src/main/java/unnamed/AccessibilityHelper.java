/*
 * Exposes parts of an ExpandableView as virtual accessibility items with ids 1 to 5: primary text,
 * secondary text, an action button, the host view and the whole view. addVirtualViewIds decides
 * which ids exist from the owner's actions. populateEvent and populateNode fill in each id from
 * the owner's actions, its stored bounds and the host view. performAction turns clicks on some ids
 * into activate or collapse calls on the owner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import java.util.List;

final class AccessibilityHelper extends VirtualViewHelper {
  /** The label. */
  private final String label;
  /** The bounds. */
  private final Rect bounds = new Rect();
  public final ExpandableView owner;
  private final View hostView;

  /**
   * Instantiates a new accessibility helper.
   *
   * @param owner the view whose parts are exposed
   * @param hostView the view exposed as virtual view 4
   */
  public AccessibilityHelper(final ExpandableView owner, final View hostView) {
    super(owner);
    this.owner = owner;
    this.hostView = hostView;
    // Read once from a string resource at construction and used as the description for id 5.
    this.label = owner.getResources().getString(2131952404);
  }

  @Override
  protected final void addVirtualViewIds(final List list) {
    // Virtual view ids: 1 to 3 only when present, 4 is the host view, 5 the whole view.
    if (owner.actions.hasPrimaryText()) {
      list.add(1);
    }
    if (owner.actions.hasSecondaryText()) {
      list.add(2);
    }
    if (owner.actions.hasActionButton()) {
      list.add(3);
    }

    list.add(4);
    list.add(5);
  }

  @Override
  protected final void populateEvent(int i, final AccessibilityEvent accessibilityEvent) {
    // Ids outside 1 to 5 leave the event unchanged.
    if (i == 1) {
        accessibilityEvent.setContentDescription(owner.actions.getPrimaryText());
    } else if (i == 2) {
        accessibilityEvent.setContentDescription(owner.actions.getSecondaryText());
    } else if (i == 3) {
        accessibilityEvent.setContentDescription(owner.actions.getActionText());
    } else if (i == 4) {
        accessibilityEvent.setContentDescription(hostView.getContentDescription());
        // The class name is copied too, so the event reports the host's own type rather than a
        // generic one.
        accessibilityEvent.setClassName(hostView.getAccessibilityClassName());
    } else if (i == 5) {
        accessibilityEvent.setContentDescription(label);
    }
  }

  @Override
  protected final void populateNode(int i, NodeInfo node) {
    // Empty fallback used when the host has no content description and for unknown ids.
    CharSequence charSequence = "";
    if (i != 1) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              // Any id outside 1 to 5 gets empty bounds and an empty description.
              this.bounds.setEmpty();
              node.setContentDescription(charSequence);

            } else {
              // Covers the owner from its own origin; for example, a 300 by 80 owner gives bounds
              // 0,0 to 300,80.
              this.bounds.set(0, 0, owner.getWidth(), owner.getHeight());
              node.setContentDescription(this.label);
              // 16 is the click action
              node.addAction(16);
            }
          } else {
            this.bounds.set(owner.contentBounds);
            // For a TextView host the text is exposed, and the content description is used only
            // when that text is null or empty.
            if (hostView instanceof TextView) {
              CharSequence text = ((TextView) this.hostView).getText();
              node.setText(text);
              if (text == null || text.length() == 0) {
                CharSequence contentDescription = this.hostView.getContentDescription();
                if (contentDescription == null) {
                  contentDescription = charSequence;
                }
                  node.setContentDescription(contentDescription);
              }
            } else {
              CharSequence contentDescription = this.hostView.getContentDescription();
              if (contentDescription == null) {
                contentDescription = charSequence;
              }
              node.setContentDescription(contentDescription);
            }
            // Clickable mirrors the host, but the click action is added whether or not the host is
            // clickable.
            node.setClassName(this.hostView.getAccessibilityClassName());
            node.setClickable(this.hostView.isClickable());
            node.addAction(16);
          }
        } else {
          // Only id 3 is typed as a button, and it gets the click action that performAction
          // handles by collapsing.
          this.bounds.set(owner.thirdBounds);
          node.setText(owner.actions.getActionText());
          node.setClassName("android.widget.Button");
          node.addAction(16);
        }
      } else {
        // Ids 1 and 2 get no click action, matching performAction, which returns false for them.
        this.bounds.set(owner.secondBounds);
        node.setText(owner.actions.getSecondaryText());
        node.setClassName("android.widget.TextView");
      }
    } else {
      this.bounds.set(owner.firstBounds);
      node.setText(owner.actions.getPrimaryText());
      node.setClassName("android.widget.TextView");
    }
    // Each branch above sets the bounds first, so the node never gets values left over from an
    // earlier id.
    node.setBoundsInParent(bounds);
  }

  @Override
  public final boolean performAction(int virtualViewId, final int action) {
    // Only the click action is handled, and any other action returns false.
    if (action == 16) {
      if (virtualViewId == 4) {
          owner.activate();
          return true;
      }
      // The action button and the whole view both collapse the owner.
      if (virtualViewId == 5 || virtualViewId == 3) {
          owner.collapse();
          return true;
      }
      return false;
    }
    return false;
  }
}
