package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.Status;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The gRPC marshaller of a message of the app's protobuf runtime (ProtoMessage): writes a message
 * as its encoded bytes and reads one back as an instance of the default instance's class. It does
 * what io.grpc.protobuf.lite.ProtoLiteUtils.marshaller does for com.google.protobuf messages.
 */
public final class ProtoMessageMarshaller<T extends ProtoMessage>
    implements MethodDescriptor.Marshaller<T> {

  private final T defaultInstance;

  private ProtoMessageMarshaller(T defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  public static <T extends ProtoMessage> ProtoMessageMarshaller<T> of(T defaultInstance) {
    return new ProtoMessageMarshaller<>(defaultInstance);
  }

  @Override
  public InputStream stream(T value) {
    return new ByteArrayInputStream(value.toByteArray());
  }

  @Override
  public T parse(InputStream stream) {
    try {
      return ProtoMessage.parseFrom(defaultInstance, stream);
    } catch (ProtoParseException e) {
      throw Status.INTERNAL
          .withDescription("Invalid protobuf byte sequence")
          .withCause(e)
          .asRuntimeException();
    }
  }
}
