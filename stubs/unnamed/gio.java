package unnamed;

import java.io.IOException;

/**
 * Stands in for com.google.protobuf.Schema (obfuscated): l(message, reader, registry) merges the
 * reader's bytes into message, g(message) freezes it. Messages are encoded from their Java fields
 * (see ProtoMessage), so one schema serves every class.
 */
public class gio {

  gio() {}

  public void l(ProtoMessage message, gga reader, ProtoExtensionRegistry registry)
      throws IOException {
    byte[] bytes = reader.input.readAll();
    try {
      ProtoMessage.mergeFrom(message, bytes, 0, bytes.length);
    } catch (ghh e) {
      throw e;
    } catch (ProtoParseException e) {
      throw new ghh(e);
    }
  }

  public void g(ProtoMessage message) {
    message.makeImmutable();
  }
}
