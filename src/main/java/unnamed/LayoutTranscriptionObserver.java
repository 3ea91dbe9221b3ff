package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/**
 * Listens to a {@link ScrollTextFlowLayout} once, then lets the {@link TranscriptViewModel}
 * observe its transcript state.
 */
final class LayoutTranscriptionObserver implements SelectionListener2 {
  final ScrollTextFlowLayout layout;
  final TranscriptViewModel viewModel;

  public LayoutTranscriptionObserver(
      TranscriptViewModel viewModel,
      ScrollTextFlowLayout layout) {
    this.layout = layout;
    this.viewModel = viewModel;
  }

  @Override
  public void onProgressReset() {
  }

  @Override
  public void onPauseRequested() {
  }

  @Override
  public void onItemUpdated(TranscriptItem item, int position) {
  }

  @Override
  public void onResumeRequested() {
  }

  @Override
  public void onSpeakingStarted() {
  }

  @Override
  public void onSpeakingStopped() {
  }

  @Override
  public void onTextReceived(int id, String text) {
  }

  @Override
  public void onProgressChanged(float progress) {
  }

  @Override
  public void onSelectionEnded() {
  }

  @Override
  public void onSelectionModeChanged(boolean enabled) {
  }

  /**
   * Unregisters itself first, so the view model attaches its updates observer only on the first
   * clear request. observeForever keeps that observer regardless of lifecycle; the view model's
   * onDestroy removes it.
   */
  @Override
  public void onClearRequested() {
    layout.removeListener(this);
    TranscriptViewModel viewModel = this.viewModel;
    viewModel.transcriptState.updates.observeForever(viewModel.updatesObserver);
  }

  @Override
  public void onStateReset() {
  }

  @Override
  public void onHintChanged(int hint) {
  }

  @Override
  public void shareText(String text) {
  }

  @Override
  public void selectItem(int position) {
  }

  @Override
  public void onCopyRequested() {
  }
}
