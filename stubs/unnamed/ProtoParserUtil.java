package unnamed;

import com.google.protobuf.contrib.android.ProtoParsers;

/** Stands in for com.google.protobuf.contrib.android.ProtoParsers.getTrusted on a message carried in a Parcel. */
public final class ProtoParserUtil {

  private ProtoParserUtil() {}

  public static ProtoMessage parseParcelable(
      ProtoParsers.InternalDontUse parcelable, ProtoMessage defaultInstance,
      ProtoExtensionRegistry registry) throws ProtoParseException {
    return parcelable.getMessage(defaultInstance, registry);
  }
}
