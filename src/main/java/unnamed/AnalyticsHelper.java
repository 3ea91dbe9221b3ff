/*
 * Wraps a single object in target, and each instance method casts target to the type it needs. The
 * types are a Context for package and permission queries, a Store for interning, a List for
 * ranges, a String log tag and a message builder for keysets. The constructor or factory chosen
 * decides which methods can work; the others fail their cast with ClassCastException. Static
 * helpers log service rebind and unbind events under the "FA" tag and post work to a ServiceHost's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class AnalyticsHelper {
    public final Object target;

    /**
     * A null intent is logged at error level; otherwise the intent's action is logged at verbose
     * level.
     */
    public static final void logRebind(Intent intent) {
        if (intent == null) {
            Log.e("FA", "onRebind called with null intent");
        } else {
            Log.v("FA", "onRebind called. action: " + intent.getAction());
        }
    }

    public static final void logUnbind(Intent intent) {
        if (intent == null) {
            Log.e("FA", "onUnbind called with null intent");
        } else {
            Log.v("FA", "onUnbind called for intent. action: " + String.valueOf(intent.getAction()));
        }
    }

    /**
     * The runnable is posted inside a MainThreadTask wrapper that also carries the host, so it
     * runs on whatever thread the host's handler belongs to.
     */
    public static final void postToMainThread(ServiceHost serviceHost, Runnable runnable) {
        serviceHost.getHandler().post(new MainThreadTask(serviceHost, runnable, 17));
    }

    public static AnalyticsHelper fromString(String str) {
        Mode mode;
        // Only a string of exactly one character is resolved through ModeResolver; for example "a"
        // maps via fromChar('a'), while null, "" or "ab" all fall back to Mode.UNINITIALIZED.
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            mode = ModeResolver.fromChar(str.charAt(0));
        } else {
            mode = Mode.UNINITIALIZED;
        }
        return new AnalyticsHelper(mode, (byte[]) null);
    }

    public static AnalyticsHelper fromKeysetHandle(KeysetHandleHolder keysetHandleHolder) {
        try {
            // The handle is re-bound to default settings and serialized to its proto form; a
            // serialization failure surfaces as IllegalArgumentException rather than a checked
            // exception.
            return new AnalyticsHelper(keysetHandleHolder.withSettings(KeysetSettings.DEFAULT).toProto(), (byte[]) null);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot create KeysetManager: key cannot be serialized", e);
        }
    }

    public static AnalyticsHelper fromBytes(byte[] bArr) {
        return new AnalyticsHelper(new ByteArrayInputStream(bArr), (byte[]) null);
    }

    public AnalyticsHelper(Context context, byte[] bArr) {
        // The application context is kept and also registered with ClientConnector, so the helper
        // holds no shorter-lived Context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        ClientConnector.setApplicationContext(applicationContext);
        this.target = applicationContext;
    }

    /**
     * Requires target to be a MessageBuilder whose build yields a KeysetMessage; synchronized so
     * concurrent callers never build from the same builder at once.
     */
    public final synchronized KeysetHandleHolder getKeysetHandle() throws GeneralSecurityException {
        return KeysetHandleHolder.fromProto((KeysetMessage) ((MessageBuilder) this.target).build(), KeysetSettings.DEFAULT);
    }

    public AnalyticsHelper(MapConfig mapConfig) {
        mapConfig.setOption(Option.DEFAULT);
        int defaultCapacity = Store.DEFAULT_CAPACITY;
        Store store;
        // Only two key/value strength pairs produce a store: strong/strong and weak/strong. Any
        // other pair first reaches the weak-values check and, if it gets past that, ends in
        // AssertionError, so the constructor never completes for it.
        if (mapConfig.keyStrength() == ReferenceStrength.STRONG && mapConfig.valueStrength() == ReferenceStrength.STRONG) {
            store = new Store(mapConfig, EntryHelpers.STRONG_KEYS);
        } else {
            if (mapConfig.keyStrength() != ReferenceStrength.WEAK || mapConfig.valueStrength() != ReferenceStrength.STRONG) {
                Checks.checkArgument(mapConfig.valueStrength() != ReferenceStrength.WEAK, "Map cannot have both weak and dummy values");
                throw new AssertionError();
            }
            store = new Store(mapConfig, EntryHelpers.WEAK_KEYS);
        }
        this.target = store;
    }

    public final Object intern(Object obj) {
        Store store;
        Sentinel sentinel;
        // Looks up a live entry for obj and returns its object if present, otherwise tries to
        // insert obj with a sentinel. A non-null putIfAbsent result means another thread inserted
        // first, so the lookup repeats until one of the two succeeds.
        do {
            store = (Store) this.target;
            StoreEntry entry = null;
            if (obj != null) {
                int hashOf = store.hashOf(obj);
                entry = store.segmentFor(hashOf).getLive(obj, hashOf);
            }
            if (entry != null) {
                Object value = entry.get();
                if (value != null) {
                    return value;
                }
            }
            sentinel = Sentinel.VALUE;
        } while (((Sentinel) store.putIfAbsent(obj, sentinel)) != null);
        return obj;
    }

    public final void addRange(BoundedRange range) {
        // Requires the no-argument constructor, whose target is the ArrayList; empty ranges are
        // rejected before they are stored.
        Checks.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
        ((List) this.target).add(range);
    }

    public AnalyticsHelper(Object obj) {
        this.target = obj;
    }

    public AnalyticsHelper() {
        this.target = new ArrayList();
    }

    public AnalyticsHelper(Matcher matcher) {
        // getClass() throws NullPointerException on a null matcher, so a null is caught here
        // rather than at first use.
        matcher.getClass();
        this.target = matcher;
    }

    public AnalyticsHelper(Object obj, byte[] bArr) {
        this.target = obj;
    }

    public final ApplicationInfo getApplicationInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(str, i);
    }

    public final int checkCallingPermission(String str) {
        return ((Context) this.target).checkCallingOrSelfPermission(str);
    }

    public final PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        // Outside a binder call the calling uid equals this process's uid, so only real
        // cross-process callers are looked up by package name; an unknown uid yields false.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            Context context = (Context) this.target;
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }
        return ClientConnector.isPrimaryProcess((Context) this.target);
    }

    public final boolean isLoggable(int i) {
        // Valid only when target is a String, which is used as the log tag.
        return Log.isLoggable((String) this.target, i);
    }

    public final void logStartup() {
        // The message names the runtime class of target, not this helper.
        Log.v("FA", String.valueOf(this.target.getClass().getSimpleName()).concat(" is starting up."));
    }

    public final void logShutdown() {
        Log.v("FA", String.valueOf(this.target.getClass().getSimpleName()).concat(" is shutting down."));
    }
}
