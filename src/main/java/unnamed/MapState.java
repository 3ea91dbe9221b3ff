/*
 * An agb variant wrapping a map, kept as the reference passed in.
 */
package unnamed;

import java.util.Map;

public final class MapState implements agb {
	public final Map map;

	public MapState(Map map) {
		this.map = map;
	}
}
