package unnamed;

/**
 * Stores both values as given; either may be null.
 */
public final class PairState implements agb {
	public final agj first;
	public final agj second;

	public PairState(agj first, agj second) {
		this.first = first;
		this.second = second;
	}
}
