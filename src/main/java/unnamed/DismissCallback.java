/*
 * Single-method callback that the signboard listeners invoke to dismiss.
 */
package unnamed;

public interface DismissCallback {
    void dismiss();
}
