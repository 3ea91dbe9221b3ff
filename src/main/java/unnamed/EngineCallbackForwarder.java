package unnamed;


/** A {@link VoiceActivityListener} that forwards speech state changes to the engine's {@link BooleanListener}s. */
public final class EngineCallbackForwarder implements VoiceActivityListener {

  public final ScribeAudioEngine engine;

  public EngineCallbackForwarder(ScribeAudioEngine engine) {
    this.engine = engine;
  }

  @Override
  public void onSpeechStateChanged(boolean isSpeech) {
    // Every listener in eventListeners receives the new speech state, in the collection's
    // iteration order.
    engine.listeners.forEach(new BooleanConsumer(isSpeech));
  }

  @Override
  public void onReset() {}
}
