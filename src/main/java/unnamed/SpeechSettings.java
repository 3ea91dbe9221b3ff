package unnamed;

import android.content.Context;
import com.google.common.primitives.Ints;
import java.util.Objects;

/** The speech settings of the settings screen, read from the app's preferences. */
public final class SpeechSettings {

  private SpeechSettings() {}

  /** Null-safe equality of two strings. */
  public static boolean equal(String first, String second) {
    return Objects.equals(first, second);
  }

  /**
   * The line-break style the user chose (stored under its name), or the flag's style when none is
   * stored or the stored value names none.
   */
  public static LineBreakStyle getSpeechMode(Context context) {
    String value = AppPreferences.getPreferences(context).getString(context.getString(2131952882), null);
    if (value != null) {
      for (LineBreakStyle style : LineBreakStyle.values()) {
        if (style.name().equals(value)) {
          return style;
        }
      }
    }
    return FlagsWrapper.getLineBreakStyle();
  }

  /** The number of speakers the user set (a list value holding a number); 2 when none is set. */
  public static int getNumSpeakers(Context context) {
    String value = AppPreferences.getPreferences(context).getString(context.getString(2131952935), null);
    Integer speakers = value == null ? null : Ints.tryParse(value);
    return speakers == null ? 2 : speakers;
  }
}
