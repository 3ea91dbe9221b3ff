package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over the application context, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class ContextSwitchFactory implements Factory {
  private final Provider input;
  private final int id;

  public ContextSwitchFactory(Provider input, int id) {
    this.input = input;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("ContextSwitchFactory", id);
  }
}
