package unnamed;

/** Checks the entries of a map that is being built (Guava's checkEntryNotNull). */
public final class EntryChecks {
  private EntryChecks() {}

  /** Throws NullPointerException when the key or the value of an entry is null. */
  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }
}
