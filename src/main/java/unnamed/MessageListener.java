package unnamed;

/**
 * A listener of plain text messages and errors. It is also the sound-label listener that
 * SoundEventConfig2 installs by default (NoOpListener): a shown sound's label is one more message,
 * which a listener ignores unless it says otherwise.
 */
public interface MessageListener extends SoundLabelListener {
  void onMessage(String message);

  void onError(String message);

  @Override
  default void onSoundInfoShown(String soundLabelName) {}
}
