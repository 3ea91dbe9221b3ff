/*
 * An agb variant wrapping a single zs value, fixed after construction.
 */
package unnamed;

public final class SingleValueState implements agb {
	public final zs value;

	public SingleValueState(zs value) {
		this.value = value;
	}
}
