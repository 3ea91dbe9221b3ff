// Stand-in for Google Play services' usage-reporting client (UsageReportingClient), which is not
// served here: AsyncServiceClient asks it for the user's usage-reporting opt-in before it sends
// queued log events.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ServiceClient {
  /** The user's opt-in state; completes with a ServiceResponse. */
  Task request();
}
