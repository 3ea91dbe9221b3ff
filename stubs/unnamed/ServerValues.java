// Stand-in for the Firebase Realtime Database's ServerValue: TIMESTAMP is the placeholder the repo
// replaces with its clock's time when the write is applied.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ServerValues {
  public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

  private ServerValues() {}
}
