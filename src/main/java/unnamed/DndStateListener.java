/*
 * Callback taking one boolean; ServiceBinder.addStateListener passes it the service's detecting
 * state on registration.
 */
package unnamed;

public interface DndStateListener {
    void onDndChanged(boolean b);
}
