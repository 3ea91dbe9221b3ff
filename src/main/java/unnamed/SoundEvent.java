package unnamed;

import java.util.Objects;

/**
 * A sound chip of the transcript screen (scribe): a detected sound label with the strings of its
 * info sheet (title, description, similar sounds), its category icon and colour. ProtoBuilder
 * creates one per label from the sound table. A value class: two chips of the same label and
 * resources are equal, so a repeated detection finds the chip already in the list.
 *
 * <p>Callers read the title as titleRes, title or labelResId, the description as descriptionRes
 * or description, the similar-sounds string as extraRes or similarSounds, the icon as iconRes or
 * icon.
 */
public final class SoundEvent {
  public final SoundEventLabel label;
  public final int titleRes;
  public final int title;
  public final int labelResId;
  public final int descriptionRes;
  public final int description;
  /** The similar-sounds string, or -1 when the label has none. */
  public final int extraRes;
  public final int similarSounds;
  public final int iconRes;
  public final int icon;
  public final int color;

  public SoundEvent(
      SoundEventLabel label, int titleRes, int descriptionRes, int extraRes, int iconRes, int color) {
    this.label = label;
    this.titleRes = titleRes;
    this.title = titleRes;
    this.labelResId = titleRes;
    this.descriptionRes = descriptionRes;
    this.description = descriptionRes;
    this.extraRes = extraRes;
    this.similarSounds = extraRes;
    this.iconRes = iconRes;
    this.icon = iconRes;
    this.color = color;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SoundEvent)) {
      return false;
    }
    SoundEvent other = (SoundEvent) o;
    return label == other.label
        && titleRes == other.titleRes
        && descriptionRes == other.descriptionRes
        && extraRes == other.extraRes
        && iconRes == other.iconRes
        && color == other.color;
  }

  @Override
  public int hashCode() {
    return Objects.hash(label, titleRes, descriptionRes, extraRes, iconRes, color);
  }

  @Override
  public String toString() {
    return "SoundEvent{label=" + label + "}";
  }
}
