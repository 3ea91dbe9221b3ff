/*
 * Keeps one shared VoiceFlagSetImpl behind a Supplier that returns that same instance on every
 * get. The only static helper forwards the second flag read.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class VoiceFlags implements Supplier {
  public static final VoiceFlags INSTANCE = new VoiceFlags();

  private final Supplier delegate = Suppliers.ofInstance(new VoiceFlagSetImpl());

  public static boolean isSecondEnabled(Context context) {
    return INSTANCE.get().isSecondEnabled(context);
  }

  @Override
  public final VoiceFlagSet get() {
    return (VoiceFlagSet) delegate.get();
  }
}
