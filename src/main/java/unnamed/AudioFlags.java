/*
 * Holds one process-wide AudioFlagSetImpl behind a Supplier that returns that same instance on
 * every get. The static helpers and any direct get callers therefore share it, and each helper
 * forwards its Context to a single flag read.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class AudioFlags implements Supplier {
  private static final AudioFlags INSTANCE = new AudioFlags();

  private final Supplier delegate = Suppliers.ofInstance(new AudioFlagSetImpl());

  public static boolean isOptionOneEnabled(Context context) {
    return INSTANCE.get().isFirstEnabled(context);
  }

  public static boolean isOptionTwoEnabled(Context context) {
    return INSTANCE.get().isSecondEnabled(context);
  }

  @Override
  public final AudioFlagSet get() {
    return (AudioFlagSet) delegate.get();
  }
}
