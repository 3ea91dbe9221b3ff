/*
 * Declares two boolean flag queries, each answered for a given Context.
 */
package unnamed;

import android.content.Context;

public interface VoiceFlagSet {
  boolean isFirstEnabled(Context context);
  boolean isSecondEnabled(Context context);
}
