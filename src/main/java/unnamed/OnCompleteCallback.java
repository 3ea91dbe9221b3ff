package unnamed;

/** Told when BannerHeightAnimator's expand or collapse has finished (or had nothing to animate). */
public interface OnCompleteCallback {
  void onComplete();
}
