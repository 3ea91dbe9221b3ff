/*
 * Static helpers that read and write the default SharedPreferences, query the package manager and
 * system settings, and launch help and feedback. Several helpers share preference keys. recordUse,
 * logConversationTimestamp and the two timestamp getters use one millisecond key, and
 * hasLauncherPreference, isPreferenceSet and setLauncherEnabled use one string-resource key.
 * getAudioInput turns three stored fields into a built AudioSettings. showFeedback builds feedback
 * options and an in-product help request, then opens help through Google Play services, a view
 * intent or an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.InProductHelp;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import java.security.SecureRandom;
import java.util.ArrayList;
import androidx.preference.PreferenceManager;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.base.Splitter;
import com.google.android.material.snackbar.Snackbar;
import android.app.ActivityManager;

public final class ScribeUtils {
    /**
     * isDefaultKeyboard compares these with the package part of the default input method setting.
     */
    public static final ImmutableList KEYBOARD_PACKAGES = ImmutableList.of("com.google.android.inputmethod.latin", "com.google.android.inputmethod.latin.canary", "com.google.android.inputmethod.latin.dev", "com.google.android.inputmethod.latin.lite", "com.google.android.inputmethod.latin.lite.dev");
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/utils/ScribeUtils");
    /**
     * logConversationTimestamp rewrites the stored time only once this much time has passed.
     */
    public static final Duration RETENTION_PERIOD = Duration.ofDays(14);

    /**
     * How long after the last recorded use the usage figures are logged again; the same period
     * logConversationTimestamp waits.
     */
    public static final Duration USAGE_INTERVAL = RETENTION_PERIOD;

    /** When a use was last recorded (the time logConversationTimestamp keeps); EPOCH before the first. */
    public static Instant getLastUseTime(Context context) {
        return getLongConversationTimestamp(context);
    }

    /** Records now as the time of the last use. */
    public static void recordUse(Context context) {
        // Unlike logConversationTimestamp, this overwrites the stored time unconditionally.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("long_conversation_timestamp_logged_milliseconds", Instant.now().toEpochMilli()).apply();
    }

    /** The audio input last used, as getAudioInput stores it; its type is an AudioDeviceInfo type. */
    public static AudioSettings getLastAudioStatus(Context context) {
        return getAudioInput(context);
    }

    /** Whether the show-app-icon preference has ever been stored. */
    public static boolean hasLauncherPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(context.getString(2131952923));
    }

    /** Whether the app runs under an automated test (a test harness or the monkey). */
    public static boolean isAutomatedTest() {
        return ActivityManager.isRunningInUserTestHarness() || ActivityManager.isUserAMonkey();
    }

    public static AudioSettings getAudioInput(Context context) {
        SharedPreferences of = PreferenceManager.getDefaultSharedPreferences(context);
        // Missing preferences fall back to string resources for the name and address, and to 15
        // for the type.
        String string = of.getString("audio_input_name", context.getString(2131951723));
        String string2 = of.getString("audio_input_address", context.getString(2131951722));
        int i = of.getInt("audio_input_type", 15);
        ifv createBuilder = AudioSettings.DEFAULT_INSTANCE.k();
        createBuilder.p();
        AudioSettings audioSettings = (AudioSettings) createBuilder.b;
        // getClass() rejects a null string before it is stored.
        string.getClass();
        audioSettings.bitField0_ |= 1;
        audioSettings.name = string;
        createBuilder.p();
        AudioSettings audioSettings2 = (AudioSettings) createBuilder.b;
        string2.getClass();
        audioSettings2.bitField0_ |= 2;
        audioSettings2.label = string2;
        createBuilder.p();
        AudioSettings audioSettings3 = (AudioSettings) createBuilder.b;
        // The stored input type is kept in channelCount.
        audioSettings3.bitField0_ |= 4;
        audioSettings3.channelCount = i;
        return (AudioSettings) createBuilder.m();
    }

    public static Instant getLongConversationTimestamp(Context context) {
        // A missing value reads as 0, which is Instant.EPOCH.
        return Instant.ofEpochMilli(PreferenceManager.getDefaultSharedPreferences(context).getLong("long_conversation_timestamp_logged_milliseconds", 0L));
    }

    public static boolean hasAccessibilityPreload(Context context) {
        return context.getPackageManager().hasSystemFeature("com.google.android.feature.ACCESSIBILITY_PRELOAD") || hasPixelExperience(context);
    }

    public static boolean hasPixelExperience(Context context) {
        return context.getPackageManager().hasSystemFeature("com.google.android.feature.PIXEL_2018_EXPERIENCE");
    }

    public static boolean hasSpeechCompass(Context context) {
        Optional overrides = FlagsWrapper.OVERRIDES;
        int i = FlagDefaults.MODE_DEFAULT;
        // Returns false whenever FlagsWrapper disallows haptics, before any resource lookup.
        if (!FlagsWrapper.isHapticsAllowed()) {
            return false;
        }
        Resources resources = context.getResources();
        // The framework bool is looked up by name. An identifier of 0 means this device does not
        // define it, which counts as unavailable.
        int identifier = resources.getIdentifier("config_speechCompassAvailable", "bool", "android");
        if (identifier != 0) {
            return resources.getBoolean(identifier);
        }
        return false;
    }

    public static boolean isComponentEnabled(Context context, ComponentName componentName) {
        // Only state 1 counts, so the default state 0 and the disabled states read as not enabled.
        return context.getPackageManager().getComponentEnabledSetting(componentName) == 1;
    }

    public static boolean isDefaultKeyboard(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        // A missing or empty setting means no keyboard matches.
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // The setting holds package/service, and only the package before the first slash is
        // compared. Example: com.example.ime/.ImeService gives com.example.ime.
        return KEYBOARD_PACKAGES.contains((String) Iterables.get(Splitter.on('/').split(string), 0));
    }

    public static boolean isLauncherEnabled(Context context) {
        return isComponentEnabled(context, ComponentName.createRelative(context, ".LauncherActivity"));
    }

    public static StaticLayout buildStaticLayout(String str, TextPaint textPaint, int i, Layout.Alignment alignment) {
        // Lays out the whole string at width i with no extra line spacing: an addition of 0 and a
        // multiplier of 1.
        return StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, i).setAlignment(alignment).setLineSpacing(0.0f, 1.0f).build();
    }

    public static StaticLayout buildStaticLayout(CharSequence text, TextPaint textPaint, int i, Layout.Alignment alignment) {
        // Same as the String overload, but for any CharSequence.
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, i).setAlignment(alignment).setLineSpacing(0.0f, 1.0f).build();
    }

    public static boolean isPreferenceEnabled(Context context) {
        // Reads a boolean preference whose key and default both come from resources.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(2131952775), context.getResources().getBoolean(2131034142));
    }

    public static boolean isRobolectric() {
        return Objects.equals(Build.FINGERPRINT, "robolectric");
    }

    public static boolean isLandscape(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // A square display counts as not landscape.
        return displayMetrics.heightPixels < displayMetrics.widthPixels;
    }

    public static boolean isPreferenceSet(Context context) {
        // Reads the same key that hasLauncherPreference checks and setLauncherEnabled writes, with
        // a default taken from a bool resource.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(2131952923), context.getResources().getBoolean(2131034178));
    }

    /** Whether the context's configuration lays out right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(View view) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        if (view.getLayoutDirection() == 1) {
            return true;
        }
        return false;
    }

    public static void logConversationTimestamp(Context context) {
        SharedPreferences of = PreferenceManager.getDefaultSharedPreferences(context);
        Instant longConversationTimestamp = getLongConversationTimestamp(context);
        Instant now = Instant.now();
        // Writes the current time when no time is stored or at least RETENTION_PERIOD has passed.
        // Example: a time stored 10 days ago is kept, and one stored 14 days ago is replaced.
        if (longConversationTimestamp.equals(Instant.EPOCH) || Duration.between(longConversationTimestamp, now).compareTo(RETENTION_PERIOD) >= 0) {
            of.edit().putLong("long_conversation_timestamp_logged_milliseconds", now.toEpochMilli()).apply();
        }
    }

    public static void setComponentEnabled(Context context, ComponentName componentName, boolean z) {
        // true maps to state 1 (enabled) and false to state 2 (disabled); flag 1 keeps the app
        // from being killed.
        context.getPackageManager().setComponentEnabledSetting(componentName, true != z ? 2 : 1, 1);
    }

    /** Marks the first run as done (the setting ResponseStoreHolder.isFirstRunDone reads). */
    public static void setFirstRunDone(Context context) {
        AppPreferences.get(context).edit().putBoolean(context.getString(2131952855), true).apply();
    }

    public static void setLauncherEnabled(Context context, boolean z) {
        // commit writes synchronously, so the preference is stored before the component state
        // changes.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(2131952923), z).commit();
        setComponentEnabled(context, ComponentName.createRelative(context, ".LauncherActivity"), z);
    }

    public static void showFeedback(Activity activity) {
        dua.b(activity);
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        new ApplicationErrorReport();
        String reportId;
        try {
            // When dgo.a yields true, the id is the current time in milliseconds, an underscore
            // and a random number. Otherwise, or if reading dgo.a throws a SecurityException,
            // dfg.p() supplies the id.
            if (((Boolean) dgo.a.a()).booleanValue()) {
                reportId = System.currentTimeMillis() + "_" + Math.abs(new SecureRandom().nextLong());
            } else {
                reportId = dfg.p();
            }
        } catch (SecurityException unused) {
            reportId = dfg.p();
        }
        // The options carry the report id and a fixed report category string; their u value later
        // becomes the help request's R field.
        FeedbackOptions buildOptions = dfg.t(dte.c(activity), bundle, "com.google.audio.hearing.visualization.accessibility.scribe.USER_INITIATED_FEEDBACK_REPORT", arrayList, null, reportId, null);
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        GoogleHelp googleHelp = new GoogleHelp(23, "scribe_help", null, null, null, null, null, true, true, arrayList2, null, null, null, 0, 0, null, null, arrayList3, 3, null, arrayList4, false, new ErrorReport(), null, 0, null, -1, false, false, 200, null, false, null, false, null, false, arrayList5, null, 0, 0, new ArrayList(), null, null, new ArrayList());
        googleHelp.q = Uri.parse("https://support.google.com/accessibility/android/answer/9158064");
        googleHelp.R = buildOptions.u;
        googleHelp.v = new ErrorReport(buildOptions, activity.getCacheDir());
        googleHelp.v.X = "GoogleHelp";
        InProductHelp inProductHelp = new InProductHelp(googleHelp, null, null, 0, null, 0, null);
        inProductHelp.c = "https://support.google.com/accessibility/android/answer/9158064";
        fpf helpLauncher = new fpf(activity);
        // An empty content URL is rejected before any launch attempt.
        if (TextUtils.isEmpty(inProductHelp.c)) {
            throw new IllegalArgumentException("The content URL must be non-empty.");
        }
        Object host = helpLauncher.a;
        Context context = (Context) host;
        // Status 0 means Google Play services is available at the given minimum version, and the
        // help request then goes to the client from helpLauncher.b.
        int checkAvailability = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 11925000);
        if (checkAvailability == 0) {
            ((dhc) ((gob) helpLauncher.b).cu()).a(inProductHelp);
        } else {
            // Otherwise, help is opened through a view intent on the request's help URI.
            Intent data = new Intent("android.intent.action.VIEW").setData(inProductHelp.a.q);
            int i = 18;
            // For any status other than 7, if some activity can handle the intent, it is launched
            // from the main looper and the method returns.
            if (checkAvailability != 7) {
                if (!((Activity) host).getPackageManager().queryIntentActivities(data, 0).isEmpty()) {
                    new dhr(Looper.getMainLooper()).post(new bnu((Object) helpLauncher, (Object) data, 18, (char[]) null));
                    return;
                }
            } else {
                checkAvailability = 7;
            }
            // In the remaining cases an error dialog is shown, with status 18 when services may be
            // updating and the original status otherwise.
            if (true != GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, checkAvailability)) {
                i = checkAvailability;
            }
            GoogleApiAvailability.getInstance().showErrorDialogFragment((Activity) host, i, 0, null);
        }
    }

    public static void showSnackbar(Activity activity) {
        // Shows a snackbar with a string resource on a view found by id.
        Snackbar.make(activity.findViewById(16908290), activity.getString(2131952537), -1).show();
    }
}
