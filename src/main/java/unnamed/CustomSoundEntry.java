package unnamed;

/**
 * A custom sound the detector knows under a label: the key the sound is stored and notified
 * under.
 */
public final class CustomSoundEntry {
    public final String label;
    public final String soundKey;

    public CustomSoundEntry(String label, String soundKey) {
        this.label = label;
        this.soundKey = soundKey;
    }
}
