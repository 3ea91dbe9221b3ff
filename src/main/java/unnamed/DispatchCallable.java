/*
 * Runs a stored target as a Callable, chosen by kind: zero asks Dispatch to invoke the target's
 * channel with Dispatcher.DEFAULT and returns that result, and any other kind runs the target as a
 * Runnable and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
  final Object target;
  private final int kind;

  public DispatchCallable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    final var kind = this.kind;
    final var target = this.target;
    if (kind != 0) {
      ((Runnable) target).run();
      return null;
    }
    return Dispatch.invoke(((Dispatcher) target).getChannel(), Dispatcher.DEFAULT);
  }
}
