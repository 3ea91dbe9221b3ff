package unnamed;

/** Refreshes a token when ForegroundTracker sees the app come to or leave the foreground. */
public interface TokenRefresher {
  void handleForeground();

  void handleBackground();
}
