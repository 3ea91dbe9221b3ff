package unnamed;

/**
 * A timer ActionRunnable (kind 17) starts. Nothing in the tree makes one or says what it times;
 * implementers supply start().
 */
public interface SessionTimer {
    void start();
}
