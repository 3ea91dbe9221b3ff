// Stand-in for the Phenotype flags client's remote call that reads the flag snapshot of a config
// package (a) for a user key (b). The Phenotype service is not served, so the call fails as a call to
// an absent API does.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class cdx implements RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> {
  public final Object a;
  public final String b;
  public final int kind;

  public cdx(Object configPackage, String key, int kind) {
    this.a = configPackage;
    this.b = key;
    this.kind = kind;
  }

  @Override
  public void accept(Api.AnyClient client, TaskCompletionSource<Object> result) {
    result.setException(
        new ApiException(
            new Status(CommonStatusCodes.API_NOT_CONNECTED, "Phenotype API unavailable: " + a)));
  }
}
