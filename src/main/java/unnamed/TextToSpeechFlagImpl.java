/*
 * Answers isEnabled from a boolean flag built by ScribeFlagStore's factory, default false, unboxed
 * on each call.
 */
package unnamed;

public final class TextToSpeechFlagImpl implements TextToSpeechFlag {
  private static final Flag enableVoiceDm =
      ScribeFlagStore.flagFactory
          .booleanFlag("TextToSpeech__enable_voice_dm_model", false);

  @Override
  public boolean isEnabled() {
    return (Boolean) enableVoiceDm.get();
  }
}
