package unnamed;

import android.content.Context;

/**
 * Process setup that ScribeApplication runs after its loggers are registered and before it reads
 * the language settings. Nothing in the tree shows what it sets up, so init does nothing.
 */
public final class EarlyInitializer {

  private EarlyInitializer() {}

  public static void init(Context context) {}
}
