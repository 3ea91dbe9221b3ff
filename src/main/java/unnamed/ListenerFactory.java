package unnamed;

import dagger.internal.Factory;

/**
 * The single instance of a parameterless binding of AppComponent2, the listener binding that PipelineFactory takes. Its
 * target is not in the tree (see MissingBindings).
 */
public final class ListenerFactory implements Factory {
  public static final ListenerFactory INSTANCE = new ListenerFactory();

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("ListenerFactory", 0);
  }
}
