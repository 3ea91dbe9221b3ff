package unnamed;

/** An entry with a key; ModeFunction kind 15 maps an entry to its key. */
public final class KeyedEntry {
  public final String key;

  public KeyedEntry(String key) {
    this.key = key;
  }
}
