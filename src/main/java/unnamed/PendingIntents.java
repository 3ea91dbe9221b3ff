package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Builds the app's PendingIntents. */
public final class PendingIntents {

    private PendingIntents() {
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, prepareIntent(intent, flags), flags);
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, prepareIntent(intent, flags), flags);
    }

    /**
     * An activity PendingIntent with the flags the app's other activity PendingIntents use:
     * FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT.
     */
    public static PendingIntent forActivity(Context context, int requestCode, Intent intent) {
        return getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The intent a PendingIntent with these flags wraps; the app passes it on unchanged. */
    public static Intent prepareIntent(Intent intent, int flags) {
        return intent;
    }

    public static Intent prepare(Intent intent, int flags) {
        return prepareIntent(intent, flags);
    }
}
