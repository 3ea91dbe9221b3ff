/*
 * Forwards each expand and collapse callback to the delegate listener, passing the item through
 * outer.map first. The delegate's boolean result is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
	final MenuItemHolder outer;
	private final MenuItem.OnActionExpandListener delegate;

	public ActionExpandListenerWrapper(
			MenuItemHolder outer, MenuItem.OnActionExpandListener delegate) {
		this.outer = outer;
		this.delegate = delegate;
	}

	@Override
	public final boolean onMenuItemActionCollapse(MenuItem item) {
		return delegate.onMenuItemActionCollapse(outer.map(item));
	}

	@Override
	public final boolean onMenuItemActionExpand(MenuItem item) {
		return delegate.onMenuItemActionExpand(outer.map(item));
	}
}
