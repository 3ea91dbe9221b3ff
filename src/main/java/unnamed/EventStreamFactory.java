package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over one input. Its target is not in the tree (see MissingBindings).
 */
public final class EventStreamFactory implements Factory {
  private final Provider input;

  public EventStreamFactory(Provider input) {
    this.input = input;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("EventStreamFactory", 0);
  }
}
