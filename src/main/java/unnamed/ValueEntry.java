package unnamed;

/** A value held as an entry; SwitchFunction kind 12 maps an entry to its value. */
public final class ValueEntry {
  public final Object value;

  public ValueEntry(Object value) {
    this.value = value;
  }
}
