/*
 * Builds a menu popup lazily and keeps it until it is dismissed. getPopup picks one of two popup
 * types by the display's smallest side, then hands the new popup the menu, dismiss listener,
 * anchor, adapter, modal flag and gravity stored here. setModal and setAdapter store their value
 * and also forward it to an existing popup, so settings made before or after creation both take
 * effect. handleDismiss drops the popup so the next show builds a new one, then notifies
 * dismissListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
  private final Context context;
  private final fk menu;
  public View anchorView;
  private final boolean overflowOnly;
  private final int defStyleAttr;
  private fs popup;
  public PopupWindow.OnDismissListener dismissListener;
  public int gravity = 8388611;
  private final PopupWindow.OnDismissListener internalDismissListener =
      new InternalDismissListener(this, 1);
  private fu adapter;
  private boolean modal;

  public PopupMenuHelper(
      Context context,
      fk menu,
      View anchorView,
      boolean overflowOnly,
      int defStyleAttr) {
    this.context = context;
    this.menu = menu;
    this.anchorView = anchorView;
    this.overflowOnly = overflowOnly;
    this.defStyleAttr = defStyleAttr;
  }

  public final fs getPopup() {
    fs abstractMenuPopup;
    fs popup;
    if (this.popup == null) {
      Context context = this.context;
      Display deviceDisplay =
          ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
      Point point = new Point();
      deviceDisplay.getRealSize(point);

      // Smallest side of the real display size in pixels. At or above the cascading-menu minimum
      // dimension the fe type is built; otherwise gb is built.
      int min = Math.min(point.x, point.y);

      if (min
          >= context.getResources().getDimensionPixelSize(R.dimen.cascading_menus_min_smallest_width)) {
        popup =
            abstractMenuPopup =
                new fe(context,  anchorView,  defStyleAttr,  overflowOnly);
      } else {
        popup =
            abstractMenuPopup =
                new gb(context, menu, anchorView, defStyleAttr, overflowOnly);
      }


      popup.j(this.menu);
      popup.p(internalDismissListener);
      popup.l(anchorView);
      popup.d(adapter);
      popup.m(modal);
      popup.n(gravity);

      this.popup = abstractMenuPopup;
    }
    return this.popup;
  }

  public final void dismiss() {
    // isShowing returns false when no popup has been built, so a missing popup is never touched.
    if (isShowing()) {
      popup.k();
    }
  }

  public void handleDismiss() {
    popup = null;
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  public final void setModal(boolean b) {
    modal = b;
    if (popup != null) {
      popup.m(b);
    }
  }

  public final void setAdapter(fu listDialog) {
    adapter = listDialog;
    if (popup != null) {
      popup.d(listDialog);
    }
  }

  public final void show(int x, int y, boolean b, boolean b2) {
    fs popup = getPopup();
    popup.q(b2);
    if (b) {
      // getAbsoluteGravity resolves relative gravity against the anchor's layout direction; in the
      // matched case, x moves left by the anchor's width.
      int absoluteGravity = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection());
      if ((absoluteGravity & 7) == 5) {
        x -= anchorView.getWidth();
      }

      popup.o(x);
      popup.r(y);
      float density = context.getResources().getDisplayMetrics().density;

      // Half of 48 density-scaled units. At density 2.0, i is 48, giving a 96 px square centred on
      // (x, y) that is stored in the popup.
      int i = (int) ((48.0f * density) / 2.0f);
      popup.g = new Rect(x - i, y - i, x + i, y + i);
    }
    popup.s();
  }

  public final boolean isShowing() {
    fs popup = this.popup;
    return popup != null && popup.u();
  }

  /**
   * Returns true when the popup is already showing or has just been shown, and false only when
   * there is no anchor; the show call passes no explicit position.
   */
  public final boolean tryShowAtAnchor() {
    if (isShowing()) {
      return true;
    }

    if (anchorView == null) {
      return false;
    }

    show(0, 0, false, false);
    return true;
  }
}
