package unnamed;

/**
 * The languages recorded with the session metrics when the recognition mode settles: the default
 * language, the device's language list, and the languages chosen for slots 1 and 2.
 */
public final class SoftwareLanguages {
  public final String defaultLanguage;
  public final String deviceLanguages;
  public final String firstLanguage;
  public final String secondLanguage;

  public SoftwareLanguages(
      String defaultLanguage, String deviceLanguages, String firstLanguage, String secondLanguage) {
    this.defaultLanguage = defaultLanguage;
    this.deviceLanguages = deviceLanguages;
    this.firstLanguage = firstLanguage;
    this.secondLanguage = secondLanguage;
  }
}
