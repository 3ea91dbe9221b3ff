package unnamed;

import java.io.InputStream;

/** Stands in for com.google.protobuf.Parser; gig and igi are the same under other names. */
public interface ProtoParser {

  <T extends ProtoMessage> T parseFrom(byte[] bytes) throws ProtoParseException;

  <T extends ProtoMessage> T parseFrom(InputStream input) throws ProtoParseException;
}
