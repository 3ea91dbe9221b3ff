package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over five inputs. Its target is not in the tree (see MissingBindings).
 */
public final class PipelineFactory implements Factory {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;
  private final Provider fifth;

  public PipelineFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object get() {
    throw MissingBindings.notInBuild("PipelineFactory", 0);
  }
}
