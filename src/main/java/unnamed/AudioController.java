package unnamed;

import android.content.Context;

/**
 * The demo's audio output. Nothing in the tree starts audio through it, so releasing it has
 * nothing to free.
 */
public final class AudioController {
  public final Context context;

  public AudioController(Context context) {
    this.context = context;
  }

  public void release() {}
}
