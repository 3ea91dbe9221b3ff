/*
 * An agb variant wrapping a list of items, stored as given.
 */
package unnamed;

import java.util.List;

public final class ItemsState implements agb {
	public final List items;

	public ItemsState(List items) {
		this.items = items;
	}
}
