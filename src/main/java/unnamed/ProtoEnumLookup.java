package unnamed;

/** The download end-reason enum under the name LanguagePackDownloadObserver uses; see EndReasons. */
public final class ProtoEnumLookup {
  public static int endReasonForNumber(int number) {
    return EndReasons.fromNumber(number);
  }

  private ProtoEnumLookup() {}
}
