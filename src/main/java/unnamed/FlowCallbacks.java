/*
 * Reacts to two listener events, on a ScrollTextFlowLayout when mode is 0 or on a
 * SignboardController for any other mode; every other callback does nothing. In layout mode, an
 * item update hides a visible soft keyboard, swaps any pending FlowLayoutListener for a new one
 * carrying the entry and position, and requests layout so that listener builds the overlay on a
 * coming global layout pass. A state reset removes that overlay and makes the text flow not
 * important for accessibility again. In signboard mode the two events turn caption visibility on
 * and off.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

/** Methods invoked when the {@link ScrollTextFlowLayout} overlay appears or disappears. */
public final class FlowCallbacks implements SelectionListener2 {

  // 0: target is a ScrollTextFlowLayout; otherwise a SignboardController.
  private final int mode;
  /**
   * Cast by mode in each callback, and read by FlowLayoutListener through owner.target; a mode
   * that doesn't match the object's type throws ClassCastException.
   */
  final Object target;

  public FlowCallbacks(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onItemUpdated(TranscriptItem entry, int position) {
    if (mode != 0) {
      ((SignboardController) target).setCaptionVisible(true);
      return;
    }

    ScrollTextFlowLayout layout = (ScrollTextFlowLayout) target;

    InputMethodManager imm =
        (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    int[] unusedState = {};
    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets((View) target);
    // The keyboard is hidden only when root insets exist and report the IME as visible;
    // FlowLayoutListener then waits for it to be gone.
    if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime()) && imm != null) {
      imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
    }

    // Removing the pending listener first means only the latest entry and position reach the
    // overlay, instead of several listeners each rebuilding it.
    if (layout.layoutListener != null) {
      layout.getViewTreeObserver().removeOnGlobalLayoutListener(layout.layoutListener);
    }

    // Kept on the layout so the next update, and the listener itself, can find and unregister it.
    layout.layoutListener = new FlowLayoutListener(this, entry, position);

    layout.getViewTreeObserver().addOnGlobalLayoutListener(layout.layoutListener);

    // Forces a layout pass so the global layout listener fires even when nothing else changes.
    layout.requestLayout();
  }

  /**
   * These callbacks are ignored in both modes.
   */
  @Override
  public final void onSpeakingStopped() {}

  @Override
  public final void onSpeakingStarted() {}

  @Override
  public final void onStateReset() {
    if (mode != 0) {
      ((SignboardController) target).setCaptionVisible(false);
      return;
    }

    ScrollTextFlowLayout layout = (ScrollTextFlowLayout) target;
    ConversationItemView overlay = layout.overlay;
    // A reset with no overlay shown does nothing, so repeated resets are harmless.
    if (overlay != null) {
      layout.removeView(overlay);
      layout.overlay = null;
      layout.textFlow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      layout.announceForAccessibility(layout.getContext().getString(2131951735));
    }
  }

  @Override
  public final void onCopyRequested() {}

  @Override
  public final void onHintChanged(int hint) {}

  @Override
  public final void onTextReceived(int itemId, String translated) {}

  @Override
  public final void onProgressChanged(float progress) {}

  @Override
  public final void onResumeRequested() {}

  @Override
  public final void onSelectionModeChanged(boolean selectMode) {}

  @Override
  public final void onPauseRequested() {}

  @Override
  public final void onSelectionEnded() {}

  @Override
  public final void onSwipeUp() {}

  @Override
  public final void onProgressReset() {}

  @Override
  public final void onClearRequested() {}

  @Override
  public final void shareText(String text) {}

  @Override
  public final void selectItem(int id) {}
}
