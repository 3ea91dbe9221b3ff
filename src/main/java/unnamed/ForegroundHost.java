package unnamed;

import android.os.Handler;

/**
 * Receives foreground changes on its own handler: ForegroundListener of a non-zero variant posts
 * each change to it as message 1 whose obj is the Boolean state.
 */
public class ForegroundHost {
  public final Handler handler;

  public ForegroundHost(Handler handler) {
    this.handler = handler;
  }
}
