package unnamed;

import java.util.Optional;

public final class FlagDefaults {

  public static final int MODE_DEFAULT = 0;

  protected static final Optional lineBreakDefault = Optional.empty();

  protected static final boolean enabledByDefault = true;
}
