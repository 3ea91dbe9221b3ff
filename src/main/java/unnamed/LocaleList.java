package unnamed;

/**
 * A list of locale tags ("de-DE", "en-US", ...) carried by the offline-language and ASR
 * enhancement flags of TranscribeFeatureConfig/TranscribeFeatures: field 1, a repeated string.
 */
public final class LocaleList extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LocaleList DEFAULT_INSTANCE;
  public ProtoList locales_;

  private LocaleList() {
    this.locales_ = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default:
        return null;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case 3:
        return new LocaleList();
      case 4:
        return new MessageBuilder<LocaleList>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return LocaleList.newParser(LocaleList.class);
    }
  }

  static {
    DEFAULT_INSTANCE = new LocaleList();
    registerDefaultInstance(LocaleList.class, DEFAULT_INSTANCE);
  }
}
