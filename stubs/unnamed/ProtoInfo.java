package unnamed;

/**
 * Stands in for com.google.protobuf.RawMessageInfo, the schema a message hands out for the
 * message-info request; ProtoRawInfo, ProtoMessageInfo, gik and ihj are the same under other
 * names. The messages pass empty info strings; this runtime keeps the values and never decodes
 * them (it encodes from the Java fields instead, see ProtoMessage).
 */
public class ProtoInfo {

  public final ProtoMessage defaultInstance;
  public final String info;
  public final Object[] objects;

  public ProtoInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }

  public ProtoMessage getDefaultInstance() {
    return defaultInstance;
  }
}
