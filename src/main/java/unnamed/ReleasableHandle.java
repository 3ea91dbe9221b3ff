/*
 * A hold that can be queried with `isHeld` and given up with `release`; CountedReleaseHandle
 * implements it.
 */
package unnamed;

public interface ReleasableHandle {
    boolean isHeld();

    void release();
}
