// Stand-in for Google Play services' usage-reporting opt-in result: the user's opt-in options.
package unnamed;

import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public final class OptInResponse {
  public final UsageReportingOptInOptions options;

  public OptInResponse(UsageReportingOptInOptions options) {
    this.options = options;
  }
}
