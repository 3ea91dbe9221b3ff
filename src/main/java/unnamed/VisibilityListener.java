/*
 * Callback receiving a visibility change as a boolean; DismissOnHideListener implements it.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
