package unnamed;

import android.content.Context;

/**
 * The measurement host that follows the user's ad consent (PreferenceChangeListener kind 1): a
 * change of one of the IABTCF consent preferences runs its scheduler task again, half a second
 * later.
 */
public class ConsentTracker extends ServiceHost {
  public DelayedTask scheduler;

  public ConsentTracker(Context context) {
    super(context);
  }
}
