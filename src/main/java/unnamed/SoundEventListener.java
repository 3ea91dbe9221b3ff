package unnamed;

/**
 * Listener for sound event batches; adds no members of its own.
 */
public interface SoundEventListener extends TextSink {
}
