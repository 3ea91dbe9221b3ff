package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over two inputs. Its target is not in the tree (see MissingBindings).
 */
public final class ListenerHubFactory implements Factory {
  private final Provider first;
  private final Provider second;

  public ListenerHubFactory(Provider first, Provider second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("ListenerHubFactory", 0);
  }
}
