package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The API call FeatureRequestBuilder.build makes: it runs the builder's execute call (kept in the
 * builder's timeout field) with the client and the task's completion source.
 */
public final class FeatureRequest extends TaskApiCall<Api.AnyClient, Object> {
  private final FeatureRequestBuilder builder;

  public FeatureRequest(FeatureRequestBuilder builder, Feature[] features, boolean autoResolve, int methodKey) {
    super(features, autoResolve, methodKey);
    this.builder = builder;
  }

  @Override
  protected void doExecute(Api.AnyClient client, TaskCompletionSource<Object> source) throws RemoteException {
    ((RemoteCall) builder.timeout).accept(client, source);
  }
}
