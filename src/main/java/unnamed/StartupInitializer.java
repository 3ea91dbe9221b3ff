package unnamed;

import android.content.Context;

/**
 * One of the startup initializers ScribeApplication runs once per process, right after the logger
 * backend is configured. Nothing in the tree shows what it sets up, so initialize does nothing.
 */
public final class StartupInitializer {

  private StartupInitializer() {}

  public static void initialize(Context context) {}
}
