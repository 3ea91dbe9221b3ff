/*
 * Declares a single accessor for the SettingsStore.
 */
package unnamed;

public interface SettingsProvider {

  SettingsStore getSettingsStore();
}
