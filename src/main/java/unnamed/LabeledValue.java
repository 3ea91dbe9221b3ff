package unnamed;

/** A value with the key it is logged under ("key:value"). */
public final class LabeledValue {
  public final String key;
  public final Object value;

  public LabeledValue(String key, Object value) {
    this.key = key;
    this.value = value;
  }
}
