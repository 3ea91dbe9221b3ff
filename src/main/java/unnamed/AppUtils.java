/*
 * Static helpers shared across the app. They build intents and pending intents for its activities,
 * receiver and service, and map integer codes to log names or to other codes. They also shift
 * timestamps on proto messages, build themed and permission dialogs, and create or classify audio
 * input streams. The only shared state is the volatile sessionStartMillis and the cached process
 * name. The three public constructors ignore their arguments.
 */
package unnamed;

import androidx.browser.customtabs.CustomTabsIntent;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.app.AlertDialog;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.base.Supplier;

public class AppUtils {
   /**
    * Volatile, so a write made on one thread is seen by reads on any other.
    */
   public static volatile long sessionStartMillis;
   /**
    * Cache filled on the first call to getProcessName.
    */
   private static String processName;

   private AppUtils() {
   }

   /**
    * Tries handlers in turn. If the first fixed package resolves the action, the intent stays
    * pinned to it; otherwise the second fixed package is tried the same way. If neither resolves,
    * the package is cleared and all handlers are queried: one handler gets the intent pinned to
    * it, several get a chooser, and none leaves an unpinned intent.
    */
   public static Intent createTranslateIntent(Context context, String speechResult) {
      Intent translateIntent = new Intent("android.intent.action.TRANSLATE");
      // A null result adds no text extra; the action is still returned.
      if (speechResult != null) {
         translateIntent.putExtra("android.intent.extra.TEXT", speechResult);
      }

      translateIntent.setPackage("com.samsung.android.app.interpreter");
      if (translateIntent.resolveActivity(context.getPackageManager()) == null) {
         translateIntent.setPackage("com.google.android.apps.translate");
         if (translateIntent.resolveActivity(context.getPackageManager()) == null) {
            // Cleared before the query so it matches every handler, not only the package tried
            // last.
            translateIntent.setPackage(null);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(translateIntent, 0);
            if (list.size() == 1) {
               translateIntent.setPackage(list.get(0).activityInfo.packageName);
               return translateIntent;
            }

            if (list.size() > 1) {
               // The chooser is given no title.
               return Intent.createChooser(translateIntent, null);
            }
         }
      }

      return translateIntent;
   }

   /**
    * Values 1 to 6 have names; any other value, including 0 and negatives, gives "NA".
    */
   public static String getEntryPointName(int entryPoint) {
      String name;
      switch (entryPoint) {
         case 1:
            name = "APP_ICON";
            break;
         case 2:
            name = "DOLPHIN_SETTINGS";
            break;
         case 3:
            name = "NOTIFICATION";
            break;
         case 4:
            name = "ONBOARDING";
            break;
         case 5:
            name = "QUICK_SETTINGS_TILE";
            break;
         case 6:
            name = "SCRIBE_QUICK_SETTING_MENU";
            break;
         default:
            name = "NA";
            break;
      }

      return name;
   }

   /**
    * Only 1 to 4 have their own names, so 0, 5 and any other value all give "SETTINGS".
    */
   public static String getSettingsSourceName(int settingsSource) {
      String name;
      switch (settingsSource) {
         case 1:
            name = "MAIN_ACTION_BAR_MENU";
            break;
         case 2:
            name = "NOTIFICATION_ACTIVE";
            break;
         case 3:
            name = "NOTIFICATION_EVENT";
            break;
         case 4:
            name = "PLAY_SOUND_DIALOG";
            break;
         default:
            name = "SETTINGS";
            break;
      }

      return name;
   }

   // The timestamp is inverted so that newer entries sort first.
   public static String formatSortableKey(LocalDateTime dateTime, String deviceId) {
      // The time is converted to epoch milliseconds in the system zone, subtracted from
      // Long.MAX_VALUE and zero-padded to 16 hex digits. The fixed width makes string order match
      // numeric order. For example, 0 ms gives "7fffffffffffffff_id" and 1000 ms gives
      // "7ffffffffffffc17_id", so the later key sorts first.
      return String.format(Locale.getDefault(), "%016x_%s",
            Long.valueOf(Long.MAX_VALUE - dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()), deviceId);
   }

   public static PendingIntent createFeedbackPendingIntent(Context context, Bundle contentExtras) {
      Intent feedbackIntent = createComponentIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity");
      feedbackIntent.setFlags(872415232);
      feedbackIntent.putExtras(contentExtras);
      // The request code is the hash of the event id, so different events keep separate pending
      // intents. Extras without the id all share one code.
      return PendingIntents.getActivity(context, contentExtras.getString("recording_sound_event_id", "").hashCode(), feedbackIntent, 201326592);
   }

   public static PendingIntent createMainPendingIntent(Context context, Bundle contentExtras) {
      Intent mainIntent = createComponentIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity");
      // Used as the request code, so each notification id gets its own pending intent; a missing
      // id falls back to Integer.MAX_VALUE.
      int notificationId = contentExtras.getInt("notification_id", Integer.MAX_VALUE);
      mainIntent.putExtras(contentExtras);
      mainIntent.setFlags(872415232);
      return PendingIntents.getActivity(context, notificationId, mainIntent, 201326592);
   }

   public static PendingIntent createNotificationPendingIntent(Context context, String action, Bundle contentExtras) {
      Intent notificationIntent = createComponentIntent(action, context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver");
      // With null extras the intent carries none and the request code stays 0; the caller's action
      // is then all that tells such broadcasts apart.
      int notificationId = 0;
      if (contentExtras != null) {
         notificationIntent.putExtras(contentExtras);
         notificationId = contentExtras.getInt("notification_id", 0);
      }

      return PendingIntents.getBroadcast(context, notificationId, notificationIntent, 201326592);
   }

   public static PendingIntent createSettingsPendingIntent(Context context, Bundle contentExtras) {
      Intent settingsIntent = createComponentIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity");
      if (contentExtras != null) {
         settingsIntent.putExtras(contentExtras);
      }

      settingsIntent.setFlags(872415232);
      // The request code is always 0, so every call addresses the same pending intent, whatever
      // extras it carries.
      return PendingIntents.getActivity(context, 0, settingsIntent, 201326592);
   }

   /** The intent that starts this app from the launcher. */
   public static Intent createLaunchIntent(Context context) {
      // The package manager returns null when the package has no launcher entry, so callers must
      // allow for null.
      return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
   }

   public static Intent createComponentIntent(String action, String packageName, String className) {
      // Makes an explicit intent for a class inside the given package; most builders here start
      // from it.
      return new Intent(action).setClassName(packageName, className);
   }

   public static Intent createCustomSoundIntent(Context context) {
      Intent customSoundIntent = createComponentIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity");
      customSoundIntent.setFlags(872415232);
      return customSoundIntent;
   }

   public static Intent createDndIntent(Context context) {
      Intent dndIntent = createComponentIntent("android.intent.action.MAIN", context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity");
      dndIntent.setFlags(872415232);
      return dndIntent;
   }

   public static Intent createForegroundServiceIntent(Context context) {
      Intent serviceIntent = new Intent();
      // Names only the component; the intent has no action.
      serviceIntent.setComponent(new ComponentName(context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService"));
      return serviceIntent;
   }

   public static Intent createHelpIntent() {
      Intent helpIntent = new Intent("android.intent.action.VIEW");
      helpIntent.setData(Uri.parse("https://support.google.com/accessibility/android/answer/10092548"));
      return helpIntent;
   }

   public static TimestampedEvent shiftTimestamps(TimestampedEvent event, long latencyMicros) {
      // Each timestamp whose presence bit (2, 4 or 8 in fieldFlags) is set has latencyMicros
      // subtracted; absent fields stay absent. Nothing is clamped, so first=5000 with latency 1200
      // becomes 3800, and a larger latency makes it negative.
      MessageBuilder builder = event.toBuilder();
      TimestampedEvent current = (TimestampedEvent) builder.instance;
      if ((current.fieldFlags & 2) != 0) {
         long shifted = current.firstTimestamp - latencyMicros;
         builder.ensureMutable();
         // The instance is read again after ensureMutable instead of reusing current, so the write
         // goes to the object the builder holds once it is mutable.
         TimestampedEvent mutable = (TimestampedEvent) builder.instance;
         mutable.fieldFlags |= 2;
         mutable.firstTimestamp = shifted;
      }

      current = (TimestampedEvent) builder.instance;
      if ((current.fieldFlags & 4) != 0) {
         long shifted = current.secondTimestamp - latencyMicros;
         builder.ensureMutable();
         TimestampedEvent mutable = (TimestampedEvent) builder.instance;
         mutable.fieldFlags |= 4;
         mutable.secondTimestamp = shifted;
      }

      current = (TimestampedEvent) builder.instance;
      if ((current.fieldFlags & 8) != 0) {
         long shifted = current.thirdTimestamp - latencyMicros;
         builder.ensureMutable();
         TimestampedEvent mutable = (TimestampedEvent) builder.instance;
         mutable.fieldFlags |= 8;
         mutable.thirdTimestamp = shifted;
      }

      return (TimestampedEvent) builder.build();
   }

   // Retries with the app's own identity when the caller's identity is refused.
   public static Object callWithCallingIdentity(SystemCall call) {
      try {
         // The first attempt runs under the caller's identity; only a SecurityException leads to
         // the retry.
         return call.call();
      } catch (SecurityException e) {
         long token = Binder.clearCallingIdentity();
         try {
            return call.call();
         } finally {
            // In a finally block, so the identity is restored even when the retry throws; the
            // retry's exceptions reach the caller.
            Binder.restoreCallingIdentity(token);
         }
      }
   }

   /**
    * Not synchronized: two threads on first use may both do the lookup, and each stores its result
    * in the cache.
    */
   public static String getProcessName() {
      String name = processName;
      if (name != null) {
         return name;
      }

      return processName = Application.getProcessName();
   }

   public static void openPrivacyPolicy(Context context, int intentFlags) {
      try {
         CustomTabsIntent.Builder options = new CustomTabsIntent.Builder();
         options.setToolbarColor(-1118482);
         CustomTabsIntent launcher = options.build();
         ((Intent) launcher.intent).addFlags(intentFlags);
         launcher.launchUrl(context, Uri.parse("https://www.google.com/policies/privacy/"));
      } catch (ActivityNotFoundException e) {
         // A missing browser is reported as the app's own ActivityNotFound exception instead.
         throw new ActivityNotFound();
      }
   }

   public static void addDefaultListener(ListenableFuture future) {
      // The direct executor runs DelayedAction on the thread that completes the future, or at once
      // on this thread if the future is already done.
      future.addListener(new DelayedAction(future, 0), MoreExecutors.directExecutor());
   }

   /**
    * Returns true once value is stored in an empty slot. It loops only while the slot still reads
    * null after a failed compareAndSet, and returns false as soon as another thread's non-null
    * value is seen. A null value always succeeds, since null matches null.
    */
   public static boolean setIfEmpty(AtomicReferenceArray ref, int atIndex, Object value) {
      do {
         if (ref.compareAndSet(atIndex, null, value)) {
            return true;
         }
      } while (ref.get(atIndex) == null);

      return false;
   }

   /**
    * 0 maps to 6 and 1 to 5 map to themselves; any other level maps to 0, so 3 gives 3 and 7 gives
    * 0.
    */
   public static int mapLevelToIndex(int level) {
      int index;
      switch (level) {
         case 0:
            index = 6;
            break;
         case 1:
            index = 1;
            break;
         case 2:
            index = 2;
            break;
         case 3:
            index = 3;
            break;
         case 4:
            index = 4;
            break;
         case 5:
            index = 5;
            break;
         default:
            index = 0;
      }

      return index;
   }

   public static void logAsync(Level level, Executor executor, Throwable throwable, String format, Object... args) {
      // The log arguments are packed into a task that runs on the executor, so the caller returns
      // at once.
      TaskRunnable task = new TaskRunnable(level, throwable, format, args, 1);
      int flags = Propagation.FLAGS;
      // The span is taken on the calling thread, before the hand-off, so the task carries the
      // caller's trace and not the executor thread's.
      TraceSpan caller = Tracing.currentSpan();
      SettableFuture settable = SettableFuture.create();
      executor.execute(new LogTask(settable, caller, task, 1));
   }

   /**
    * Values 1 to 4 are named; 0 and any other value give "ABOVE_NINETY_NINE".
    */
   public static String getLoudnessBucketName(int loudnessBucket) {
      String name;
      switch (loudnessBucket) {
         case 1:
            name = "ERROR_BELOW_FIFTY";
            break;
         case 2:
            name = "BELOW_SEVENTY_FIVE";
            break;
         case 3:
            name = "SEVENTY_TO_NINETY";
            break;
         case 4:
            name = "NINETY_TO_NINETY_NINE";
            break;
         default:
            name = "ABOVE_NINETY_NINE";
      }

      return name;
   }

   public static boolean isPositive(Duration duration) {
      // True only for durations strictly greater than zero.
      return !duration.isZero() && !duration.isNegative();
   }

   /**
    * Values 1 to 4 are named; 0 and any other value give "AUX".
    */
   public static String getMicrophoneTypeName(int microphoneType) {
      String name;
      switch (microphoneType) {
         case 1:
            name = "UNSPECIFIED_MICROPHONE";
            break;
         case 2:
            name = "ON_DEVICE";
            break;
         case 3:
            name = "WIRELESS";
            break;
         case 4:
            name = "USB";
            break;
         default:
            name = "AUX";
      }

      return name;
   }

   /**
    * Most codes map to themselves, but the range is remapped in places. 0 becomes 40, and 15 and
    * 20 become 0. 21 and 22 drop by one to 20 and 21, and 23 becomes 15. 24 to 41 drop by two, so
    * 30 gives 28. Any code outside 0 to 41 gives 0.
    */
   public static int mapStatusCode(int statusCode) {
      int code;
      switch (statusCode) {
         case 0:
            code = 40;
            break;
         case 1:
            code = 1;
            break;
         case 2:
            code = 2;
            break;
         case 3:
            code = 3;
            break;
         case 4:
            code = 4;
            break;
         case 5:
            code = 5;
            break;
         case 6:
            code = 6;
            break;
         case 7:
            code = 7;
            break;
         case 8:
            code = 8;
            break;
         case 9:
            code = 9;
            break;
         case 10:
            code = 10;
            break;
         case 11:
            code = 11;
            break;
         case 12:
            code = 12;
            break;
         case 13:
            code = 13;
            break;
         case 14:
            code = 14;
            break;
         case 15:
            code = 0;
            break;
         case 16:
            code = 16;
            break;
         case 17:
            code = 17;
            break;
         case 18:
            code = 18;
            break;
         case 19:
            code = 19;
            break;
         case 20:
            code = 0;
            break;
         case 21:
            code = 20;
            break;
         case 22:
            code = 21;
            break;
         case 23:
            code = 15;
            break;
         case 24:
            code = 22;
            break;
         case 25:
            code = 23;
            break;
         case 26:
            code = 24;
            break;
         case 27:
            code = 25;
            break;
         case 28:
            code = 26;
            break;
         case 29:
            code = 27;
            break;
         case 30:
            code = 28;
            break;
         case 31:
            code = 29;
            break;
         case 32:
            code = 30;
            break;
         case 33:
            code = 31;
            break;
         case 34:
            code = 32;
            break;
         case 35:
            code = 33;
            break;
         case 36:
            code = 34;
            break;
         case 37:
            code = 35;
            break;
         case 38:
            code = 36;
            break;
         case 39:
            code = 37;
            break;
         case 40:
            code = 38;
            break;
         case 41:
            code = 39;
            break;
         default:
            code = 0;
      }

      return code;
   }

   /**
    * 1 and any unknown value both give "LEAST_RECENTLY_USED".
    */
   public static String getCacheEvictionName(int cacheEvictionType) {
      String name;
      switch (cacheEvictionType) {
         case 1:
            name = "LEAST_RECENTLY_USED";
            break;
         case 2:
            name = "BUTTON_IN_ONBOARDING";
            break;
         case 3:
            name = "BUTTON_IN_TYPE_BACK";
            break;
         case 4:
            name = "BUTTON_IN_BOTTOM_APP_BAR";
            break;
         default:
            name = "LEAST_RECENTLY_USED";
      }

      return name;
   }

   /**
    * 0, 3 and any other value outside 1 and 2 give "SECONDARY_DISPLAY".
    */
   public static String getDisplayName(int display) {
      String name;
      switch (display) {
         case 1:
            name = "UNSPECIFIED_DISPLAY_SCREEN";
            break;
         case 2:
            name = "PRIMARY_DISPLAY";
            break;
         default:
            name = "SECONDARY_DISPLAY";
      }

      return name;
   }

   /**
    * The session tag for a transcription mode of ConversationStats: 2 is the cloud, 3 the device;
    * anything else is unspecified.
    */
   public static String transcriptionModeName(int mode) {
      switch (mode) {
         case ConversationStats.MODE_CLOUD:
            return "CLOUD";
         case ConversationStats.MODE_ON_DEVICE:
            return "ON_DEVICE";
         default:
            return "UNSPECIFIED_TRANSCRIPTION_MODE";
      }
   }

   /**
    * 0, 7 and any other value outside 1 to 6 give "ATYPICAL_SPEECH_MODEL".
    */
   public static String getAsrTypeName(int type) {
      String name;
      switch (type) {
         case 1:
            name = "UNSPECIFIED_ASR_TYPE";
            break;
         case 2:
            name = "CLOUD_STT";
            break;
         case 3:
            name = "SODA_AIAI";
            break;
         case 4:
            name = "SODA_SBG";
            break;
         case 5:
            name = "SODA_AGSA";
            break;
         case 6:
            name = "SODA_SBG_GRPC";
            break;
         default:
            name = "ATYPICAL_SPEECH_MODEL";
      }

      return name;
   }

   /**
    * Picks one of two dialog styles by the dark-theme check; createDialogBuilder pairs it with the
    * matching themed context.
    */
   public static int getThemeResId(Context context) {
      if (ThemeUtils.isDarkTheme(context)) {
         return 2132017175;
      } else {
         return 2132017178;
      }
   }

   public static Context createThemedContext(Context context) {
      // The first id is used when the theme is not dark and the second when it is.
      return new ContextThemeWrapper(context, true != ThemeUtils.isDarkTheme(context) ? 2132019130 : 2132019131);
   }

   public static AlertDialog.Builder createDialogBuilder(Context context) {
      // The wrapping context and the dialog style both follow the same dark-theme check.
      return new AlertDialog.Builder(createThemedContext(context), getThemeResId(context));
   }

   /** A loudness level as the recording screen's visualizer shows it (see toScaledGain). */
   public static double toLoudness(float level) {
      return toScaledGain(level);
   }

   /** The permissions sound notifications' onboarding asks for (SoundEventRegistry.getSoundTypes). */
   public static OnboardingStep[] createSteps() {
      PermissionRequest[] requests = SoundEventRegistry.getSoundTypes();
      // One step per request, in the same order; no requests give an empty array.
      OnboardingStep[] steps = new OnboardingStep[requests.length];
      for (int i = 0; i < requests.length; i++) {
         steps[i] = new OnboardingStep(requests[i]);
      }
      return steps;
   }

   /** The colour a theme attribute of the context's theme gives. */
   public static int resolveColorAttr(Context context, int attr) {
      return IntentFactory.resolveColor(context, attr);
   }

   /** A drawable resource tinted with a colour; a copy, so other users of it keep theirs. */
   public static android.graphics.drawable.Drawable tintedDrawable(Context context, int drawableRes, int color) {
      android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
      // A missing drawable gives null rather than an exception.
      if (drawable == null) {
         return null;
      }
      drawable = drawable.mutate();
      drawable.setTint(color);
      return drawable;
   }

   /** Starts the sound detection service's detection (its notification's start action). */
   public static Intent createServiceIntent(Context context) {
      return IntentFactory.createServiceIntent(context).setAction("com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection");
   }

   /** Explains that sound notifications need the denied permissions, and offers app settings. */
   public static android.app.AlertDialog createPermissionsDialog(Context context) {
      return createSettingsDialog(
            context,
            R.string.permissions_not_granted_dialog_title,
            R.string.permissions_not_granted_dialog_message);
   }

   /** The same for one denied permission (a permission name). */
   public static android.app.AlertDialog createPermissionDialog(Context context, String permission) {
      // Any permission other than the microphone one, including null, gets the notification
      // wording; equals is called on the constant, so null does not throw.
      boolean microphone = android.Manifest.permission.RECORD_AUDIO.equals(permission);
      return createSettingsDialog(
            context,
            microphone
                  ? R.string.record_audio_permission_not_granted_dialog_title
                  : R.string.notification_permission_not_granted_dialog_title,
            microphone
                  ? R.string.record_audio_permission_not_granted_dialog_message
                  : R.string.notification_permission_not_granted_dialog_message);
   }

   /**
    * The positive button opens this app's details screen in system settings. The new-task flag
    * lets startActivity work from a context that is not an activity. Cancel has no listener, so it
    * only dismisses. This builds the platform dialog, not the appcompat one from
    * createDialogBuilder.
    */
   private static android.app.AlertDialog createSettingsDialog(Context context, int titleRes, int messageRes) {
      return new android.app.AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(
                  R.string.permission_dialog_open_settings,
                  (dialog, which) ->
                        context.startActivity(
                              new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", context.getPackageName(), null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
            .setNegativeButton(android.R.string.cancel, null)
            .create();
   }

   public static double toScaledGain(float linearGain) {
      // Computes about 10^(0.015·g): g = 10 gives 10, raised to 0.15 ≈ 1.41; g = 0 gives 1; g =
      // -20 gives ≈ 0.50. The result is always positive and rises with g. The division runs in
      // float.
      return Math.pow(Math.pow(10.0D, linearGain / 10.0F), (double) 0.15F);
   }

   public static AudioInputManager createStream(int streamType, AudioSourceBuilder.Params params) {
      // Only streamType 2 gives a microphone stream (2 - 1 == 1); every other value, 3 included,
      // reads a WAV stream.
      if (streamType - 1 != 1) {
         InputStream inputStream = params.inputStream;
         int sampleRate = params.sampleRate;
         int frameLength = params.frameLength;
         Duration duration = params.duration;
         // toSeconds truncates, so a 2.9 s duration becomes 2.
         return new WavFileManager(inputStream, sampleRate, frameLength, (int) duration.toSeconds(), params.loop);
      }

      AudioRoutingManager router = params.router;
      int sampleRate = params.sampleRate;
      int channels = params.channels;
      int frameLength = params.frameLength;
      Duration duration = params.duration;
      // The microphone path uses the router, channel count and noise-suppression setting; the WAV
      // path uses the input stream and loop flag instead.
      MicManager micStream = new MicManager(sampleRate, channels, frameLength, duration.toSeconds());
      micStream.router = router;
      micStream.noiseSuppressionEnabled = params.noiseSuppression;
      return micStream;
   }

   public static int getStreamType(AudioInputManager stream) {
      // Inverse of createStream's choice: a WAV stream gives 3, a microphone stream 2, and
      // anything else, null included, 1.
      int type;
      if (stream instanceof WavFileManager) {
         type = 3;
      } else if (stream instanceof MicManager) {
         type = 2;
      } else {
         type = 1;
      }

      return type;
   }

   /** The audio engine's name for getStreamType: 2 for the microphone, 3 for a WAV file. */
   public static int getSourceType(AudioInputManager stream) {
      return getStreamType(stream);
   }

   public static Intent createAccessibilitySettingsIntent() {
      Intent settingsIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
      settingsIntent.setFlags(268435456);
      return settingsIntent;
   }

   public static Intent createLanguageIntent(Context context, Bundle contentExtras) {
      Intent languageIntent = new Intent();
      languageIntent.setClassName(context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity");
      // The caller's extras are copied across unchanged.
      languageIntent.putExtras(contentExtras);
      return languageIntent;
   }

   public static Intent createPromptSurveyIntent(Context context, ActionKind surveyFrom) {
      Intent surveyIntent = new Intent();
      surveyIntent.setClassName(context.getPackageName(), "com.google.audio.hearing.visualization.accessibility.scribe.ui.PromptSurveyActivity");
      Bundle extras = new Bundle();
      // Stored under "survey_from"; putSerializable requires ActionKind to be Serializable.
      extras.putSerializable("survey_from", surveyFrom);
      surveyIntent.putExtras(extras);
      return surveyIntent;
   }

   /**
    * This and the next two constructors ignore their arguments; every field of the class is
    * static.
    */
   public AppUtils(Supplier flagSupplier) {
   }

   public AppUtils(byte[] bytes) {
   }

   public AppUtils(int value) {
   }
}
