package unnamed;

import java.io.InputStream;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite under the obfuscated name of another
 * build (type parameters: message, builder), whose messages implement the dispatch as
 * a(int, Object); the runtime is ProtoMessage.
 */
public abstract class iga<M, B> extends ProtoMessage {

  /** The generated dispatch under its obfuscated name; see ProtoMessage.dynamicMethod. */
  protected abstract Object a(int method, Object arg);

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    return a(method, arg);
  }

  /** registerDefaultInstance. */
  protected static void J(Class<?> messageClass, iga defaultInstance) {
    registerDefaultInstance(messageClass, defaultInstance);
  }

  /** The parser of the message class. */
  protected static igi E(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  /** parseFrom(defaultInstance, bytes, registry). */
  public static iga w(iga defaultInstance, byte[] bytes, ifp registry) throws igr {
    try {
      return parseFrom(defaultInstance, bytes, registry);
    } catch (igr e) {
      throw e;
    } catch (ProtoParseException e) {
      throw new igr(e);
    }
  }

  /** parseFrom(defaultInstance, input, registry). */
  public static iga v(iga defaultInstance, InputStream input, ifp registry) throws igr {
    try {
      return parseFrom(defaultInstance, input, registry);
    } catch (igr e) {
      throw e;
    } catch (ProtoParseException e) {
      throw new igr(e);
    }
  }

  /** toBuilder (the messages of this build are built by ifv builders). */
  public ifv D() {
    return toBuilder();
  }

  /** writeTo(output). */
  public void f(java.io.OutputStream output) throws java.io.IOException {
    writeTo(output);
  }

  /** mutableCopy. */
  public static <L extends java.util.List> L B(L list) {
    return mutableCopy(list);
  }
}
