package unnamed;

import android.content.Context;

/**
 * Declares a single boolean flag query answered for a given Context.
 */
public interface SirenFlagSet {
  boolean isEnabled(Context context);
}
