/*
 * Copies the indicator's active state into the owning LoadingIndicatorController. onActive and
 * onInactive set state.active and then call updateIndicator; every other callback does nothing.
 */
package unnamed;

final class PlaybackListener implements IndicatorStateListener {
  public PlaybackListener(final LoadingIndicatorController owner) {
    this.owner = owner;
  }

  final LoadingIndicatorController owner;

  @Override
  public final void onInactive() {
    ((LoadingIndicatorController) owner).state.active = false;
    ((LoadingIndicatorController) owner).updateIndicator();
  }

  @Override
  public final void onOpened() {
  }

  @Override
  public final void onClosed() {
  }

  /**
   * The flag is set before updateIndicator so the update sees the new value.
   */
  @Override
  public final void onActive() {
    ((LoadingIndicatorController) owner).state.active = true;
    ((LoadingIndicatorController) owner).updateIndicator();
  }

  @Override
  public final void onReset() {
  }

  @Override
  public final void onCleared() {
  }

  @Override
  public final void onRefreshed() {
  }

  @Override
  public final void onVisibilityChanged(boolean b) {
  }

  @Override
  public final void onProgress(int n) {
  }

  @Override
  public final void onMessage(String s) {
  }

  @Override
  public final void onStateChanged(int n) {
  }
}
