/*
 * Builds a static ConfigUri for the public Clearcut content authority, with a sampling-rules key
 * prefix and a flag prefix. It also sets up an empty session cache and clears two cached statics.
 * The constructor keeps the application context and runs AppInitializer with it when that context
 * is not null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

public final class SamplingRulesConfig implements FlagsProvider {
  public static final ConfigUri samplingRules;
  public static final ConcurrentHashMap sessionCache;
  static Boolean cachedFlag;
  static Long cachedValue;

  public final Context appContext;

  static {
    Uri contentUri = ContentUris2.buildUri("com.google.android.gms.clearcut.public");
    ConfigUri baseConfig = new ConfigUri(contentUri, "", "");
    // Each step copies the URI and one prefix from the step before and fills in the other prefix.
    // This step sets the key prefix and keeps the empty flag prefix.
    ConfigUri keyPrefixedConfig =
        new ConfigUri((Uri) baseConfig.uri, "gms:playlog:service:samplingrules_", (String) baseConfig.flagPrefix);
    // This step keeps the key prefix set above and adds the flag prefix.
    samplingRules =
        new ConfigUri((Uri) keyPrefixedConfig.uri, (String) keyPrefixedConfig.keyPrefix, "LogSamplingRulesV2__");
    sessionCache = new ConcurrentHashMap<>();
    SamplingRulesConfig.cachedFlag = null;
    SamplingRulesConfig.cachedValue = null;
  }

  public SamplingRulesConfig(Context context) {
    appContext = context.getApplicationContext();
    // getApplicationContext can return null, and in that case initialization is skipped.
    if (appContext != null) {
      AppInitializer.initialize(appContext);
    }
  }
}
