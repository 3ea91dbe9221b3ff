package unnamed;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows the overlay's text-size control once its action button has finished hiding
 * (ActionClickListener2 kind 7, a click on the button).
 */
final class SheetCallback extends FloatingActionButton.OnVisibilityChangedListener {
  private final ScribeOverlayView overlay;

  SheetCallback(ScribeOverlayView overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onHidden(FloatingActionButton fab) {
    overlay.textSizeLayout.setVisibility(View.VISIBLE);
  }
}
