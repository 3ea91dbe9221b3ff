package unnamed;

/**
 * The detector used when no speech detection is configured: all audio counts as speech. Speech
 * starts with the first data of an utterance and ends when the utterance is flushed or reset.
 */
public final class DefaultVoiceActivityDetector implements VoiceActivityDetector {
  private VoiceActivityListener listener;
  private boolean speechActive;

  @Override
  public void onData(byte[] micInputResource, int bytesRead) {
    if (bytesRead > 0 && !speechActive) {
      setSpeechActive(true);
    }
  }

  @Override
  public void onChanged(int i, int i2) {}

  @Override
  public void onReady() {}

  @Override
  public void reset() {
    speechActive = false;
    if (listener != null) {
      listener.onReset();
    }
  }

  @Override
  public void setListener(VoiceActivityListener listener) {
    this.listener = listener;
  }

  @Override
  public void onNewUtterance() {}

  @Override
  public void flush() {
    if (speechActive) {
      setSpeechActive(false);
    }
  }

  @Override
  public boolean isSpeechActive() {
    return speechActive;
  }

  private void setSpeechActive(boolean active) {
    speechActive = active;
    if (listener != null) {
      listener.onSpeechStateChanged(active);
    }
  }
}
