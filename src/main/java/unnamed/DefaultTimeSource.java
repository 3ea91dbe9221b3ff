package unnamed;

import java.time.Instant;

/** The system clock as a TimeSource. */
public final class DefaultTimeSource implements TimeSource {
  public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

  private DefaultTimeSource() {}

  @Override
  public Instant now() {
    return Instant.now();
  }
}
