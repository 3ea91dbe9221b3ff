package unnamed;

import java.util.Locale;

/** The locale transcript labels are made from. */
public final class LocaleProvider {
  private LocaleProvider() {}

  public static Locale current() {
    return Locale.getDefault();
  }
}
