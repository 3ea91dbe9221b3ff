/*
 * Wraps a fixed boolean as a Consumer that casts each accepted object to BooleanListener and calls
 * onChanged with that stored value.
 */
package unnamed;


import java.util.function.Consumer;

public final class BooleanConsumer implements Consumer {

  public final boolean enabled;

  public BooleanConsumer(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void accept(Object obj) {
    ((BooleanListener) obj).onChanged(this.enabled);
  }

  public final Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }
}
