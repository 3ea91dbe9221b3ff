// Stand-in for Primes' StartupMeasure: when the app's startup stages happened. The first two are
// the times ScribeApplication takes (ElapsedTime.now()); the others are elapsed-realtime
// milliseconds (0 until seen) noted by StartupTask and StartupActivityCallbacks.
package unnamed;

public final class StartupMeasure {
  public static final StartupMeasure instance = new StartupMeasure();

  public Object appClassLoadedAt;
  public Object appOnCreateAt;
  public volatile long firstMainLoopAt;
  public volatile long firstActivityCreatedAt;
  public volatile long firstActivityResumedAt;

  private StartupMeasure() {}
}
