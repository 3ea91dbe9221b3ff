package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over two inputs, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class PairFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final int id;

  public PairFactory(Provider first, Provider second, int id) {
    this.first = first;
    this.second = second;
    this.id = id;
  }

  public PairFactory(Provider first, Provider second, int id, Object unused) {
    this.first = first;
    this.second = second;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("PairFactory", id);
  }
}
