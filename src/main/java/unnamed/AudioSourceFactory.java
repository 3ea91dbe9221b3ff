package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over nine inputs, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class AudioSourceFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;
  private final Provider fifth;
  private final Provider sixth;
  private final Provider seventh;
  private final Provider eighth;
  private final Provider ninth;
  private final int id;

  public AudioSourceFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth, int id, Object unused) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("AudioSourceFactory", id);
  }
}
