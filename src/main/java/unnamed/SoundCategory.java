package unnamed;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum SoundCategory implements CategoryEnum {
    ANIMAL,
    ENVIRONMENTAL,
    HUMAN,
    MUSIC,
    UNKNOWN
}
