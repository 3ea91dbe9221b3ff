package unnamed;

/** One bucket of RollingScoreWindow.getOrCreate, made on first use of its key. */
public final class ScoreBucket {
  public ScoreBucket() {}
}
