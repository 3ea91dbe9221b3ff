package unnamed;

/**
 * A built-in sound that sound notifications can alert on (the entries of
 * SoundEventRegistry.getSoundEventMap()). The fields, under each name the callers read them by,
 * are those of SoundEventInfo.
 */
public final class EventInfo extends SoundEventInfo {
  public EventInfo(SoundEventLabel label, SoundCategory category, int nameResId, String prefKey) {
    super(label, category, nameResId, prefKey);
  }
}
