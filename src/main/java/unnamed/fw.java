/*
 * Exposes an fm through a, accepts one through f, and reports e.
 */
package unnamed;

public interface fw {
  fm a();

  boolean e();

  void f(fm item);
}
