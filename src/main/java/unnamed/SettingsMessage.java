/*
 * A message with a bit field, an event oneof stored as event plus eventCase, and a default
 * instance registered when the class loads; dynamicMethod returns its schema info, new instances,
 * builders, the default or a parser, chosen by selector.
 */
package unnamed;

public final class SettingsMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SettingsMessage DEFAULT_INSTANCE;
  public int bitField0 = 0;
  public Object extensions;

  static {
    SettingsMessage settingsMessage = new SettingsMessage();
    DEFAULT_INSTANCE = settingsMessage;
    ProtoBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
  }

  private SettingsMessage() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Selectors are offset by one, so i = 3 gives case 2's schema info; any selector outside 3 to
    // 7 returns null.
    switch (i - 1) {
      case 2:
        // Enum validators and message classes share one array that ProtoInfo receives as is, so an
        // entry's position decides which field it serves; EmptyEvent.class recurs at several
        // positions.
        Object[] objArr = {"", "", EnumValidator.VALIDATOR_17, EmptyEvent.class, ViewEvent.class,
            EnumValidator.VALIDATOR_5, EnumValidator.VALIDATOR_0, EmptyMessage.class, EnumValidator.VALIDATOR_1,
            EnumValidator.VALIDATOR_13, EnumValidator.VALIDATOR_19, EnumValidator.VALIDATOR_12,
            EnumValidator.VALIDATOR_3, LaunchEvent.class, TranscriptEvent.class, LoggedSettings.class,
            EmptyEvent.class, LanguageEvent.class, AudioEvent.class, SoundEvent.class, SessionEvent.class,
            UsageEvent.class, ShareEvent.class, HistoryEvent.class, SavedEvent.class, EmptyEvent.class,
            ThemeEvent.class, SpeakerEvent.class, EnumValidator.VALIDATOR_6, TextSizeEvent.class,
            EmptyEvent.class};
        SettingsMessage instance = DEFAULT_INSTANCE;
        return new ProtoInfo(instance, "", objArr);
      case 3:
        return new SettingsMessage();
      case 4:
        // An ifv, which is a MessageBuilder: several callers (DataChangeObserver, TaskRunnable,
        // RecognitionErrorHandler, ...) hold this message's builder under that name.
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SettingsMessage.class);
      default:
        return null;
    }
  }

  /** The logged event: the member of the event oneof that eventCase names. */
  public Object event;
  public int eventCase;
}
