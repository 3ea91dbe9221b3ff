package unnamed;

import dagger.internal.Factory;

/**
 * The single instance of a parameterless binding of AppComponent2, the fourth input of ResultsFactory. Its
 * target is not in the tree (see MissingBindings).
 */
public final class EmptyResultProviders implements Factory {
  public static final EmptyResultProviders INSTANCE = new EmptyResultProviders();

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("EmptyResultProviders", 0);
  }
}
