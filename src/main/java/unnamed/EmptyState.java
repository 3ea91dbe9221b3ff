/*
 * An agb variant with no data; instances differ only by identity.
 */
package unnamed;

public final class EmptyState implements agb {}
