package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractAsyncStub;

/**
 * The generated asynchronous gRPC stub of the speech service
 * (com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService). Its
 * callers build the method descriptors and start the calls themselves on the stub's channel and
 * call options.
 */
public final class AsrServiceStub extends AbstractAsyncStub<AsrServiceStub> {

  AsrServiceStub(Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }

  @Override
  protected AsrServiceStub build(Channel channel, CallOptions callOptions) {
    return new AsrServiceStub(channel, callOptions);
  }
}
