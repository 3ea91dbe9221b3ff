package unnamed;

/**
 * A kind of sound the app knows. Sound notifications (dolphin) hold one per built-in sound: its
 * label, alert category, display name and preference key (see EventInfo, which builds them); the
 * transcript sound chips (scribe) hold one per sound label: its category and the title,
 * description and extra strings of the label's info sheet.
 *
 * <p>The dolphin code reads the same values under several names: the label as soundLabel or
 * soundClass, the category as category or soundCategory, the label id as labelId, id, key or
 * eventId, the display name as nameResId, nameRes, labelResId or labelRes. Each alias holds the
 * same value.
 */
public class SoundEventInfo {
  /** The transcript sound label (scribe entries); for dolphin entries the same as soundLabel. */
  public final SoundEventLabel label;
  public final SoundEventLabel soundLabel;
  public final SoundEventLabel soundClass;

  /** A SoundCategory (sound notifications) or a SoundEventCategory (transcripts). */
  public final SoundCategory2 category;
  public final SoundCategory2 soundCategory;

  /** The label's name; a built-in sound's notification channel has this id. */
  public final String name;

  /** The id notifications carry as "sound_event_label_id" and detections carry as address. */
  public final String labelId;
  public final String id;
  public final String key;
  public final String eventId;

  /** The display name (string resource); for transcript entries the title. */
  public final int nameResId;
  public final int nameRes;
  public final int labelResId;
  public final int labelRes;
  public final int titleRes;

  /** The transcript info sheet's description and extra strings (-1 when none). */
  public final int descriptionRes;
  public final int extraRes;

  /** The preference that turns alerts for this sound on or off. */
  public final String prefKey;

  /** A custom sound's own name and id (null for built-in sounds). */
  public final String customName;
  public final String customId;
  public final String customMid;

  /** A transcript sound label's entry: its category and the strings of its info sheet. */
  public SoundEventInfo(
      SoundEventLabel label,
      SoundEventCategory category,
      int titleRes,
      int descriptionRes,
      int extraRes) {
    this(label, category, titleRes, descriptionRes, extraRes, null);
  }

  /** A built-in sound of sound notifications. */
  protected SoundEventInfo(SoundEventLabel label, SoundCategory category, int nameResId, String prefKey) {
    this(label, category, nameResId, -1, -1, prefKey);
  }

  /**
   * A custom sound of sound notifications: its own name, and its id as key, label id and mid (as
   * its detections carry it). It has no sound label (UNKNOWN), name resource or preference.
   */
  protected SoundEventInfo(String customName, String customId) {
    this(SoundEventLabel.UNKNOWN, SoundCategory.CUSTOM_SOUNDS, -1, -1, -1, null, customName, customId,
        customName);
  }

  private SoundEventInfo(
      SoundEventLabel label,
      SoundCategory2 category,
      int nameResId,
      int descriptionRes,
      int extraRes,
      String prefKey) {
    this(label, category, nameResId, descriptionRes, extraRes, prefKey, label.name(), label.labelId, null);
  }

  private SoundEventInfo(
      SoundEventLabel label,
      SoundCategory2 category,
      int nameResId,
      int descriptionRes,
      int extraRes,
      String prefKey,
      String name,
      String id,
      String customName) {
    this.label = label;
    this.soundLabel = label;
    this.soundClass = label;
    this.category = category;
    this.soundCategory = category;
    this.name = name;
    this.labelId = id;
    this.id = id;
    this.key = id;
    this.eventId = id;
    this.nameResId = nameResId;
    this.nameRes = nameResId;
    this.labelResId = nameResId;
    this.labelRes = nameResId;
    this.titleRes = nameResId;
    this.descriptionRes = descriptionRes;
    this.extraRes = extraRes;
    this.prefKey = prefKey;
    this.customName = customName;
    this.customId = customName == null ? null : id;
    this.customMid = customName == null ? null : id;
  }
}
