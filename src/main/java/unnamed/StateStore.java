package unnamed;

import java.util.HashMap;
import java.util.Map;

/** States by key; LottieHelper.forKey reads them, with DEFAULT for a key not stored. */
public final class StateStore implements TargetHolder {
  public final Map<StateKey, StateEntry> states = new HashMap<>();
}
