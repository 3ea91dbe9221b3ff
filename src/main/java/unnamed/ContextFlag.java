/*
 * Declares a single boolean flag query answered for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ContextFlag {
  boolean isEnabled(Context context);
}
