/*
 * Speech start and stop post a ScribeBannerTask of kind 19 and 18, and each spoken range posts a
 * RangeTask carrying only its end offset. The end of speech posts nothing, and every task runs
 * through the owner's mainHandler.
 */
package unnamed;

/** Posts TTS progress updates to the TypeBack view on its handler. */
public final class TypeBackListener implements TtsListener {

  public final TypeBackViewController owner;

  public TypeBackListener(TypeBackViewController controller) {
    this.owner = controller;
  }

  @Override
  public void onSpeechStarted() {
    ScribeBannerTask task = new ScribeBannerTask(this, 19);
    this.owner.mainHandler.post(task);
  }

  @Override
  public void onRangeSpoken(int start, int end) {
    RangeTask task = new RangeTask(this, end, 10);
    owner.mainHandler.post(task);
  }

  @Override
  public void onSpeechEnded() {}

  @Override
  public void onSpeechStopped() {
    ScribeBannerTask task = new ScribeBannerTask(this, 18);
    this.owner.mainHandler.post(task);
  }
}
