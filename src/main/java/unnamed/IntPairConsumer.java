/*
 * Passes a stored int pair to one of two callbacks. A nonzero variant calls
 * BufferListener.onChanged(first, second), and zero calls AudioSink.configure(first, second). A
 * mismatched argument type throws ClassCastException, and andThen uses the default composition for
 * both variants.
 */
package unnamed;


import java.util.function.Consumer;

public final class IntPairConsumer implements Consumer {

  private final int variant;
  public final int first;
  public final int second;

  public IntPairConsumer(int first, int second, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
  }

  @Override
  public void accept(Object obj) {
    if (this.variant != 0) {
      ((BufferListener) obj).onChanged(this.first, this.second);
    } else {
      ((AudioSink) obj).configure(this.first, this.second);
    }
  }

  public Consumer andThen(Consumer consumer) {
    if (this.variant != 0) {
      return Consumer.super.andThen(consumer);
    }
    return Consumer.super.andThen(consumer);
  }
}
