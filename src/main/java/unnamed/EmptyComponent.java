package unnamed;

/** A stateless object: what ExecutorFactory's binding 5 (and any id above it) hands out. */
public final class EmptyComponent {
}
