package unnamed;

/**
 * The TTS voice settings screen as its callbacks see it (VoiceSettingsFragment implements it). No
 * caller in the tree reaches the fragment through this type, so it declares nothing.
 */
public interface cqp {}
