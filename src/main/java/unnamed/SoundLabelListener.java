package unnamed;

/** Told when the user opens the information about a detected sound. */
public interface SoundLabelListener {
  void onSoundInfoShown(String soundLabelName);
}
