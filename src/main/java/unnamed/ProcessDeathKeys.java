/*
 * Removes a fixed list of eight keys from a SharedPreferences file.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import com.google.common.collect.ImmutableList;

public final class ProcessDeathKeys {
    private static final ImmutableList PERSISTED_KEYS = ImmutableList.of("firebaseAppName", "firebaseUserUid", "operation", "tenantId",
            "verifyAssertionRequest", "statusCode", "statusMessage", "timestamp");
    public static final ProcessDeathKeys INSTANCE = new ProcessDeathKeys();

    /**
     * All removals go into one editor and one commit, so they apply together; removing a key that
     * is absent has no effect.
     */
    public final void clearKeys(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        List list = PERSISTED_KEYS;
        int size = ((ImmutableList) list).size();
        for (int i = 0; i < size; i++) {
            edit.remove((String) list.get(i));
        }
        edit.commit();
    }
}
