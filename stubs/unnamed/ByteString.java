package unnamed;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in for com.google.protobuf.ByteString, an immutable byte sequence; gfv, Bytes and
 * ProtoBytes are the same under other names.
 */
public class ByteString {

  public static final ByteString EMPTY = new ByteString(new byte[0]);

  private final byte[] bytes;

  /** Keeps bytes as given: callers hand over arrays they no longer change. */
  protected ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ByteString copyFrom(byte[] bytes) {
    return new ByteString(bytes.clone());
  }

  /** A ByteString of the given class (ByteString or one of its other names) holding a copy of bytes. */
  static ByteString of(Class<?> type, byte[] bytes) {
    if (type == null || type == ByteString.class) {
      return copyFrom(bytes);
    }
    try {
      Constructor<?> constructor = type.getDeclaredConstructor(byte[].class);
      constructor.setAccessible(true);
      return (ByteString) constructor.newInstance((Object) bytes.clone());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create a " + type.getName(), e);
    }
  }

  public int size() {
    return bytes.length;
  }

  public boolean isEmpty() {
    return bytes.length == 0;
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
  }

  @Override
  public int hashCode() {
    int h = Arrays.hashCode(bytes);
    return h == 0 ? 1 : h;
  }

  @Override
  public String toString() {
    return String.format("<ByteString@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), size());
  }
}
