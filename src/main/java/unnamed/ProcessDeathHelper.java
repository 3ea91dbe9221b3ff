/*
 * Persists a Status into a private SharedPreferences file and clears that file's known keys, all
 * through one shared instance. clearPersisted delegates to ProcessDeathKeys, whose key list
 * includes the three keys written here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

public final class ProcessDeathHelper {
    public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();
    public final ProcessDeathKeys processDeathKeys;

    private ProcessDeathHelper() {
        ProcessDeathKeys keys = ProcessDeathKeys.INSTANCE;
        // make sure the shared ComponentUtils instance exists
        if (ComponentUtils.instance == null) {
            ComponentUtils.instance = new ComponentUtils(0);
        }
        this.processDeathKeys = keys;
    }

    public final void clearPersisted(Context context) {
        // This must open the same file name as persistStatus, or clearing would miss the stored
        // status.
        this.processDeathKeys.clearKeys(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
    }

    /**
     * Stores the status code, message and current time; commit writes synchronously before
     * returning.
     */
    public final void persistStatus(Context context, Status status) {
        SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
        edit.putInt("statusCode", status.getStatusCode());
        edit.putString("statusMessage", status.getStatusMessage());
        edit.putLong("timestamp", System.currentTimeMillis());
        edit.commit();
    }
}
