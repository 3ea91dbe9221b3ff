package unnamed;

/** A sound in a list, by key; it matches the filter whose selected key it has. */
public final class SoundEntry {
  public final String key;

  public SoundEntry(String key) {
    this.key = key;
  }
}
