package unnamed;

import android.content.Context;
import java.util.Locale;

/** The locale a startup recognition session is opened for: the device's first locale. */
public final class LocaleReader {
  private LocaleReader() {}

  public static Locale read(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0);
  }
}
