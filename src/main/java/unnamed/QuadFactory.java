package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over four inputs, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class QuadFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;
  private final int id;

  public QuadFactory(Provider first, Provider second, Provider third, Provider fourth, int id, byte[] unused) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.id = id;
  }

  public QuadFactory(Provider first, Provider second, Provider third, Provider fourth, int id, short[] unused) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("QuadFactory", id);
  }
}
