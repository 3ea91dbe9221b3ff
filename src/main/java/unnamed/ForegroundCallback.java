package unnamed;

/** Told when the app moves to the foreground (true) or the background (false). */
public interface ForegroundCallback {
  void onForegroundChanged(boolean inForeground);
}
