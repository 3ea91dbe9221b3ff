package unnamed;

/**
 * A sound that sound notifications can alert on: a built-in sound class or a custom sound.
 */
public final class EventInfo {
  /** The sound's name; a built-in sound's notification channel has this id. */
  public final String name;
  /** The label id that notifications carry as "sound_event_label_id". */
  public final String labelId;
  public final SoundCategory2 category;
  /** The display name of a built-in sound; custom sounds show their name instead. */
  public final int labelResId;
  /** The preference that turns alerts for this sound on or off. */
  public final String prefKey;

  public EventInfo(String name, String labelId, SoundCategory2 category, int labelResId, String prefKey) {
    this.name = name;
    this.labelId = labelId;
    this.category = category;
    this.labelResId = labelResId;
    this.prefKey = prefKey;
  }
}
