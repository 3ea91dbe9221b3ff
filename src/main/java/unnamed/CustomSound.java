package unnamed;

/**
 * A sound the user recorded for Dolphin to detect. Dolphin's settings list these and show the
 * first one's path as the custom-sounds summary.
 */
public final class CustomSound {
    public final String path;

    public CustomSound(String path) {
        this.path = path;
    }
}
