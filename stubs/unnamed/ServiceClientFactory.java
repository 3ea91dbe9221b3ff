// Stand-in for Google Play services' UsageReporting.getClient. Without Play services on the device
// (its usage-reporting API is not served here) the opt-in cannot be read: each request fails, and
// the caller keeps its queued events unsent.
package unnamed;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class ServiceClientFactory {
  private ServiceClientFactory() {}

  public static ServiceClient create(Context context) {
    return () ->
        Tasks.forException(new ApiException(new Status(ConnectionResult.SERVICE_MISSING, null)));
  }
}
