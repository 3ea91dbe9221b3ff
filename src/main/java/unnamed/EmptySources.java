package unnamed;

import dagger.internal.Factory;

/**
 * The single instance of a parameterless binding of AppComponent2, the input of LinkedFactory binding 12. Its
 * target is not in the tree (see MissingBindings).
 */
public final class EmptySources implements Factory {
  public static final EmptySources INSTANCE = new EmptySources();

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("EmptySources", 0);
  }
}
