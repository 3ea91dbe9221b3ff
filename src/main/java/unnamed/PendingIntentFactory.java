package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** An immutable pending intent that starts an activity, updating an earlier one for the intent. */
public final class PendingIntentFactory {
  private PendingIntentFactory() {}

  public static PendingIntent create(Context context, int requestCode, Intent intent) {
    return PendingIntents.getActivity(
        context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
