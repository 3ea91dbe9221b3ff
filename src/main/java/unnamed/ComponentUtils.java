package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import com.google.common.base.Preconditions;

/** Component switches and argument checks shared by the app and its components runtime. */
public final class ComponentUtils {

    /** The shared instance; ProcessDeathHelper creates it on first use. */
    public static ComponentUtils instance;

    public ComponentUtils(int unused) {
    }

    /** Enables or disables an app component; the app is not killed by the change. */
    public static void setComponentEnabled(Context context, ComponentName componentName, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(componentName,
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Shows or hides the launcher entry (the ".LauncherActivity" alias) and records the choice
     * under the show-app-icon preference, as ScribeUtils.setLauncherEnabled does.
     */
    public static void setLauncherEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(2131952923), enabled).commit();
        setComponentEnabled(context, ComponentName.createRelative(context, ".LauncherActivity"), enabled);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
