package unnamed;

/** The system clock under the name TranscriptSessionHandler gives it (DefaultTimeSource). */
public final class SystemTimeSource {
  public static final TimeSource INSTANCE = DefaultTimeSource.INSTANCE;

  private SystemTimeSource() {}
}
