package unnamed;

/** Stands in for com.google.protobuf.ByteString under another name; b is the empty one. See ByteString. */
public class gfv extends ByteString {

  public static final gfv b = new gfv(new byte[0]);

  protected gfv(byte[] bytes) {
    super(bytes);
  }
}
