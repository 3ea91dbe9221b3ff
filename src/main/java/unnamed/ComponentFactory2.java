package unnamed;

/**
 * Creates one component object, pulling its dependencies from the given container.
 */
public interface ComponentFactory2 {
    Object create(ComponentContainer componentContainer);
}
