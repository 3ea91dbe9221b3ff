package unnamed;

import android.content.Context;

/**
 * Only the second setting has a static shortcut; reach the first through INSTANCE.get().
 */
public final class VoiceFlags implements LazyValue {
  public static final VoiceFlags INSTANCE = new VoiceFlags();

  private final LazyValue delegate = new ConstantValue(new VoiceFlagSetImpl());

  public static boolean isSecondEnabled(Context context) {
    return INSTANCE.get().isSecondEnabled(context);
  }

  @Override
  public final VoiceFlagSet get() {
    return (VoiceFlagSet) ((ConstantValue) delegate).value;
  }
}
