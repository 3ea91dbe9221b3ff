package unnamed;

import android.content.Context;

/**
 * Shows an accessibility dialog in its own window (layoutState) and announces its text to the
 * screen reader. ScribeBannerTask builds the dialog and its two actions.
 */
public final class AccessibilityAnnouncer {
  public final Context context;
  /** The dialog shown, or null. */
  public OffsetDialog layoutState;

  public AccessibilityAnnouncer(Context context) {
    this.context = context;
  }

  /** Removes the dialog shown, if any. */
  public final void release() {
    if (layoutState != null) {
      layoutState.dismiss();
      layoutState = null;
    }
  }

  /** Shows the dialog and announces text. */
  public final void announce(String text) {
    if (layoutState == null) {
      return;
    }
    layoutState.show();
    if (layoutState.view != null) {
      layoutState.view.announceForAccessibility(text);
    }
  }
}
