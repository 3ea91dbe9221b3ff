package unnamed;

/**
 * Stands in for an obfuscated library class of which only field d is read (FunctionAdapter kind
 * 10, which nothing in the tree makes).
 */
public final class iio {
  public final Object d;

  public iio(Object d) {
    this.d = d;
  }
}
