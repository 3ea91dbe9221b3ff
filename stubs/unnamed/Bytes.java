package unnamed;

/** Stands in for com.google.protobuf.ByteString under another name; EMPTY is the empty one. See ByteString. */
public class Bytes extends ByteString {

  public static final Bytes EMPTY = new Bytes(new byte[0]);

  protected Bytes(byte[] bytes) {
    super(bytes);
  }
}
