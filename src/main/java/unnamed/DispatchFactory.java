package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over one input. Its target is not in the tree (see MissingBindings).
 */
public final class DispatchFactory implements Factory {
  private final Provider input;

  public DispatchFactory(Provider input) {
    this.input = input;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("DispatchFactory", 0);
  }
}
