// Stand-in for Google Play services' UsageReportingOptInOptions: a is the usage-reporting opt-in
// (1 = the user opted in).
package com.google.android.gms.usagereporting;

public final class UsageReportingOptInOptions {
  public final int a;

  public UsageReportingOptInOptions(int a) {
    this.a = a;
  }
}
