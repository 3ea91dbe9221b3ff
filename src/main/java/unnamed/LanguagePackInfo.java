package unnamed;

/**
 * One entry of the list the custom-sounds settings screen shows as preferences (DispatchFunction
 * kind 3): its name, its preference key, whether it is downloaded, and when.
 */
public final class LanguagePackInfo {
  public final String languageTag;
  public final String key;
  public final boolean downloaded;
  public final TimestampMessage downloadTime;

  public LanguagePackInfo(
      String languageTag, String key, boolean downloaded, TimestampMessage downloadTime) {
    this.languageTag = languageTag;
    this.key = key;
    this.downloaded = downloaded;
    this.downloadTime = downloadTime;
  }
}
