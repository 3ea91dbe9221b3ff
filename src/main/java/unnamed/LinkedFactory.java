package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over one input, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class LinkedFactory implements Factory {
  private final Provider input;
  private final int id;

  public LinkedFactory(Provider input, int id) {
    this.input = input;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("LinkedFactory", id);
  }
}
