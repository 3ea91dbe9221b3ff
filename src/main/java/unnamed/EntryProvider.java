/*
 * Exposes one HapticFeedback object through getEntry to its callers.
 */
package unnamed;

public interface EntryProvider {

    HapticFeedback getEntry();
}
