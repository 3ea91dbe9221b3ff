/*
 * Callback for a boolean; EnableConsumer delivers its stored flag through it.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean value);
}
