/*
 * Declares two boolean flag queries, each answered for a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface AudioFlagSet {
  boolean isFirstEnabled(Context context);
  boolean isSecondEnabled(Context context);
}
