package unnamed;

/**
 * A change of the text scale for the loggers: the new scale, what changed it (2 slider, 3 pinch,
 * 4 quick scale) and the display it applies to.
 */
public final class TextScaleChange implements ResultCallback2 {
  public final float scale;
  public final int source;
  public final int display;

  public TextScaleChange(float scale, int source, int display) {
    this.scale = scale;
    this.source = source;
    this.display = display;
  }

  @Override
  public void onResult(Object logger) {
    ((ScribeLogger) logger).logScoreRatio(scale, source, display);
  }
}
