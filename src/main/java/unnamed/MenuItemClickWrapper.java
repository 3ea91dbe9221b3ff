/*
 * Wraps a menu click listener so that each clicked item is first passed through the owner's
 * resolveItem. The wrapped listener's return value is passed back unchanged.
 */
package unnamed;

import android.view.MenuItem;

final class MenuItemClickWrapper implements
            android.view.MenuItem.OnMenuItemClickListener {
        final MenuOwner owner;
        private final android.view.MenuItem.OnMenuItemClickListener listener;

        public MenuItemClickWrapper(MenuOwner owner,
                                    android.view.MenuItem.OnMenuItemClickListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // The owner is used through its MenuHelper type, which is where resolveItem is
            // declared.
            MenuHelper helper = this.owner;
            return this.listener.onMenuItemClick(helper.resolveItem(item));
        }
    }
