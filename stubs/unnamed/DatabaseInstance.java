// Stand-in for the Firebase Realtime Database instance registry (FirebaseDatabase.getInstance(app,
// url) as TranscriptSessionHandler inlines it): one local in-memory database per app and URL.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseInstance {
  private static final Map<String, DatabaseInstance> INSTANCES = new HashMap<>();

  private final FirebaseApp app;
  private final String url;
  public Repo repo;

  private DatabaseInstance(FirebaseApp app, String url) {
    this.app = app;
    this.url = url;
  }

  public static synchronized DatabaseInstance getInstance(FirebaseApp app, String url) {
    String key = app.getName() + "|" + url;
    DatabaseInstance instance = INSTANCES.get(key);
    if (instance == null) {
      instance = new DatabaseInstance(app, url);
      INSTANCES.put(key, instance);
    }
    return instance;
  }

  /** Creates the repo on first call; later calls keep it. */
  public synchronized void start() {
    if (repo == null) {
      repo = new Repo(url);
    }
  }
}
