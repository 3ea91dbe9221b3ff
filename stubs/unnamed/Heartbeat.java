// Stand-in for firebase-common's heartbeat result: a user agent and the days (yyyy-MM-dd, UTC) it
// was seen on.
package unnamed;

import java.util.List;

public final class Heartbeat {
  public final String agent;
  public final List<String> dates;

  public Heartbeat(String agent, List<String> dates) {
    this.agent = agent;
    this.dates = dates;
  }
}
