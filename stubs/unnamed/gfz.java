package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for com.google.protobuf.CodedInputStream (obfuscated): J(stream) reads from an InputStream. */
public class gfz {

  private final InputStream stream;

  private gfz(InputStream stream) {
    this.stream = stream;
  }

  public static gfz J(InputStream stream) {
    return new gfz(stream);
  }

  /** The rest of the stream; a failure to read is a ghh with a set. */
  byte[] readAll() throws ghh {
    try {
      return ProtoMessage.readAll(stream);
    } catch (ProtoParseException e) {
      ghh error = new ghh(e.getCause() instanceof IOException ? (IOException) e.getCause() : e);
      error.a = true;
      throw error;
    }
  }
}
