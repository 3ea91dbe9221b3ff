/*
 * Declares eight menu-presenter operations, single-letter methods taking a context, menu,
 * listener, entry or item.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    void b(Context context, MenuBuilder menu);

    void c(MenuBuilder menu, boolean closeAll);

    void d(SelectionListener listener);

    boolean e();

    boolean f(MenuEntry entry);

    boolean g(MenuItemImpl item);

    boolean h(MenuItemImpl item);

    void i();
}
