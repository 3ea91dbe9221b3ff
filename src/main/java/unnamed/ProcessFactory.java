package unnamed;

/**
 * A factory registered per process id (ResponseStoreHolder.registerFactory registers the
 * single-process one under "singleproc").
 */
public interface ProcessFactory {
}
