/*
 * Listens to a ScrollTextFlowLayout for its owner; every callback is empty except onLayoutReady,
 * which turns the first ready signal into a forever-observer on the owner's transcript groups.
 */
package unnamed;

final class SurveyLifecycleListener implements SurveyLifecycleCallbacks {
  final SurveyBannerController owner;

  public SurveyLifecycleListener(SurveyBannerController owner) {
    this.owner = owner;
  }

  @Override
  public final void onScrollStarted() {}

  @Override
  public final void onScrollEnded() {}

  @Override
  public final void onScrolledToBottom() {}

  @Override
  public final void onScrolledUp() {}

  @Override
  public final void onContentUpdated() {}

  @Override
  public final void onAutoScrollChanged(boolean enabled) {}

  /** Once the layout is ready, stops listening to it and starts observing transcripts. */
  @Override
  public final void onLayoutReady() {
    // Removing itself first makes this one-shot, so later ready signals cannot add the observer
    // twice.
    owner.textFlowLayout.removeListener(this);
    SurveyBannerController owner = this.owner;
    // Not tied to a lifecycle; SurveyBannerController.onDestroy removes it.
    owner.transcriptSource.transcriptGroups.observeForever(owner.transcriptObserver);
  }

  @Override
  public final void onLayoutReset() {}

  @Override
  public final void onLineCountChanged(int count) {}

  @Override
  public final void onTextSelected(String text) {}

  @Override
  public final void onTextSizeChanged(int size) {}
}
