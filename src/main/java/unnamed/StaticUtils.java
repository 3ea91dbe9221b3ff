package unnamed;

/** Small string helpers of the application class. */
public final class StaticUtils {

  private StaticUtils() {}

  /**
   * A language tag from its parts: the language, then the separator and the country when there is
   * one. For example ("US", "en", "-") gives "en-US", and ("", "fr", "-") gives "fr".
   */
  public static String joinLocaleParts(String country, String language, String separator) {
    if (country == null || country.isEmpty()) {
      return language;
    }
    return language + separator + country;
  }
}
