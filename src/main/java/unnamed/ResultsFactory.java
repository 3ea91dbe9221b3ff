package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over six inputs, shared by several bindings that the id tells apart. Their
 * targets are not in the tree (see MissingBindings).
 */
public final class ResultsFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;
  private final Provider fifth;
  private final Provider sixth;
  private final int id;

  public ResultsFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int id, int[] unused) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.id = id;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("ResultsFactory", id);
  }
}
