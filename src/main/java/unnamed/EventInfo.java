package unnamed;

/**
 * A sound that sound notifications can alert on: a built-in one (the entries of
 * SoundEventRegistry.getSoundEventMap()) or a stored custom sound (see LatestResultLiveData). The
 * fields, under each name the callers read them by, are those of SoundEventInfo.
 */
public final class EventInfo extends SoundEventInfo {
  public EventInfo(SoundEventLabel label, SoundCategory category, int nameResId, String prefKey) {
    super(label, category, nameResId, prefKey);
  }

  /** A custom sound, by its name and id. */
  public EventInfo(String customName, String customId) {
    super(customName, customId);
  }
}
