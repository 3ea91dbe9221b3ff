package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The offline language packs as the language settings screens see them: the pack state of each
 * language tag, as a language-pack requester reports it (this is a LanguagePackStore), handed on
 * to the screens' listeners. It also holds the two chosen languages with their pack status, the
 * tags shown with the "atypical speech" and "Project Relate" notes, and the pack toggles not yet
 * logged (TaskRunnable kinds 5 and 6).
 */
public class LanguageSettingsModel implements LanguagePackStore {
  /** Tags of the atypical-speech languages. */
  public final List atypicalTags = new ArrayList();
  /** Tags of the Project Relate languages. */
  public final List relateTags = new ArrayList();
  /** Told whether any pack is known, on every refreshPacks. */
  public final List<AvailabilityCallback> availabilityCallbacks = new CopyOnWriteArrayList<>();
  /** Pack toggles by language tag (Boolean: turned on), until they are logged. */
  public final Map unsavedStates = new HashMap();
  public ProtoConfig primaryConfig = ProtoConfig.DEFAULT_INSTANCE;
  public ProtoConfig secondaryConfig = ProtoConfig.DEFAULT_INSTANCE;
  public LanguagePackState primaryStatus;
  public LanguagePackState secondaryStatus;

  private final Map<String, LanguagePackState> packStates = new LinkedHashMap<>();
  private final List<LanguagePackStore> listeners = new CopyOnWriteArrayList<>();

  public void addListener(LanguagePackStore listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(LanguagePackStore listener) {
    listeners.remove(listener);
  }

  /** The known pack states by language tag (a copy). */
  public synchronized Map getPackStates() {
    return new LinkedHashMap<>(packStates);
  }

  /** The pack state of a language tag, or null when no pack is known for it. */
  public synchronized LanguagePackState getPackState(String languageTag) {
    return packStates.get(languageTag);
  }

  /** A pack can be downloaded for a tag when one is known for it. */
  public synchronized boolean isDownloadable(String languageTag) {
    return packStates.containsKey(languageTag);
  }

  /** Hands the known packs to the listeners again and tells whether any is known. */
  public void refreshPacks() {
    Map packs = getPackStates();
    for (LanguagePackStore listener : listeners) {
      listener.persistPacks(packs);
    }
    for (AvailabilityCallback callback : availabilityCallbacks) {
      callback.onResult(!packs.isEmpty());
    }
  }

  @Override
  public void persistPacks(Map infosMap) {
    synchronized (this) {
      packStates.clear();
      for (Object value : infosMap.values()) {
        if (value instanceof LanguagePackState) {
          LanguagePackState pack = (LanguagePackState) value;
          packStates.put(pack.locale.toLanguageTag(), pack);
        }
      }
      primaryStatus = packStates.get(primaryConfig.label);
      secondaryStatus = packStates.get(secondaryConfig.label);
    }
    for (LanguagePackStore listener : listeners) {
      listener.persistPacks(infosMap);
    }
  }

  @Override
  public void resetPack(Locale locale) {
    synchronized (this) {
      packStates.remove(locale.toLanguageTag());
    }
    for (LanguagePackStore listener : listeners) {
      listener.resetPack(locale);
    }
  }

  @Override
  public void setPackStatus(Locale locale, LanguagePackDownloadError downloadError) {
    for (LanguagePackStore listener : listeners) {
      listener.setPackStatus(locale, downloadError);
    }
  }
}
