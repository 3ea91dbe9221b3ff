package unnamed;

/**
 * Listener for sound event batches; adds no members of its own.
 */
public interface SoundEventListener extends TextSink {
  /** Told that its sound event left a sound event list (TaskRunnable kind 9); nothing by default. */
  default void onRemoved() {}
}
