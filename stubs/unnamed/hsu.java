// Stand-in for the obfuscated library class `hsu` that ScribeApplication calls as hsu.c(context),
// once per process right after it configures the Flogger backend. Which library it is, and what it
// sets up, is not in the tree; c does nothing.
package unnamed;

import android.content.Context;

public final class hsu {
  private hsu() {}

  public static void c(Context context) {}
}
