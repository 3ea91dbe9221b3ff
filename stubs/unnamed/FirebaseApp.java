// Stand-in for com.google.firebase.FirebaseApp as the shared-captions code (TranscriptSessionHandler)
// calls it: that code creates the default app itself under LOCK and registers it in INSTANCES.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
  public static final Object LOCK = new Object();
  /** Apps by name; the default app is "[DEFAULT]". */
  public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

  private final Context applicationContext;
  private final String name;
  private final FirebaseOptions options;
  private boolean apisInitialized;

  public FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
    this.applicationContext = applicationContext;
    this.name = name;
    this.options = options;
  }

  public static FirebaseApp getInstance() {
    synchronized (LOCK) {
      FirebaseApp app = INSTANCES.get("[DEFAULT]");
      if (app == null) {
        throw new IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call"
                + " FirebaseApp.initializeApp(Context) first.");
      }
      return app;
    }
  }

  /** Marks the app ready; the database and auth stand-ins are created on first use. */
  public void initializeAllApis() {
    apisInitialized = true;
  }

  public FirebaseOptions getOptions() {
    return options;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }

  public String getName() {
    return name;
  }

  boolean isInitialized() {
    return apisInitialized;
  }
}
