/*
 * Makes AsrServiceStub instances on a given channel and call options through one shared factory
 * object.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/** Makes the speech service's stub (AsrServiceStub) on a channel. */
public final class AsrStubFactory implements AbstractStub.StubFactory<AsrServiceStub> {
  /**
   * The private constructor leaves this as the only instance.
   */
  public static final AsrStubFactory INSTANCE = new AsrStubFactory();

  private AsrStubFactory() {}

  @Override
  public AsrServiceStub newStub(Channel channel, CallOptions callOptions) {
    return new AsrServiceStub(channel, callOptions);
  }
}
