package unnamed;

/** Stands in for com.google.protobuf.ByteString under another name; defaultValue is the empty one. See ByteString. */
public class ProtoBytes extends ByteString {

  public static final ProtoBytes defaultValue = new ProtoBytes(new byte[0]);

  protected ProtoBytes(byte[] bytes) {
    super(bytes);
  }
}
