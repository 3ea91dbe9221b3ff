/*
 * Consumer that calls onChanged with its fixed flag on each BooleanListener it gets. An argument
 * of any other type throws ClassCastException.
 */
package unnamed;


import java.util.function.Consumer;

public final class EnableConsumer implements Consumer {
  public final boolean enabled;

  public EnableConsumer(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void accept(Object obj) {
    ((BooleanListener) obj).onChanged(this.enabled);
  }

  public Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }
}
