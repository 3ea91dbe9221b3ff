/*
 * Static helpers for camera2 code. They format maps keyed by characteristics, request or result
 * keys into sorted debug text, and turn integer state and error codes into names. They also build
 * physical-camera and output configuration lists, wrap a new ImageReader, and launch a coroutine
 * that runs a block under a mutex. dumpMap relies on toDisplayString for each value and on
 * OrderedComparator kind 0, which orders Pairs by their String first element.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.media.ImageReader;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class CameraUtils {
    public CameraUtils() {
    }

    public CameraUtils(final int n) {
    }

    /**
     * Appends a header line named s, then one indented line per entry holding the key name and
     * display value, sorted by name; an empty map yields the single line "s: (None)".
     */
    public static void dumpMap(final StringBuilder builder, final String s, final Map map) {
        if (map.isEmpty()) {
            builder.append(s.concat(": (None)\n"));
            return;
        }
        builder.append(s.concat("\n"));
        final ArrayList list = new ArrayList(map.size());
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final Object key = entry.getKey();
            String name;
            // Camera2 keys are printed by getName(); any other key goes through String.valueOf, so
            // a null key prints as "null".
            if (key instanceof CameraCharacteristics.Key) {
                name = ((CameraCharacteristics.Key)key).getName();
                name.getClass();
            }
            else if (key instanceof CaptureRequest.Key) {
                name = ((CaptureRequest.Key)key).getName();
                name.getClass();
            }
            else if (key instanceof CaptureResult.Key) {
                name = ((CaptureResult.Key)key).getName();
                name.getClass();
            }
            else {
                name = String.valueOf(key);
            }
            list.add(new Pair(name, toDisplayString(entry.getValue())));
        }
        for (Pair pair : (List<Pair>)CollectionUtil.sortedWith(list, new OrderedComparator(0))) {
            builder.append("  " + jxr.m((String)pair.first, 50) + " " + pair.second + "\n");
        }
    }

    public CameraUtils(final short[] array) {
    }

    public CameraUtils(final char[] array, final byte[] array2) {
        new LinkedHashMap();
        new LinkedHashSet();
    }

    /**
     * Null, non-array objects and primitive arrays go through String.valueOf; only an Object[] is
     * expanded, so an array of a and b gives "[a, b]" with each element appended by jxr.a.
     */
    public static String toDisplayString(final Object obj) {
        if (!(obj instanceof Object[])) {
            return String.valueOf(obj);
        }
        final SparseCache sparseCache = new SparseCache(8);
        obj.getClass();
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence)"[");
        int n = 0;
        final Object[] array = (Object[])obj;
        final SparseCache sparseCache2 = sparseCache;
        for (int length = array.length, i = 0; i < length; ++i) {
            final Object o = array[i];
            ++n;
            // The running count puts a separator before every element except the first.
            if (n > 1) {
                sb.append((CharSequence)", ");
            }
            jxr.a(sb, o, sparseCache2);
        }
        sb.append((CharSequence)"]");
        return sb.toString();
    }

    /**
     * When Limit.compare reports duration at or above limit.value, the limit's value is returned
     * instead; a null limit leaves duration unchanged.
     */
    public static long clampMax(long duration, final Limit limit) {
        if (limit != null) {
            final long value = limit.value;
            if (Limit.compare(duration, value) >= 0) {
                duration = value;
            }
        }
        return duration;
    }

    /**
     * Codes 1 to 5 have their own names; any other code, including 0 or a negative one, is
     * reported as CAMERA2_EXCEPTION.
     */
    public static String errorName(final int n) {
        if (n == 1) {
            return "APP_CLOSED";
        }
        if (n == 2) {
            return "APP_DISCONNECTED";
        }
        if (n == 3) {
            return "CAMERA2_CLOSED";
        }
        if (n == 4) {
            return "CAMERA2_DISCONNECTED";
        }
        if (n != 5) {
            return "CAMERA2_EXCEPTION";
        }
        return "CAMERA2_ERROR";
    }

    /**
     * True only when b is set, the device runs an API level below 33, and BaseController.hasBit
     * finds bit 1, 2 or 6 in n.
     */
    public static boolean isLegacyCompatible(final boolean b, final int n) {
        return b && Build.VERSION.SDK_INT < 33 && (BaseController.hasBit(n, 1) || BaseController.hasBit(n, 2) || BaseController.hasBit(n, 6));
    }

    public static PhysicalConfig newPhysicalConfig(final LinkedHashSet set, final String s, final Integer n) {
        // A physical camera ID and a lens category exclude each other; either or both may be null.
        NotificationAction.checkArgument(s == null || n == null, "Cannot set both physical camera ID and lens category.");
        return new PhysicalConfig(set, s, n);
    }

    public static void addOutput(final int n, final LinkedHashSet set) {
        set.add((Object)new Output(n));
    }

    public static ConfigList newConfigList(final List list, final Lens lens) {
        list.getClass();
        return new ConfigList(list, lens);
    }

    /**
     * The list holds one PhysicalOutput for cameraInfo, plus a second one only when otherInfo is
     * non-null; the lens always comes from the first camera's config.
     */
    public static ConfigList fromCameraInfos(final CameraInfo cameraInfo, final CameraInfo otherInfo) {
        final List list = new BoundedList(10);
        list.add(new PhysicalOutput(cameraInfo.getCameraId(), cameraInfo.details));
        if (otherInfo != null) {
            list.add(new PhysicalOutput(otherInfo.getCameraId(), otherInfo.details));
        }
        return newConfigList((List)CollectionUtil.build(list), ((CameraConfig)cameraInfo.config).lens);
    }

    public static ConfigList fromPhysicalId(final String s) {
        s.getClass();
        return newConfigList(CollectionUtil.listOf(new PhysicalOutput[] { new PhysicalOutput(s, null) }), null);
    }

    public static List singletonList(final Object o) {
        return BaseController.listOf(new Object[] { o });
    }

    /**
     * Codes 1 to 4 name the open and close stages; any other code reads as CLOSED.
     */
    public static String stateName(final int n) {
        if (n == 1) {
            return "PENDING_OPEN";
        }
        if (n == 2) {
            return "OPENING";
        }
        if (n == 3) {
            return "OPEN";
        }
        if (n != 4) {
            return "CLOSED";
        }
        return "CLOSING";
    }

    /**
     * Arguments follow ImageReader.newInstance: width, height, image format and maximum image
     * count.
     */
    public static ImageReaderHandle createImageReader(final int n, final int n2, final int n3, final int n4) {
        return new ImageReaderImpl(ImageReader.newInstance(n, n2, n3, n4));
    }

    /**
     * Starts a LockedBlockCoroutine in the scope through jxr.D; that coroutine takes the mutex
     * stored in valueHolder2.value before running function2.
     */
    public static void launchWithLock(final ValueHolder2 valueHolder2, final CoroutineScope coroutineScope, final Function2 function2) {
        jxr.D(coroutineScope, null, 4, new LockedBlockCoroutine(valueHolder2, function2, null), 1);
    }
}
