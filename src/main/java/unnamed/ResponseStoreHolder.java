/*
 * Static helpers for settings, file diagnostics, snackbars and language filtering. Most settings
 * methods read AppPreferences with a key taken from a string resource and a fallback from a
 * boolean or string resource. Several public methods only forward to another, so each pair reads
 * the same key and cannot disagree. File errors flow from describeFailure through
 * describeParentDir into buildStatusException, which wraps the original IOException with a status
 * message. The snackbar helpers create a Material snackbar, then adjust its layout gravity and
 * accessibility.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.system.Os;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import java.time.Duration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import io.grpc.MethodDescriptor;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

public class ResponseStoreHolder {
    public static volatile MethodDescriptor primaryCache;
    public static volatile MethodDescriptor secondaryCache;
    public static volatile MethodDescriptor tertiaryCache;

    public static SessionHolder sessionHolder;

    private ResponseStoreHolder() {}

    /**
     * The key comes from a string resource and the fallback from a boolean resource, so an unset
     * preference reports the resource's value rather than false.
     */
    public static boolean readBooleanSetting(Context context) {
        return AppPreferences.get(context).getBoolean(
                context.getString(2131952964),
                context.getResources().getBoolean(2131034186));
    }

    public static boolean isLanguageEnabled(Context context, String key) {
        // A null or empty key returns false before any locale parsing or preference lookup.
        if (Strings.isNullOrEmpty(key)) {
            return false;
        }

        // The key is parsed into a Locale and re-rendered with toLanguageTag before being
        // formatted into the key string resource, so spellings that parse to one locale share one
        // preference; unset means false.
        var pref =
                context.getString(
                        2131952857,
                        LanguageLocaleUtils.parseLocale(key).toLanguageTag());
        return AppPreferences.get(context).getBoolean(pref, false);
    }

    /** Whether sound events go to the vibro (audio-to-tactile) app: isEnabledWithFlag. */
    public static boolean isEnabled(Context context) {
        return isEnabledWithFlag(context);
    }

    /**
     * A bias word log's trigger (a BiasWord type: 1 custom word, 2 custom name) as the number
     * stored for it, the one its word's type is stored as (the trigger-rate query joins the two).
     */
    public static long toLongValue(int isTriggeredBy) {
        return DimensionUtils.toStorageValue(isTriggeredBy);
    }

    public static boolean isEnabledWithFlag(Context context) {
        // The flag is checked first and && short-circuits, so while the flag is off the preference
        // is never read and the answer is false.
        var lineBreakingFlagValue = FlagsWrapper.isEnabled(false);
        return lineBreakingFlagValue
                && AppPreferences.get(context)
                        .getBoolean(
                                context.getString(2131952968),
                                context.getResources().getBoolean(2131034189));
    }

    /**
     * Writes with commit, so the value is stored before this returns (its boolean result is
     * dropped); isFirstRunDone and isOfflineNoticeShown read this key and report true afterwards.
     */
    public static void setFlagOne(Context context) {
        AppPreferences.get(context)
                .edit()
                .putBoolean(context.getString(2131952855), true)
                .commit();
    }

    /**
     * Same key that isPrefSet checks and isEnabledDefaultTrue reads, so after this call both
     * return true.
     */
    public static void setFlagTwo(Context context) {
        AppPreferences.get(context)
                .edit()
                .putBoolean(context.getString(2131952892), true)
                .commit();
    }

    /**
     * Like setFlagOne, a synchronous commit of true, but under a different key.
     */
    public static void setFlagThree(Context context) {
        AppPreferences.get(context)
                .edit()
                .putBoolean(context.getString(2131952856), true)
                .commit();
    }

    /**
     * Lower-cases both sides with Locale.US, so the match ignores case without depending on the
     * device locale. The first matching index wins, and an empty array gives -1. Example: text
     * "Hello World" with {"xyz", "WORLD"} returns 1.
     */
    public static int indexOfAnyContaining(String text, String[] values) {
        for (var n = 0; n < values.length; n++) {
            if (text.toLowerCase(Locale.US).contains(values[n].toLowerCase(Locale.US))) {
                return n;
            }
        }
        return -1;
    }

    /**
     * Values 1, 2, 3 and 5 give their level names; any value outside 1 to 5, 0 included, yields
     * the four-letter text "null", not a null reference.
     */
    public static String levelToString(int i) {
        String str;
        switch (i) {
            case 1:
                str = "HIGH";
                break;
            case 2:
                str = "MEDIUM_HIGH";
                break;
            case 3:
                str = "MEDIUM";
                break;
            case 4:
                str = "";
                break;
            case 5:
                str = "LOWER";
                break;
            default:
                str = "null";
                break;
        }
        return str;
    }

    /**
     * Zero throws a NullPointerException; any other value is shifted down by one, e.g. 2 gives 1
     * and -1 gives -2.
     */
    public static int toIndex(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Index 0 gives 1 and 1 gives 2, undoing toIndex for those two values; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int indexToValue(int index) {
        return (new int[] {1, 2})[index];
    }

    /**
     * Builds a message such as "Inoperable file: canonical[/x/y] freeSpace[4096] protoName[p]
     * mode[33188]" and keeps parent as the cause, so the original failure stays in the stack
     * trace.
     */
    private static IOException buildStatusException(File f, IOException parent, String protoName) {
        var status = "Inoperable file:";
        try {
            // getCanonicalPath runs inside the format call, so if it throws nothing from this
            // attempt is appended and the message ends up "Inoperable file: failed".
            var formatted = String.format(
                    Locale.US, " canonical[%s] freeSpace[%d] protoName[%s]",
                    f.getCanonicalPath(), f.getFreeSpace(), protoName);
            status += formatted;
            try {
                // The inner catch takes any exception, including a second canonical-path failure,
                // so a stat problem only drops the mode part and never reaches the outer " failed"
                // branch.
                var st = Os.stat(f.getCanonicalPath());
                status += String.format(Locale.US, " mode[%d]", st.st_mode);
            } catch (Exception stat) {
                // The mode is optional; stat failures are ignored.
            }
        } catch (IOException canonical) {
            status += " failed";
        }
        return new IOException(status, parent);
    }

    /**
     * Each branch, whatever the parent's existence, type or permissions (getParentFile is null for
     * a bare name), returns buildStatusException for the target with the same cause and label.
     */
    private static IOException describeParentDir(File target, IOException cause, String label) {
        var dir = target.getParentFile();
        if (dir == null) {
            return buildStatusException(target, cause, label);
        }
        if (!dir.exists()) {
            return buildStatusException(target, cause, label);
        }
        if (dir.isDirectory()) {
            if (dir.canRead()) {
                if (dir.canWrite()) {
                    return buildStatusException(target, cause, label);
                } else {
                    return buildStatusException(target, cause, label);
                }
            } else {
                if (dir.canWrite()) {
                    return buildStatusException(target, cause, label);
                } else {
                    return buildStatusException(target, cause, label);
                }
            }
        } else {
            if (dir.canRead()) {
                if (dir.canWrite()) {
                    return buildStatusException(target, cause, label);
                } else {
                    return buildStatusException(target, cause, label);
                }
            } else {
                if (dir.canWrite()) {
                    return buildStatusException(target, cause, label);
                } else {
                    return buildStatusException(target, cause, label);
                }
            }
        }
    }

    /**
     * Values 1 to 5 map to their own names; every other value, 0 and 6 included, maps to
     * END_REASON_NO_INTERNET_CONNECTION.
     */
    public static String endReasonName(int endReason) {
        String name;
        switch (endReason) {
            case 1:
                name = "END_REASON_UNKNOWN";
                break;
            case 2:
                name = "END_REASON_COMPLETE";
                break;
            case 3:
                name = "END_REASON_SCHEDULED";
                break;
            case 4:
                name = "END_REASON_MODEL_UNAVAILABLE";
                break;
            case 5:
                name = "END_REASON_DOWNLOAD_ERROR";
                break;
            default:
                name = "END_REASON_NO_INTERNET_CONNECTION";
                break;
        }
        return name;
    }

    public static IOException describeFailure(ConfigUri uriHelper, Uri uri, IOException cause, String label) {
        File target;
        try {
            var options = new ResolveFileOptions();
            options.enabled = true;
            // The URI is resolved to a File through uriHelper with the enabled option set; the
            // result is cast, so open must return a File here.
            target = (File) uriHelper.open(uri, options);
        } catch (IOException resolution) {
            // When resolution itself fails, its exception is dropped and only the original cause
            // is wrapped, without the file status message.
            return new IOException(cause);
        }
        // The existence, type and permission checks below all lead to describeParentDir with the
        // same arguments, so the outcome does not depend on which branch is taken.
        if (target.exists()) {
            if (target.isFile()) {
                if (target.canRead()) {
                    if (target.canWrite()) {
                        return describeParentDir(target, cause, label);
                    }
                    return describeParentDir(target, cause, label);
                }
                if (target.canWrite()) {
                    return describeParentDir(target, cause, label);
                }
                return describeParentDir(target, cause, label);
            }
            if (target.canRead()) {
                if (target.canWrite()) {
                    return describeParentDir(target, cause, label);
                }
                return describeParentDir(target, cause, label);
            }
            if (target.canWrite()) {
                return describeParentDir(target, cause, label);
            }
            return describeParentDir(target, cause, label);
        }
        return describeParentDir(target, cause, label);
    }

    /**
     * Maps 0, 1 and 2 to one more than themselves and 99 to 100; every other code, e.g. 3 or -1,
     * maps to 0.
     */
    public static int mapStatusCode(int code) {
        int transformed;
        switch (code) {
            case 0:
                transformed = 1;
                break;
            case 1:
                transformed = 2;
                break;
            case 2:
                transformed = 3;
                break;
            case 99:
                transformed = 100;
                break;
            default:
                transformed = 0;
                break;
        }
        return transformed;
    }

    public static String readRawResource(Context c, String name, long offset, int length) {
        var resources = c.getApplicationContext().getResources();
        // The raw resource is found by name inside the package that owns resource 2131427617;
        // openRawResource then fails with the platform's not-found exception if no such name
        // exists.
        var res = resources.getIdentifier(name, "raw", resources.getResourcePackageName(2131427617));
        var input = resources.openRawResource(res);
        var data = new byte[1024];
        var output = new ByteArrayOutputStream();
        int len;
        try {
            input.skip(offset);
            // A non-positive length reads to the end of the resource.
            var remaining = length > 0 ? length : Integer.MAX_VALUE;
            while (remaining > 0) {
                // Reads at most 1024 bytes per pass and never past the remaining count: length
                // 3000 reads 1024, 1024 and 952 bytes unless end of stream comes first.
                len = input.read(data, 0, Math.min(remaining, data.length));
                if (len == -1) {
                    break;
                }
                output.write(data, 0, len);
                remaining -= len;
            }
            input.close();
        } catch (IOException ex) {
            throw new RuntimeException("Failed to read license or metadata text.", ex);
        }
        try {
            // Bytes are decoded once, after all chunks are collected, so a multi-byte character
            // split across chunks still decodes; offset and length count bytes, not characters.
            return output.toString(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", ex);
        }
    }

    public static File toFile(Uri uri) {
        try {
            if (!uri.getScheme().equals("file")) {
                throw new InvalidUriException("Scheme must be 'file'");
            } else if (!TextUtils.isEmpty(uri.getQuery())) {
                throw new InvalidUriException("Did not expect uri to have query");
            } else if (!TextUtils.isEmpty(uri.getAuthority())) {
                throw new InvalidUriException("Did not expect uri to have authority");
            } else {
                return new File(uri.getPath());
            }
        } catch (Throwable thrown) {
            // Every throwable, including the InvalidUriException and a NullPointerException from a
            // missing scheme, is rethrown unchanged through sneakyThrow, so callers get the
            // original type without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null files directory is retried once after blocking the calling thread for 100 ms; a
     * second null throws IllegalStateException.
     */
    public static File getFilesDirSafe(Context context) {
        var dir = context.getFilesDir();
        if (dir == null) {
            SystemClock.sleep(100L);
            dir = context.getFilesDir();
            if (dir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }
        return dir;
    }

    /**
     * The message is formatted only on failure, using String.format placeholders, so a format
     * string that does not match its arguments throws a formatting exception instead.
     */
    public static void require(boolean b, String s, Object... args) {
        if (!b) {
            throw new IllegalArgumentException(String.format(s, args));
        }
    }

    /**
     * Values 1 to 12 map to their own names; any other value, 0 included, maps to
     * ERROR_TYPE_S3_ERROR.
     */
    public static String errorTypeName(int value) {
        switch (value) {
            case 1:
                return "ERROR_TYPE_UNKNOWN";
            case 2:
                return "ERROR_TYPE_INVALID_REQUEST";
            case 3:
                return "ERROR_TYPE_NO_SPEECH_DETECTED";
            case 4:
                return "ERROR_TYPE_NETWORK";
            case 5:
                return "ERROR_TYPE_INSUFFICIENT_PERMISSION";
            case 6:
                return "ERROR_TYPE_MIC_BUSY";
            case 7:
                return "ERROR_TYPE_AUDIO_BUFFER_OVERFLOW";
            case 8:
                return "ERROR_TYPE_SODA";
            case 9:
                return "ERROR_TYPE_RECOGNIZER_BUSY";
            case 10:
                return "ERROR_TYPE_CANCELLED";
            case 11:
                return "ERROR_TYPE_AICORE_NOT_ENABLED_RUNTIME_LIMITS";
            case 12:
                return "ERROR_TYPE_AICORE_APP_QUOTA";
            default:
                return "ERROR_TYPE_S3_ERROR";
        }
    }

    public static Uri appendPath(Uri uri, String path) {
        // Concatenates with no separator, e.g. path "/a/b" and ".tmp" give "/a/b.tmp"; a URI
        // without a path gets "null" in front. Scheme, authority and query carry over through
        // buildUpon.
        return uri.buildUpon().path(String.valueOf(uri.getPath()).concat(path)).build();
    }

    public static ListenableFuture wrapFuture(ListenableFuture future) {
        // Returns a new future that completes with the same value or failure as the input, passed
        // through the identity function on the completing thread.
        return com.google.common.util.concurrent.Futures.transform(future, com.google.common.base.Functions.identity(), com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }

    public static void registerFactory(ProcessFactory factory, HashMap processes) {
      // Only one factory may sit under the fixed key "singleproc"; a second registration throws
      // IllegalArgumentException and leaves the map unchanged.
      Preconditions.checkArgument(
          !processes.containsKey("singleproc"),
          "There is already a factory registered for the ID %s",
          "singleproc");
      processes.put("singleproc", factory);
    }

    public static Snackbar makeSnackbar(View view, int resId, int duration) {
        // Resolves the string resource through the view's context and delegates, so both overloads
        // get the same centering and live region.
        return makeSnackbarWithText(view, view.getContext().getString(resId), duration);
    }

    public static Snackbar makeSnackbarWithText(View view, CharSequence text, int duration) {
        var snackbar = Snackbar.make(view, text, duration);
        // Passing false keeps the snackbar's own width and only centers it horizontally.
        applyGravity(snackbar, false);
        view = snackbar.getView();
        // 1 is View.ACCESSIBILITY_LIVE_REGION_POLITE, so accessibility services announce the
        // snackbar text when it appears without interrupting current speech.
        view.setAccessibilityLiveRegion(1);
        return snackbar;
    }

    /**
     * Gravity is ORed with 1 (Gravity.CENTER_HORIZONTAL), so existing bits such as BOTTOM stay.
     * When full is true the width becomes -2 (WRAP_CONTENT). Layout params of any other class are
     * left untouched.
     */
    public static void applyGravity(Snackbar snackbar, boolean full) {
        var v = snackbar.getView();
        var layoutParams = v.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            var params = (FrameLayout.LayoutParams) layoutParams;
            params.gravity |= 1;
            if (full) {
                params.width = -2;
            }
            v.setLayoutParams(params);
        } else if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            var params = (CoordinatorLayout.LayoutParams) layoutParams;
            params.gravity |= 1;
            if (full) {
                params.width = -2;
            }
            v.setLayoutParams(params);
        }
    }

    public static void fixTextAlignment(Snackbar snackbar) {
        // Only the parent of the Material snackbar_text view is changed: its padding is cleared,
        // and with FrameLayout params its gravity is replaced (not ORed) by 16,
        // Gravity.CENTER_VERTICAL.
        var text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        if (text != null) {
            var parent = text.getParent();
            if (parent instanceof View) {
                var v = (View) parent;
                v.setPadding(0, 0, 0, 0);
                var layoutParams = v.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    var params = (FrameLayout.LayoutParams) layoutParams;
                    params.gravity = 16;
                    v.setLayoutParams(params);
                }
            }
        }
    }

    /** getSupportedLanguages, under the name the language settings screen calls it by. */
    public static ImmutableMap filterPacks(Context context, Map locales) {
        return getSupportedLanguages(context, locales);
    }

    public static ImmutableMap getSupportedLanguages(Context context, Map locales) {
        var map = ScribeUtils.RETENTION_PERIOD;
        ComponentName component;
        List validLocales;
        // The single-entry list is chosen only when the device lacks the Pixel feature and the
        // current component's package matches; a null component short-circuits to the list from
        // AudioFlagProvider.
        if (!context.getPackageManager()
                        .hasSystemFeature("com.google.android.feature.PIXEL_EXPERIENCE")
                && (component = Region.getCurrentComponent(context)) != null
                && component.getPackageName().equals("com.google.android.googlequicksearchbox")) {
            validLocales = Arrays.asList(new String[] {""});
        } else {
            validLocales = AudioFlagProvider.INSTANCE.get().getAsrEnhancementLanguages().locales_;
        }
        var components = locales.entrySet();
        // SwitchablePredicate, built from the chosen list and 14, decides which entries survive.
        var filtered = components.stream().filter(
                new SwitchablePredicate(validLocales, 14)).filter(
                        java.util.Objects::nonNull);
        // Entries come from one Map, so no key repeats and toImmutableMap cannot fail on
        // duplicates; the result keeps the input map's iteration order.
        return (ImmutableMap) filtered.collect(
                ImmutableMap.toImmutableMap(
                        entry -> ((Map.Entry) entry).getKey(), entry -> ((Map.Entry) entry).getValue()));
    }

    /** getRecommendedTimeout, under the name the caption overlay calls it by. */
    public static Duration scaleTimeout(Context context, Duration baseDuration) {
        return getRecommendedTimeout(context, baseDuration);
    }

    public static Duration getRecommendedTimeout(Context context, Duration baseDuration) {
        // The int cast wraps durations longer than Integer.MAX_VALUE milliseconds.
        int baseDurationMs = (int) baseDuration.toMillis();
        var a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // 4 is AccessibilityManager.FLAG_CONTENT_CONTROLS. The platform may return a longer
        // timeout taken from the user's accessibility settings, otherwise the value passed in; a
        // missing service throws NullPointerException.
        return Duration.ofMillis(a11yManager
                .getRecommendedTimeoutMillis(baseDurationMs, 4));
    }

    public static CharSequence getMessageText(Context context) {
        CharSequence message;
        var pref = AppPreferences.get(context);
        var config = context.getString(2131952904);
        // contains is checked first, so any stored value, even an empty one, wins over the
        // resource text; the resource path keeps its styled CharSequence.
        if (pref.contains(config)) {
            message = pref.getString(config, "");
        } else {
            message = context.getText(2131952903);
        }
        return message;
    }

    /**
     * When nothing is stored, the string resource supplies the returned value.
     */
    public static String getStringSetting(Context context) {
        var pref = AppPreferences.get(context);
        var key = context.getString(2131952798);
        var defaultVal = context.getResources().getString(2131952809);
        return pref.getString(key, defaultVal);
    }

    /**
     * Uses apply, so the write is asynchronous, unlike the commit-based setFlag methods.
     */
    public static void setBooleanFlag(Context context, boolean value) {
        AppPreferences.get(context)
                .edit()
                .putBoolean(context.getString(2131952845), value)
                .apply();
    }

    public static void syncSwitch(Context context, SwitchPreferenceCompat switchPreference) {
        // The checked state and the choice between the two summary string resources both follow
        // isAnyOfFlags, so they always agree.
        var enabled = isAnyOfFlags(context);
        switchPreference.setChecked(enabled);
        var summary = enabled ? 2131953461 : 2131953460;
        switchPreference.setSummary(summary);
    }

    /** Sets the switch and its summary from the stored setting (the same as syncSwitch). */
    public static void bindSwitch(Context context, SwitchPreferenceCompat switchPreference) {
        syncSwitch(context, switchPreference);
    }

    /**
     * When the key is unset, the boolean resource decides.
     */
    public static boolean isOptionEnabled(Context context) {
        var p = AppPreferences.get(context);
        var key = context.getString(2131952783);
        var defaultValue = context.getResources().getBoolean(2131034144);
        return p.getBoolean(key, defaultValue);
    }

    /**
     * True as soon as any value is stored under this key, even false; setFlagTwo stores true
     * there.
     */
    public static boolean isPrefSet(Context context) {
        return AppPreferences.get(context)
                .contains(context.getString(2131952892));
    }

    /**
     * False until setFlagOne (or markShown) has committed true under this key.
     */
    public static boolean isFirstRunDone(Context context) {
        return AppPreferences.get(context)
                .getBoolean(context.getString(2131952855), false);
    }

    /**
     * Same key as setFlagTwo and isPrefSet, but an unset key falls back to the boolean resource
     * rather than false.
     */
    public static boolean isEnabledDefaultTrue(Context context) {
        return AppPreferences.get(context)
                .getBoolean(
                        context.getString(2131952892),
                        context.getResources().getBoolean(2131034170));
    }

    /** Whether the user has offline transcription on (the setting isEnabledDefaultTrue reads). */
    public static boolean hasOfflineSupport(Context context) {
        return isEnabledDefaultTrue(context);
    }

    /**
     * Shares its key with isSoundEventsEnabled but falls back to false, while that method falls
     * back to a resource, so when unset the two can differ.
     */
    public static boolean isFeatureFlagged(Context context) {
        return AppPreferences.get(context)
                .getBoolean(context.getString(2131952930), false);
    }

    public static boolean isAnyOfFlags(Context context) {
        var prefs = AppPreferences.get(context);
        // Lookup falls through in order: the first key if stored, else the second key, else the
        // boolean resource. Example: first unset and second true gives true; first stored false
        // gives false whatever the second holds.
        var value = prefs.getBoolean(
                context.getString(2131952953),
                prefs.getBoolean(
                        context.getString(2131952776),
                        context.getResources().getBoolean(2131034143)));
        return value;
    }

    /** Whether the user has offline (on-device) transcription on. */
    public static boolean isOfflineModeEnabled(Context context) {
        return isEnabledDefaultTrue(context);
    }

    /**
     * Whether the active network is metered, so a language-pack download there costs data; the
     * download prompt then says so.
     */
    public static boolean isMeteredDownloadAllowed(Context context) {
        var connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager gives false instead of throwing.
        return connectivityManager != null && connectivityManager.isActiveNetworkMetered();
    }

    /**
     * Whether braille mode is on (isOptionEnabled's setting); it shows transcripts in their own
     * display mode and always asks for partial results.
     */
    public static boolean isExperimentalModeEnabled(Context context) {
        return isOptionEnabled(context);
    }

    /** The endpointing mode the user chose (getStringSetting's setting). */
    public static String getEndpointingMode(Context context) {
        return getStringSetting(context);
    }

    /** Whether transcripts are saved (isAnyOfFlags' setting); logged as recording enabled. */
    public static boolean isAutoStartEnabled(Context context) {
        return isAnyOfFlags(context);
    }

    /** Whether sound alerts vibrate (isEnabledWithFlag's setting, under its flag). */
    public static boolean isSoundEventListEnabled(Context context) {
        return isEnabledWithFlag(context);
    }

    /** Whether sound events are detected and shown during transcription. */
    public static boolean isSoundEventsEnabled(Context context) {
        return AppPreferences.get(context)
                .getBoolean(
                        context.getString(2131952930),
                        context.getResources().getBoolean(2131034183));
    }

    /** Whether the offline-mode notice or prompt has been dealt with (isFirstRunDone's setting). */
    public static boolean isOfflineNoticeShown(Context context) {
        return isFirstRunDone(context);
    }

    /** Marks the offline-mode notice as dealt with, so it does not show again. */
    public static void markOfflineNoticeShown(Context context) {
        markShown(context);
    }

    /** Key under which the recognition bar's bias-words picker keeps its checked state. */
    static final String BIAS_WORDS_PICKER_KEY = "bias_words_picker_checked";

    /** Whether the recognition bar's bias-words picker is checked; unchecked until set. */
    public static boolean getDefaultTint(Context context) {
        return AppPreferences.get(context).getBoolean(BIAS_WORDS_PICKER_KEY, false);
    }

    /** Stores the bias-words picker's checked state (see getDefaultTint). */
    public static void setDefaultTint(Context context, boolean checked) {
        AppPreferences.get(context).edit().putBoolean(BIAS_WORDS_PICKER_KEY, checked).apply();
    }

    /** Marks the haptic tooltip as seen, so the recognition bar does not show it again. */
    public static void markSeen(Context context) {
        // Writes through PreferenceManager's default preferences with a resource key, not through
        // AppPreferences like the other setters here.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.haptic_count_key), true).apply();
    }

    /** Marks the offline-mode notice or prompt as shown (the banner does on showing). */
    public static void markShown(Context context) {
        setFlagOne(context);
    }

    /**
     * Whether saved transcription state is to be dropped rather than restored. No setting turns it
     * on, so state is always kept across a configuration change.
     */
    public static boolean isStateRestoreDisabled(Context context) {
        return false;
    }

    /**
     * Both public constructors ignore their argument; every field and method of this class is
     * static, so instances hold no state.
     */
    public ResponseStoreHolder(byte[] bytes) {}

    public ResponseStoreHolder(int value) {}

    // Rethrows a checked exception without declaring it.
    /**
     * The recognition model type stored in AudioConfig.flags, as its proto enum number; a value
     * no enum number has (negative) resolves to 0, the unspecified type.
     */
    public static int resolveType(int storedType) {
        // Examples: -3 gives 0, while 0 and 5 pass through unchanged.
        return storedType < 0 ? 0 : storedType;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The reset MainActivity runs from its metrics action. What it clears is not shown in the
     * tree, so it clears nothing.
     */
    public static void clear(Context context) {}
}
