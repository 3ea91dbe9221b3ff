/*
 * Passes a stored byte array and offset to one of two callbacks. A nonzero variant calls
 * BufferListener.onData, and zero calls AudioSink.write. The argument must match that type, or the
 * cast throws ClassCastException. andThen uses the default composition for both variants.
 */
package unnamed;


import java.util.function.Consumer;

public final class BytesConsumer implements Consumer {

    private final int variant;
    public final byte[] bytes;
    public final int offset;

    public BytesConsumer(byte[] bytes, int offset, int variant) {
        this.variant = variant;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public void accept(Object obj) {
        if (this.variant != 0) {
            ((BufferListener) obj).onData(this.bytes, this.offset);
        } else {
            ((AudioSink) obj).write(this.bytes, this.offset);
        }
    }

    public Consumer andThen(Consumer consumer) {
        if (this.variant != 0) {
            return Consumer.super.andThen(consumer);
        }
        return Consumer.super.andThen(consumer);
    }
}
