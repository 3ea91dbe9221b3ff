package unnamed;

/**
 * Single-method listener called with no arguments to signal an update.
 */
public interface UpdateCallback {
    void onUpdate();
}
