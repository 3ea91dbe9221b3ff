/*
 * Popup helper for a MenuOwner's overflow menu. Unless the menu is overflow-only, it anchors to
 * the owner's overflow view. It lists the owner's adapter and clears the owner's popup reference
 * on dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowPopupHelper extends PopupMenuHelper {
  final MenuOwner owner;

  public OverflowPopupHelper(MenuOwner owner, Context context, MenuConfig menuEntry, View anchor) {
    super(context, menuEntry, anchor, false, 2130968610);
    this.owner = owner;
    if (!menuEntry.menu.isOverflowOnly()) {
      View view = owner.overflowAnchor;
      this.anchorView = view != null ? view : (View) owner.fallbackAnchor;
    }

    setAdapter(owner.menuAdapter);
  }

  @Override
  public final void handleDismiss() {
    this.owner.popup = null;
    super.handleDismiss();
  }
}
