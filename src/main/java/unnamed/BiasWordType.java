package unnamed;

/** The type of a word or phrase that should be skewed towards. */
public enum BiasWordType implements CodedEnum {
  UNSPECIFIED_BIAS_WORD_TYPE(0),

  CUSTOM_WORD(1),

  CUSTOM_NAME(2);

  public final int value;

  private BiasWordType(int value) {
    this.value = value;
  }

  /** Returns the number associated with this value. */
  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * Returns the associated number as a string.
   */
  @Override
  public final String toString() {
    return Integer.toString(this.value);
  }
}
