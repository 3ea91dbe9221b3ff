/*
 * An agb variant pairing a non-null agh key with a map.
 */
package unnamed;

import java.util.Map;

public final class StateWithMap implements agb {
	public final agh key;
	public final Map map;

	public StateWithMap(agh key, Map map) {
		key.getClass();
		this.key = key;
		this.map = map;
	}
}
