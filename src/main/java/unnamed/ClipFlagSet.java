/*
 * Declares three boolean flag queries and one string query, each answered for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ClipFlagSet {
  boolean isFirstEnabled(Context context);
  boolean isSecondEnabled(Context context);
  boolean isThirdEnabled(Context context);
  public String getExcludedPackages(Context context);
}
