package unnamed;

/** The empty state ExecutorFactory provides for binding 1; nothing in the tree reads members of it. */
public final class DefaultState {}
