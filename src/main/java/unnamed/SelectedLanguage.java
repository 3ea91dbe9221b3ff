package unnamed;

/** A language the user picked for transcription, by its BCP 47 tag. */
public final class SelectedLanguage {
  public final String languageTag;

  public SelectedLanguage(String languageTag) {
    this.languageTag = languageTag;
  }
}
