package unnamed;

/** Stands in for the empty byte array of com.google.protobuf.Internal (EMPTY_BYTE_ARRAY). */
public final class ByteArrays {

  public static final byte[] EMPTY = new byte[0];

  private ByteArrays() {}
}
