package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** The state of each audio source that has one. */
public final class SourceStateMap {
  public final Map<AudioSource, SourceState> states = new EnumMap<>(AudioSource.class);
}
