package unnamed;

/**
 * One named output of the sound classifier: a label name and its value (the score the model gave
 * it). The sound policies match lists of them; logging prints them as "name: value".
 */
public final class NamedValue {
  public final String name;
  public final float value;

  public NamedValue(String name, float value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public String toString() {
    return name + ": " + value;
  }
}
