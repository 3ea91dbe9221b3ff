package unnamed;

/**
 * Stands in for an obfuscated library class of which only field d is read (FunctionAdapter kind 0,
 * which nothing in the tree makes).
 */
public final class fvk {
  public final Object d;

  public fvk(Object d) {
    this.d = d;
  }
}
