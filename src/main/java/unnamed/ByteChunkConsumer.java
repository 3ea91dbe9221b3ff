/*
 * Hands one fixed byte array and offset to whichever listener it receives, casting that listener
 * according to the kind chosen at construction.
 */
package unnamed;


import java.util.function.Consumer;

public final class ByteChunkConsumer
    implements Consumer {
  public final int offset;
  public final byte[] data;
  private final int kind;

  public ByteChunkConsumer(byte[] data, int offset, int kind) {
    this.kind = kind;
    this.data = data;
    this.offset = offset;
  }

  @Override
  public final void accept(Object object) {
    // Any nonzero kind treats the argument as an EndpointDetector, and only zero routes it to a
    // BufferListener, so passing the wrong listener type throws a ClassCastException.
    if (this.kind != 0) {
      ((EndpointDetector) object)
              .onData(this.data, this.offset);
      return;
    }

    ((BufferListener) object)
            .onData(this.data, this.offset);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    if (this.kind != 0) {
      return Consumer.super.andThen(consumer);
    }

    return Consumer.super.andThen(consumer);
  }
}
