package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

/** Where the device's speech services come from. */
public final class Region {
    private Region() {
    }

    /**
     * The component of the system's current speech recognition service, or null when none is
     * set.
     */
    public static ComponentName getCurrentComponent(Context context) {
        String flattened = Settings.Secure.getString(context.getContentResolver(), "voice_recognition_service");
        if (flattened == null || flattened.isEmpty()) {
            return null;
        }
        return ComponentName.unflattenFromString(flattened);
    }

    /** How the device is connected to the network, as language pack events log it. */
    public enum Connection {
        NONE,
        WIFI,
        CELLULAR,
        OTHER
    }

    /** The device's current network connection. */
    public static Connection of(Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities =
                manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return Connection.NONE;
        }
        if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
            return Connection.WIFI;
        }
        if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Connection.CELLULAR;
        }
        return Connection.OTHER;
    }

    /** The same as of(context). */
    public static Connection resolve(Context context) {
        return of(context);
    }
}
