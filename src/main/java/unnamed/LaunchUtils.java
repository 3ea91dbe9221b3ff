package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Random;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Objects;
import com.google.android.material.snackbar.Snackbar;

/** Utils class used for common launch logic between splash screen activities. */
public final class LaunchUtils {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/common/utils/LaunchUtils");

  public static EntryPoint parseEntryPoint(Intent intent) {
    if (!intent.hasExtra("from")) {
      return EntryPoint.UNSPECIFIED_ENTRY_POINT;
    }
    EntryPoint entryPoint = null;
    try {
      int entryPoint1 = intent.getIntExtra("from", -1);
      if (entryPoint1 != -1) {
        // Converting int to enum.
        switch (entryPoint1) {
          case 0:
            entryPoint = EntryPoint.UNSPECIFIED_ENTRY_POINT;
            break;
          case 1:
            entryPoint = EntryPoint.APP_ICON;
            break;
          case 2:
            entryPoint = EntryPoint.ACCESSIBILITY_BUTTON;
            break;
          case 3:
            entryPoint = EntryPoint.DOLPHIN_SETTINGS;
            break;
          case 4:
            entryPoint = EntryPoint.LIVE_CAPTION;
            break;
          case 5:
            entryPoint = EntryPoint.PLAY_STORE_BUTTON;
            break;
          case 6:
            entryPoint = EntryPoint.QUICK_SETTINGS_TILE;
            break;
          default:
            entryPoint = null;
            break;
        }
        if (entryPoint != null) {
          return entryPoint;
        }
      }
    } catch (RuntimeException e) {
      // ignored.
    }
    // Try and look up entry point by string.
    try {
      String entryPointString = intent.getStringExtra("from");
      if (entryPointString != null) {
        for (EntryPoint e : EntryPoint.values()) {
          if (Objects.equal(e.name(), entryPointString)) {
            return e;
          }
        }
        return EntryPoint.UNSPECIFIED_ENTRY_POINT;
      }
    } catch (RuntimeException ex) {
      // ignored.
    }
    // Finally, try and look up entry point through serializable.
    try {
      Serializable serializableOrNull;
      if (Build.VERSION.SDK_INT >= 33) {
        serializableOrNull = intent.getSerializableExtra("from", EntryPoint.class);
      } else {
        serializableOrNull = intent.getSerializableExtra("from");
      }
      if (serializableOrNull instanceof EntryPoint) {
        return (EntryPoint) serializableOrNull;
      }
    } catch (RuntimeException e) {
      logger
          .atInfo()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/common/utils/LaunchUtils",
              "getEntryPointFromIntent",
              336,
              "LaunchUtils.java")
          .log("Failed to parse EntryPoint from intent extras.");
    }
    return EntryPoint.UNSPECIFIED_ENTRY_POINT;
  }

  /**
   * Resolve entry point by scrutinizing the provided intent.
   *
   * @param intent The intent to use in making a determination.
   * @return The entry point, or unspecified.
   */
  public static EntryPoint resolveEntryPoint(Intent intent) {
    // Since the intent can be null, ensure safety.
    if (intent == null) {
      return EntryPoint.UNSPECIFIED_ENTRY_POINT;
    }

    // Determine entry point by intent category if possible, used for the app launcher and the
    // play store.
    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
      return EntryPoint.APP_ICON;
    }
    if (intent.hasCategory(Intent.CATEGORY_INFO)) {
      return EntryPoint.PLAY_STORE_BUTTON;
    }

    // Determine entry point by extra entry point if any.
    if (intent.hasExtra("from")) {
      EntryPoint extraEntryPoint = parseEntryPoint(intent);
      if (extraEntryPoint != EntryPoint.UNSPECIFIED_ENTRY_POINT) {
        return extraEntryPoint;
      }
    }

    // Determine entry point by package name if possible.
    if (intent.hasExtra(Intent.EXTRA_PACKAGE_NAME)) {
      String packageName = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
      if (Objects.equal("com.google.android.as", packageName)) {
        return EntryPoint.LIVE_CAPTION;
      }
    }

    // No entry point determined.
    return EntryPoint.UNSPECIFIED_ENTRY_POINT;
  }

  /**
   * Launches MainActivity through a pending intent, with FLAG_ACTIVITY_NEW_TASK,
   * FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
   *
   * @param context The app context for getting the app package for the intent.
   * @param intent The intent with possible additional extras.
   */
  public static void launchMainActivity(Context context, Intent intent) {
    intent.setClassName(
        context.getPackageName(),
        "com.google.audio.hearing.visualization.accessibility.scribe.MainActivity");
    intent.addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);

    launchIntent(context, intent, true);
  }

  /**
   * Launches search activity, passing along the given intent.
   *
   * @param context The app context for getting the app package for the intent.
   * @param intent The intent with possible additional extras.
   */
  public static void launchSearchActivity(Context context, Intent intent) {
    intent.setClassName(
        context.getPackageName(),
        "com.google.audio.hearing.visualization.accessibility.scribe.ui.search.SearchActivity");
    intent.addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);

    launchIntent(context, intent, /* usePendingIntent= */ false);
  }

  /**
   * Starts an activity by checking if it can be resolved or not before starting it. It otherwise
   * shows snackbar message indicating that the activity cannot be resolved and cannot be launched.
   */
  public static void startActivitySafely(Activity activity, Intent intent) {
    try {
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
        activity.startActivity(intent);
      } else {
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.small_error_text, -1).show();
        logger
            .atSevere()
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/common/utils/LaunchUtils",
                "startActivity",
                395,
                "LaunchUtils.java")
            .log("Failed to find an activity to start the intent");
      }
    } catch (ActivityNotFoundException e) {
      logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/common/utils/LaunchUtils",
              "startActivity",
              398,
              "LaunchUtils.java")
          .log("ActivityNotFoundException when starting intent");
    }
  }

  /**
   * Retrieves the current launch flag from the shared preferences. It defaults to the value of the
   * boolean resource if there is no stored value.
   */
  public static boolean getLaunchFlag(Context context) {
    SharedPreferences prefs = AppPreferences.getPreferences(context);
    String flagsKey = context.getString(R.string.flags_source_key);
    boolean flag =
        prefs.getBoolean(
            flagsKey, context.getResources().getBoolean(R.bool.value_default_flags_source));
    return flag;
  }

  /**
   * Converts the entry point flag to an integer to be used in the data analytics module.
   */
  public static int getFromCode(Intent intent) {

    // First always try resolving via category.
    if (intent.hasCategory("android.intent.category.LAUNCHER")) {
      return 1;
    }

    // Otherwise use the string version, as a fail safe.
    if (intent.hasExtra("from")) {
      try {
        String entryPointString = intent.getStringExtra("from");
        if (entryPointString == null) {
          return 7;
        }
        switch (entryPointString) {
          case "APP_ICON":
            return 1;
          case "DOLPHIN_SETTINGS":
            return 2;
          case "NOTIFICATION":
            return 3;
          case "ONBOARDING":
            return 4;
          case "QUICK_SETTINGS_TILE":
            return 5;
          case "SCRIBE_QUICK_SETTING_MENU":
            return 6;
          case "":
            return 7;
          default:
            throw new IllegalArgumentException();
        }
      } catch (IllegalArgumentException e) {
        // Ignored and defer to the last fall through.
      }
    }
    return 7;
  }

  /**
   * Prepares an intent which launches the onboarding flow. It also takes the entry point flag as a
   * category of how the user launched onboarding.
   *
   * @param context The context to use in launching the activity.
   * @param entryPointCode The code used to denote how the user entered onboarding.
   */
  public static void launchOnboarding(Context context, int entryPointCode) {
    // Prepare the intent with the appropriate entry point as a string mapping.
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("from", AppUtils.getEntryPointName(entryPointCode));
    intent.putExtras(bundle);

    intent.addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);

    // Finally, set the class name and launch.
    intent.setClassName(
        context.getPackageName(),
        "com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity");
    launchIntent(context, intent, /* usePendingIntent= */ false);
  }

  /**
   * Launch step of an onboarding page's button on behalf of its activity. Nothing in the tree
   * shows what it starts, so it starts nothing.
   */
  public static void launchForActivity(Activity activity) {
  }

  public static void launchIntent(Context context, Intent intent, boolean usePendingIntent) {
    if (usePendingIntent) {
      // Send a copy of the intent through an immutable pending intent.
      Intent copiedIntent = new Intent(intent);
      PendingIntent pi =
          PendingIntent.getActivity(
              context,
              new Random().nextInt(),
              PendingIntents.prepare(copiedIntent, PendingIntent.FLAG_IMMUTABLE),
              PendingIntent.FLAG_IMMUTABLE,
              /* options= */ null);
      try {
        pi.send();
      } catch (PendingIntent.CanceledException e) {
        logger
            .atWarning()
            .withCause(e)
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/common/utils/LaunchUtils",
                "launchActivity",
                188,
                "LaunchUtils.java")
            .log("Exception while sending pending intent.");
      }
    } else {
      context.startActivity(intent, /* options= */ null);
    }
  }

  /** Clears the current launch flag. */
  public static void clearLaunchFlag(Context context) {
    SharedPreferences prefs = AppPreferences.getPreferences(context);
    String switchKey = context.getString(R.string.flags_source_key);
    prefs.edit().putBoolean(switchKey, false).commit();
  }
}
