/*
 * A completion callback whose kind decides the target type. Kind 0 marks a
 * LoadingIndicatorController's state finished and refreshes it. Any other kind hides
 * MainActivity's short info banner and logs event 21.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

public final class ScribeCallback implements IndicatorCallback {

  public ScribeCallback(final Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private final int kind;
  public final Object target;

  @Override
  public final void onComplete() {
    if (this.kind != 0) {
      MainActivity activity = (MainActivity) this.target;
      activity.bannerManager.hideBanner(BannerController.BANNER_SHORT_INFO);
      activity.asrEventLogger.logEvent(21);
      return;
    }
    final IndicatorState host = ((LoadingIndicatorController) this.target).state;
    host.finished = true;
    ((LoadingIndicatorController) this.target).refresh();
  }
}
