/*
 * A Dagger factory that keeps thirteen providers. Its get never returns a value: every call throws
 * the exception that MissingBindings.notInBuild builds for this class name.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over thirteen inputs. Its target is not in the tree (see MissingBindings).
 */
public final class ControllerFactory implements Factory {
  private final Provider p1;
  private final Provider p2;
  private final Provider p3;
  private final Provider p4;
  private final Provider p5;
  private final Provider p6;
  private final Provider p7;
  private final Provider p8;
  private final Provider p9;
  private final Provider p10;
  private final Provider p11;
  private final Provider p12;
  private final Provider p13;

  /**
   * The providers are stored in argument order, p1 through p13.
   */
  public ControllerFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13) {
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.p7 = p7;
    this.p8 = p8;
    this.p9 = p9;
    this.p10 = p10;
    this.p11 = p11;
    this.p12 = p12;
    this.p13 = p13;
  }

  @Override
  public final Object get() {
    // The id is fixed at 0, whereas ContextIndexedFactory and ContextSwitchFactory pass the id
    // they were built with.
    throw MissingBindings.notInBuild("ControllerFactory", 0);
  }
}
