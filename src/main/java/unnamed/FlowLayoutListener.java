/*
 * Builds the item overlay of a ScrollTextFlowLayout once the soft keyboard is gone, deferred from
 * FlowCallbacks to a global layout pass. It unregisters itself, clears the layout's
 * pending-listener field when that still points to it, and replaces any existing overlay with a
 * new full-size ConversationItemView. The view and its row are bound to the entry, position, the
 * layout's ListenerBroadcaster and text scale, the text flow underneath is hidden from
 * accessibility, and loading is shown only for the selected position.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

/** Shows the overlay for an item on the next global layout. */
final class FlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final TranscriptItem entry;
  final int position;
  final FlowCallbacks owner;

  public FlowLayoutListener(FlowCallbacks owner, TranscriptItem entry, int position) {
    this.entry = entry;
    this.position = position;
    this.owner = owner;
  }

  @Override
  public final void onGlobalLayout() {
    int[] unusedState = {};
    Object target = owner.target;
    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets((View) target);
    // Returning while the IME is visible keeps the listener registered, so it tries again on each
    // later layout pass until the keyboard is hidden.
    if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
      return;
    }

    ScrollTextFlowLayout layout = (ScrollTextFlowLayout) target;
    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // The check leaves a newer listener installed by FlowCallbacks in place.
    if (layout.layoutListener == this) {
      layout.layoutListener = null;
    }
    TranscriptItem entry = this.entry;
    int position = this.position;

    ConversationItemView previous = layout.overlay;
    if (previous != null) {
      layout.removeView(previous);
    }
    // Hides the text flow and all its descendants from accessibility, so services move to the
    // overlay pane; a state reset lifts this again.
    layout.textFlow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    layout.overlay = new ConversationItemView(layout.getContext());
    // -1 is MATCH_PARENT in both directions, so the overlay covers the whole layout.
    layout.overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    layout.overlay.setClickable(true);
    layout.overlay.setFocusable(true);

    ConversationItemView overlay = layout.overlay;
    float textScale = layout.getPosition().textScale;
    ListenerBroadcaster listeners = layout.listeners;
    overlay.item = entry;
    overlay.position = position;
    overlay.listener = listeners;
    TimestampConversationListRow row = overlay.row;
    row.fallbackPosition = position;
    row.listener = listeners;
    row.setMessageText(entry.text);
    row.item = entry;
    row.setTextSize(textScale);
    overlay.copyStyles();

    layout.addView(layout.overlay);
    ViewCompat.setAccessibilityPaneTitle(layout.overlay, layout.getContext().getString(2131951736));

    // The check on position stops an unplaced entry from matching an unset index: position 3 with
    // selectedIndex 3 shows loading at selectedOffset, while -1 with -1 gives false and offset 0.
    boolean selected = position >= 0 && position == layout.selectedIndex;
    layout.overlay.setLoading(selected, selected ? layout.selectedOffset : 0);
  }
}
