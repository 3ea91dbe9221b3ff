package unnamed;

/**
 * Stands in for an obfuscated library class of which only field d, an id, is read (FunctionAdapter
 * kind 10 and ConsumerAdapter kind 5, which nothing in the tree makes).
 */
public final class iio {
  public final String d;

  public iio(String d) {
    this.d = d;
  }
}
