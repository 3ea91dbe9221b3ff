/*
 * Resolves per-app API endpoints from emulator overrides kept in a static map keyed by app name.
 * The getters lock on that map while they read it.
 */
package unnamed;

import java.util.Map;

public final class ApiEndpoints {

  public static final Map<String, EmulatorConfig> emulatorEndpoints = new CompactMap();
  public static final Map<String, EmulatorConfig> endpointCache = new CompactMap();

  public static String getEmulatorWidgetEndpoint(String appName) {
    EmulatorConfig apiEndpoint;
    synchronized (emulatorEndpoints) {
      apiEndpoint = ApiEndpoints.emulatorEndpoints.get(appName);
    }

    if (apiEndpoint == null) {
      throw new IllegalStateException(
          "Tried to get the emulator widget endpoint, but no emulator"
              + " endpoint overrides found.");
    } else {
      throw new NullPointerException();
    }
  }

  /**
   * True when an override is registered under the key taken from firebaseApp.
   */
  public static boolean isEmulated(hpt firebaseApp) {
    return ApiEndpoints.emulatorEndpoints.containsKey(firebaseApp.d().a);
  }

      /**
       * With no override registered for appName, returns the fixed production Identity Toolkit
       * relying-party URL.
       */
      public static String getIdentityToolkitUrl(String appName){
    EmulatorConfig apiEndpoint;
    synchronized (emulatorEndpoints) {
      apiEndpoint = emulatorEndpoints.get(appName);
    }

    if (apiEndpoint!=null){
      throw new NullPointerException();
    }
    return "https://www.googleapis.com/identitytoolkit/v3/relyingparty";
  }
}
