// Stand-in for firebase-common's user-agent publisher: "name/version" of the SDKs in use,
// space-separated.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class UserAgentPublisher {
  private final Map<String, String> libraries = new TreeMap<>();

  public UserAgentPublisher(Map<String, String> libraryVersions) {
    libraries.putAll(libraryVersions);
  }

  public String getUserAgent() {
    StringBuilder agent = new StringBuilder();
    for (Map.Entry<String, String> library : libraries.entrySet()) {
      if (agent.length() > 0) {
        agent.append(' ');
      }
      agent.append(library.getKey()).append('/').append(library.getValue());
    }
    return agent.toString();
  }
}
