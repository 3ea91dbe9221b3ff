/*
 * Four distinct agb constants with no fields, told apart only by reference identity.
 */
package unnamed;

public final class SimpleState implements agb {
	public static final SimpleState FIRST = new SimpleState();
	public static final SimpleState SECOND = new SimpleState();
	public static final SimpleState THIRD = new SimpleState();
	public static final SimpleState FOURTH = new SimpleState();
}
