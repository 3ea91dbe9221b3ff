package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** The known language packs: the state (LanguagePackState) of each pack, by pack id. */
public final class LanguagePackRegistry {
  public final ConcurrentMap languagePacks = new ConcurrentHashMap();
}
