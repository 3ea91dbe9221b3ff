package unnamed;

import java.util.Optional;

public final class FlagDefaults {

  public static final int MODE_DEFAULT = 0;

  /** The same default level under the name MainActivity reads. */
  public static final int DEFAULT_LEVEL = MODE_DEFAULT;

  protected static final Optional lineBreakDefault = Optional.empty();

  protected static final boolean enabledByDefault = true;
}
