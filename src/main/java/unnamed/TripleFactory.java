package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over three inputs, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class TripleFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final int id;

  public TripleFactory(Provider first, Provider second, Provider third, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("TripleFactory", id);
  }
}
