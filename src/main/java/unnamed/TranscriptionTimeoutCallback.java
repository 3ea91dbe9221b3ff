/*
 * Reacts to a voice activity reset by logging a transcription result timeout and posting task 13
 * to the main thread. Speech state changes are ignored.
 */
package unnamed;

/** A {@link VoiceActivityListener} to handle the event after detecting transcription timeout. */
public final class TranscriptionTimeoutCallback implements VoiceActivityListener {

  public final ScribeAudioEngine engine;

  public TranscriptionTimeoutCallback(ScribeAudioEngine engine) {
    this.engine = engine;
  }

  @Override
  public void onReset() {
    ScribeAudioEngine.logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine$1",
            "onTranscriptionResultTimeout",
            241,
            "ScribeAudioEngine.java")
        .log("Transcription result timeout.");
    // The runnable receives this callback rather than the engine.
    MainThread.post(new TaskRunnable(this, 13));
  }

  @Override
  public void onSpeechStateChanged(boolean isSpeech) {}
}
