package unnamed;

/**
 * Keeps the value last chosen in a settings list (MicrophoneChangeListener saves the chosen
 * microphone of a SettingsFragment here). Nothing in the tree reads it back beyond value.
 */
public final class SelectionStore {
  public String value;

  public void save(String value) {
    this.value = value;
  }
}
