/*
 * EntryProvider subtype with no added members, usable wherever EntryProvider is.
 */
package unnamed;

public interface ExtendedEntryProvider extends EntryProvider {
}
