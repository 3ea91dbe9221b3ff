/*
 * Turns the app's ScribeLogger calls into Firebase Analytics events. Most methods build a new
 * Bundle, fill it with parameters and send it with one logEvent call. The event name and most
 * parameter keys are looked up from Android string resources through textPosition1. Numbers are
 * often turned into labelled ranges through the sorted maps in LoggingBuckets, and integer codes
 * become fixed constant names through switches and ternaries. The only state is the context and
 * analytics instance set in the constructor, so no method depends on an earlier call and calls may
 * come in any order.
 */
package unnamed;

import org.joda.time.Duration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.NavigableMap;

/**
 * Two literal keys carry the main parameter of many events: "character" holds a string and "value"
 * holds a number. Every event name, and every other key, is resolved from a string resource id at
 * call time.
 */
public final class FirebaseEventLogger2 implements ScribeLogger {
   /**
    * Besides the getInstance call in the constructor, this is used only by textPosition1, so it
    * must stay valid for as long as events are logged.
    */
   private final Context context;
   /**
    * Every event and the user property go through this single instance, which comes from
    * FirebaseAnalytics.getInstance in the constructor.
    */
   private final FirebaseAnalytics analytics;

   public FirebaseEventLogger2(Context context) {
      // The instance is looked up with the same context that is stored for resource lookups, so
      // both fields come from one Context.
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
      this.context = context;
      this.analytics = instance;
   }

   /**
    * Resolves a resource id to its string through Context.getString on every call, with no
    * caching. Event names and keys therefore follow whatever those resources hold in the current
    * configuration.
    */
   private final String textPosition1(int resId) {
      return this.context.getString(resId);
   }

   // Falls back to the last bucket when the value is above every bucket key.
   private static final String textPosition2(long seconds) {
      // Used by logElapsedSeconds and logTimedEvent. The other methods call ceilingEntry directly
      // and have no fallback.
      NavigableMap buckets = LoggingBuckets.audioDurationBuckets;
      // ceilingEntry returns the entry with the smallest key that is greater than or equal to
      // seconds. With hypothetical keys 10 and 60, an input of 45 gets the 60 label, and 90 gets
      // null and falls through to the next step.
      Map.Entry entry = buckets.ceilingEntry(seconds);
      if (entry != null) {
         return (String) entry.getValue();
      }
      // Clamps values above the top key to the top label, so with those hypothetical keys 90 and
      // 10000 both get the 60 label.
      Map.Entry lastEntry = buckets.lastEntry();
      if (lastEntry != null) {
         return (String) lastEntry.getValue();
      }
      // Reached only when the map is empty, because then both ceilingEntry and lastEntry return
      // null.
      return "UNKNOWN";
   }

   @Override
   public final void logCheckerErrorCorrected() {
      Bundle bundle = new Bundle();
      // Sends the event with an empty bundle. The event name is its only content.
      this.analytics.logEvent(this.textPosition1(2131952713), bundle);
   }

   @Override
   public final void logModelDownloadError(String tag, LanguagePackDownloadError errorCode) {
      Bundle bundle = new Bundle();
      bundle.putString("character", tag);
      // name() gives the enum constant's declared name, so renaming a constant changes the logged
      // value. A null errorCode throws NullPointerException at this call.
      bundle.putString(this.textPosition1(2131952992), errorCode.name());
      this.analytics.logEvent(this.textPosition1(2131953000), bundle);
   }

   @Override
   public final void logSessionTag(String tag) {
      Bundle bundle = new Bundle();
      bundle.putString("character", tag);
      this.analytics.logEvent(this.textPosition1(2131953539), bundle);
   }

   @Override
   public final void logTimeRange(long start, long end) {
      Bundle bundle = new Bundle();
      // Both longs widen to float for putFloat. Floats hold whole numbers exactly only up to
      // 16,777,216, so larger values are stored rounded.
      bundle.putFloat(this.textPosition1(2131952747), start);
      bundle.putFloat(this.textPosition1(2131952746), end);
      this.analytics.logEvent(this.textPosition1(2131953170), bundle);
   }

   @Override
   public final void logSurveyOrigin(ActionKind action) {
      Bundle bundle = new Bundle();
      // The enum constant name is logged as it stands, so a null action throws here before any
      // event is sent.
      bundle.putString("character", action.name());
      this.analytics.logEvent(this.textPosition1(2131953003), bundle);
   }

   @Override
   public final void logCountValue(int count) {
      Bundle bundle = new Bundle();
      // The int is widened to long, so the stored number is the same.
      bundle.putLong("value", count);
      this.analytics.logEvent(this.textPosition1(2131953540), bundle);
   }

   @Override
   public final void logStart() {
      Bundle bundle = new Bundle();
      this.analytics.logEvent(this.textPosition1(2131953273), bundle);
   }

   @Override
   public final void logStartTime(Duration time) {
      Bundle bundle = new Bundle();
      // Integer division truncates toward zero, so 1999 ms becomes 1 and 2000 ms becomes 2. A
      // negative duration such as -1500 ms gives -1, because this method does not clamp.
      bundle.putLong("value", time.getMillis() / 1000L);
      // This lookup has no fallback. If the seconds are above the largest key in
      // audioDurationBuckets, ceilingEntry returns null and getValue throws NullPointerException
      // before the event is sent. Callers must keep the input within the bucket range.
      bundle.putString(this.textPosition1(2131953512), (String) LoggingBuckets.audioDurationBuckets.ceilingEntry(time.getMillis() / 1000L).getValue());
      this.analytics.logEvent(this.textPosition1(2131953433), bundle);
   }

   @Override
   public final void logEndTime(Duration time) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", time.getMillis() / 1000L);
      // Builds the same value and bucket pair as logStartTime with the same bucket key; only the
      // event name resource differs.
      bundle.putString(this.textPosition1(2131953512), (String) LoggingBuckets.audioDurationBuckets.ceilingEntry(time.getMillis() / 1000L).getValue());
      this.analytics.logEvent(this.textPosition1(2131951824), bundle);
   }

   @Override
   public final void logLongFlag(long value, boolean flag) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", value);
      // When flag is false the key is left out of the bundle altogether rather than set to 0.
      if (flag) {
         bundle.putLong(this.textPosition1(2131953021), 1L);
      }
      // Looks up the raw value, with no division, in audioSizeBuckets. As with the other direct
      // lookups, a value above the largest key throws NullPointerException.
      bundle.putString(this.textPosition1(2131952370), (String) LoggingBuckets.audioSizeBuckets.ceilingEntry(value).getValue());
      this.analytics.logEvent(this.textPosition1(2131953530), bundle);
   }

   @Override
   public final void logElapsedSeconds(Duration time) {
      Bundle bundle = new Bundle();
      // Negative durations are clamped to 0 before bucketing, so -3000 ms logs as 0. textPosition2
      // then gives a label even above the top key.
      long seconds = Math.max(0L, time.getMillis() / 1000L);
      bundle.putLong("value", seconds);
      bundle.putString(this.textPosition1(2131953512), textPosition2(seconds));
      this.analytics.logEvent(this.textPosition1(2131951825), bundle);
   }

   @Override
   public final void logStop() {
      Bundle bundle = new Bundle();
      // The value is always 1, so each call counts as one occurrence.
      bundle.putLong("value", 1L);
      this.analytics.logEvent(this.textPosition1(2131953541), bundle);
   }

   @Override
   public final void setRecordingEnabled(boolean enabled) {
      Bundle bundle = new Bundle();
      // The ternary reads in reverse: enabled true picks the second id and false picks the first.
      // The parameter is a presence flag set to 1 under one of two keys. setHoldButtonEnabled,
      // setSoundLabelsEnabled, setVibrationEnabled, setOffline and setMuted use the same pair, and
      // logSettingsFlags resolves it as text.
      bundle.putLong(this.textPosition1(true != enabled ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953521);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void setHoldButtonEnabled(boolean enabled) {
      Bundle bundle = new Bundle();
      // Same on and off key pair and order as setRecordingEnabled; only the event name differs.
      bundle.putLong(this.textPosition1(true != enabled ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953523);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logDeviceName(String tag) {
      Bundle bundle = new Bundle();
      bundle.putString("character", tag);
      this.analytics.logEvent(this.textPosition1(2131953547), bundle);
   }

   @Override
   public final void setSoundLabelsEnabled(boolean enabled) {
      Bundle bundle = new Bundle();
      // Same key pair as setRecordingEnabled; true picks the second id.
      bundle.putLong(this.textPosition1(true != enabled ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953548);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void setVibrationEnabled(boolean enabled) {
      Bundle bundle = new Bundle();
      // Same key pair as setRecordingEnabled; true picks the second id.
      bundle.putLong(this.textPosition1(true != enabled ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953550);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void setUserProperty(String name, String value) {
      // Sets a user property directly, with no bundle and no resource lookup; name and value pass
      // through unchanged.
      this.analytics.setUserProperty(name, value);
   }

   @Override
   public final void logScreenLayout(int clickEvent) {
      Bundle bundle = new Bundle();
      String eventName;
      // Maps an integer click code to its constant name, which is logged under "character". Codes
      // 2, 15, 58, 76 and any value outside 1 to 86 have no case. For example, 7 logs
      // "BANNER_SWITCH_MIC" and 15 logs "null".
      switch (clickEvent) {
         case 1:
            eventName = "UNSPECIFIED_CLICK_EVENT";
            break;
         case 3:
            eventName = "BANNER_TRANSCRIPTION_HISTORY_ENABLED";
            break;
         case 4:
            eventName = "BANNER_NETWORK_SETTINGS";
            break;
         case 5:
            eventName = "BANNER_TRANSCRIPTION_HISTORY_DISABLED";
            break;
         case 6:
            eventName = "BANNER_TRANSCRIPTION_HISTORY_LEARN_MORE";
            break;
         case 7:
            eventName = "BANNER_SWITCH_MIC";
            break;
         case 8:
            eventName = "BANNER_DOWNLOAD_OFFLINE_SETUP";
            break;
         case 9:
            eventName = "BANNER_DOWNLOAD_OFFLINE_DISMISS";
            break;
         case 10:
            eventName = "BANNER_OFFLINE_NUDGE_TURN_ON";
            break;
         case 11:
            eventName = "BANNER_OFFLINE_NUDGE_DISMISS";
            break;
         case 12:
            eventName = "BOTTOM_APP_BAR_SETTINGS";
            break;
         case 13:
            eventName = "BOTTOM_APP_BAR_TYPE_BACK";
            break;
         case 14:
            eventName = "BOTTOM_APP_BAR_HOLD_BUTTON";
            break;
         case 16:
            eventName = "LOUDNESS_INDICATOR_TOOLTIP";
            break;
         case 17:
            eventName = "JUMP_TO_END_BUTTON";
            break;
         case 18:
            eventName = "OFFLINE_SETTINGS_PRIMARY_LANGUAGE";
            break;
         case 19:
            eventName = "OFFLINE_SETTINGS_SECONDARY_LANGUAGE";
            break;
         case 20:
            eventName = "OFFLINE_SETTINGS_TOGGLE_BUTTON";
            break;
         case 21:
            eventName = "PROMOTION_ADD_APP_ICON_ALLOW";
            break;
         case 22:
            eventName = "PROMOTION_ADD_APP_ICON_DENY";
            break;
         case 23:
            eventName = "PROMOTION_TURN_ON_SHORTCUT_DISMISS";
            break;
         case 24:
            eventName = "PROMOTION_TURN_ON_SHORTCUT_LEARN_MORE";
            break;
         case 25:
            eventName = "QUICK_SETTINGS_SEARCH";
            break;
         case 26:
            eventName = "QUICK_SETTINGS_TRANSCRIPTION_HISTORY";
            break;
         case 27:
            eventName = "QUICK_SETTINGS_OPEN_SOUND_NOTIFICATIONS";
            break;
         case 28:
            eventName = "QUICK_SETTINGS_BROADCAST";
            break;
         case 29:
            eventName = "QUICK_SETTINGS_MORE_SETTINGS";
            break;
         case 30:
            eventName = "SETTINGS_TEXT_SIZE";
            break;
         case 31:
            eventName = "SETTINGS_THEME_OPTIONS";
            break;
         case 32:
            eventName = "SETTINGS_SHOW_APP_ICON";
            break;
         case 33:
            eventName = "SETTINGS_MICROPHONE";
            break;
         case 34:
            eventName = "SETTINGS_PRIMARY_LANGUAGE";
            break;
         case 35:
            eventName = "SETTINGS_SECONDARY_LANGUAGE";
            break;
         case 36:
            eventName = "SETTINGS_TRANSCRIBE_OFFLINE";
            break;
         case 37:
            eventName = "SETTINGS_CUSTOM_WORDS";
            break;
         case 38:
            eventName = "SETTINGS_TRANSCRIPTION_HISTORY";
            break;
         case 39:
            eventName = "SETTINGS_DELETE_HISTORY";
            break;
         case 40:
            eventName = "SETTINGS_CUSTOM_NAMES";
            break;
         case 41:
            eventName = "SETTINGS_VIBRATE_WHEN_SPEECH_RESUMES";
            break;
         case 42:
            eventName = "SETTINGS_SHOW_SOUND_LABELS";
            break;
         case 43:
            eventName = "SETTINGS_CONTACT_US";
            break;
         case 44:
            eventName = "SETTINGS_SEND_FEEDBACK";
            break;
         case 45:
            eventName = "SETTINGS_OPEN_SOURCE_LICENSES";
            break;
         case 46:
            eventName = "SETTINGS_HIDE_PROFANITY";
            break;
         case 47:
            eventName = "SETTINGS_SHOW_HOLD_BUTTON";
            break;
         case 48:
            eventName = "SETTINGS_COMPRESS_AUDIO";
            break;
         case 49:
            eventName = "SETTINGS_STABLE_TEXT";
            break;
         case 50:
            eventName = "SETTINGS_STABLE_TEXT_STRATEGY";
            break;
         case 51:
            eventName = "SETTINGS_STABLE_TEXT_STRATEGY_ACCURATE";
            break;
         case 52:
            eventName = "SETTINGS_STABLE_TEXT_STRATEGY_BALANCED";
            break;
         case 53:
            eventName = "SETTINGS_STABLE_TEXT_STRATEGY_STABLE";
            break;
         case 54:
            eventName = "SETTINGS_SMART_SEGMENT";
            break;
         case 55:
            eventName = "SETTINGS_BRAILLE_MODE";
            break;
         case 56:
            eventName = "SETTINGS_ENABLE_SPEAKER_DIARIZATION";
            break;
         case 57:
            eventName = "SETTINGS_HELP";
            break;
         case 59:
            eventName = "TYPE_BACK_SHOW_OUTSIDE_SCREEN_TEXT";
            break;
         case 60:
            eventName = "TYPE_BACK_HIDE_OUTSIDE_SCREEN_TEXT";
            break;
         case 61:
            eventName = "TILE_LAUNCH_SCRIBE_MAIN_PAGE";
            break;
         case 62:
            eventName = "TILE_LAUNCH_SCRIBE_SETTINGS";
            break;
         case 63:
            eventName = "TILE_LAUNCH_DOLPHIN_MAIN_PAGE";
            break;
         case 64:
            eventName = "TILE_LAUNCH_DOLPHIN_SETTINGS";
            break;
         case 65:
            eventName = "TTS_SPEAK";
            break;
         case 66:
            eventName = "TTS_STOP";
            break;
         case 67:
            eventName = "TTS_STOP_TYPE_BACK_DISMISSED";
            break;
         case 68:
            eventName = "TTS_STOP_ACTIVITY_PAUSED";
            break;
         case 69:
            eventName = "DUAL_DISPLAY_ONBOARDING_CONTINUE";
            break;
         case 70:
            eventName = "DUAL_DISPLAY_ONBOARDING_DISMISS";
            break;
         case 71:
            eventName = "TYPE_BACK_DUAL_SCREEN_ACTIVE_LONG_PRESS";
            break;
         case 72:
            eventName = "TYPE_BACK_DUAL_SCREEN_INACTIVE_LONG_PRESS";
            break;
         case 73:
            eventName = "TYPE_BACK_SHOW_OUTSIDE_SCREEN_TEXT_LONG_PRESS";
            break;
         case 74:
            eventName = "TYPE_BACK_HIDE_OUTSIDE_SCREEN_TEXT_LONG_PRESS";
            break;
         case 75:
            eventName = "TYPE_BACK_TTS_LONG_PRESS";
            break;
         case 77:
            eventName = "DUAL_DISPLAY_FONT_SIZE_LONG_PRESS";
            break;
         case 78:
            eventName = "QUICK_SETTINGS_EXPORT_ALL_TRANSCRIPTION";
            break;
         case 79:
            eventName = "BOTTOM_APP_BAR_SIGNBOARD";
            break;
         case 80:
            eventName = "TYPE_BACK_CLOSE";
            break;
         case 81:
            eventName = "TYPE_BACK_SEND_TO_CONVO_LONG_PRESS";
            break;
         case 82:
            eventName = "QUICK_SETTINGS_LANGUAGE_BUTTON";
            break;
         case 83:
            eventName = "TEXT_SELECTION_TRANSLATE";
            break;
         case 84:
            eventName = "LARGE_CARD_ENTER";
            break;
         case 85:
            eventName = "TYPE_BACK_USE_PHRASE";
            break;
         case 86:
            eventName = "TYPE_BACK_SAVE_PHRASE";
            break;
         default:
            // This is the four-letter text "null", not a Java null, so unmapped codes still
            // produce a string parameter.
            eventName = "null";
            break;
      }

      bundle.putString("character", eventName);
      String logName = this.textPosition1(2131952995);
      this.analytics.logEvent(logName, bundle);
   }

   @Override
   public final void logPairCount(String prefix, int index, int source) {
      Bundle bundle = new Bundle();
      // Joins the two parts with an underscore, so prefix "a" and index 3 give "a_3". A null
      // prefix becomes the text "null" through string concatenation.
      bundle.putString("character", prefix + "_" + index);
      // Nested ternary: 2 gives BANNER_SETUP_BUTTON, 3 gives SETTINGS_SETUP_BUTTON, 4 gives
      // OFFLINE_SETTINGS_ICON, and any other value, including 1 or 0, gives LANGUAGE_LIST_ICON.
      bundle.putString(this.textPosition1(2131952173),
            source != 2 ? source != 3 ? source != 4 ? "LANGUAGE_LIST_ICON" : "OFFLINE_SETTINGS_ICON" : "SETTINGS_SETUP_BUTTON"
            : "BANNER_SETUP_BUTTON");
      this.analytics.logEvent(this.textPosition1(2131953533), bundle);
   }

   @Override
   public final void logDualScreenEnabled(int policy) {
      Bundle bundle = new Bundle();
      // The policy code's name comes from AppUtils.getCacheEvictionName and is logged as it
      // stands.
      bundle.putString("character", AppUtils.getCacheEvictionName(policy));
      this.analytics.logEvent(this.textPosition1(2131952188), bundle);
   }

   @Override
   public final void logDisplayOrientation(int source) {
      Bundle bundle = new Bundle();
      // 2 gives ...NUDGE_AUTO_ENABLED, 3 gives ...NUDGE_CUSTOM_WORDS_EXISTED, 4 gives
      // REQUEST_DOWNLOADING_LANGUAGE_PACK, and every other value gives
      // OFFLINE_SETTINGS_TOGGLE_BUTTON.
      bundle.putString("character",
            source != 2
            ? source != 3 ? source != 4 ? "OFFLINE_SETTINGS_TOGGLE_BUTTON" : "REQUEST_DOWNLOADING_LANGUAGE_PACK"
            : "OFFLINE_TRANSCRIPTION_NUDGE_CUSTOM_WORDS_EXISTED" : "OFFLINE_TRANSCRIPTION_NUDGE_AUTO_ENABLED");
      this.analytics.logEvent(this.textPosition1(2131952200), bundle);
   }

   @Override
   public final void logCoverScreenState(int orientation) {
      Bundle bundle = new Bundle();
      // Only 2 gives the horizontal label; every other value, including 1 and 0, gives vertical.
      bundle.putString("character", orientation != 2 ? "FOLDABLE_ORIENTATION_VERTICAL" : "FOLDABLE_ORIENTATION_HORIZONTAL");
      this.analytics.logEvent(this.textPosition1(2131952282), bundle);
   }

   @Override
   public final void logDurationForIndex(int index, Duration duration) {
      Bundle bundle = new Bundle();
      // The same name from AppUtils.getMicrophoneTypeName is used twice: as the "character" value,
      // and on the next line as the key of the seconds count. Each index therefore writes its
      // seconds under its own key.
      bundle.putString("character", AppUtils.getMicrophoneTypeName(index));
      // Truncating seconds with no clamp, so 2500 ms logs 2 and a negative duration logs a
      // negative count.
      long seconds = duration.getMillis() / 1000L;
      bundle.putLong(AppUtils.getMicrophoneTypeName(index), seconds);
      this.analytics.logEvent(this.textPosition1(2131952621), bundle);
   }

   @Override
   public final void logNamedIndex(int errorType, String stacktrace) {
      // Keeps at most the first 100 characters. Math.min stops substring from going past the end,
      // so a 40-character string is kept whole and a 250-character one becomes characters 0 to 99.
      // A null stacktrace throws NullPointerException here.
      String truncated = stacktrace.substring(0, Math.min(100, stacktrace.length()));
      Bundle bundle = new Bundle();
      String errorKey = this.textPosition1(2131951664);
      String errorName;
      // Maps the integer error type to a constant name. Types 1 and 21, and anything outside 2 to
      // 46, have no case and fall to the "null" text.
      switch (errorType) {
         case 2:
            errorName = "UNSPECIFIED_ASR_ERROR_TYPE";
            break;
         case 3:
            errorName = "SODA_ERROR_NETWORK_TIMEOUT";
            break;
         case 4:
            errorName = "SODA_ERROR_NETWORK";
            break;
         case 5:
            errorName = "SODA_ERROR_AUDIO";
            break;
         case 6:
            errorName = "SODA_ERROR_SERVER";
            break;
         case 7:
            errorName = "SODA_ERROR_CLIENT";
            break;
         case 8:
            errorName = "SODA_ERROR_SPEECH_TIMEOUT";
            break;
         case 9:
            errorName = "SODA_ERROR_NO_MATCH";
            break;
         case 10:
            errorName = "SODA_ERROR_RECOGNIZER_BUSY";
            break;
         case 11:
            errorName = "SODA_ERROR_INSUFFICIENT_PERMISSIONS";
            break;
         case 12:
            errorName = "SODA_ERROR_TOO_MANY_REQUESTS";
            break;
         case 13:
            errorName = "SODA_ERROR_SERVER_DISCONNECTED";
            break;
         case 14:
            errorName = "SODA_ERROR_LANGUAGE_NOT_SUPPORTED";
            break;
         case 15:
            errorName = "SODA_ERROR_LANGUAGE_UNAVAILABLE";
            break;
         case 16:
            errorName = "SODA_ERROR_CANNOT_CHECK_SUPPORT";
            break;
         case 17:
            errorName = "SODA_ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS";
            break;
         case 18:
            errorName = "SESSION_SWITCHING_EXCEPTION";
            break;
         case 19:
            errorName = "AUDIO_RECORD_INIT_FAILED";
            break;
         case 20:
            errorName = "AUDIO_RECORD_SILENCED";
            break;
         case 22:
            errorName = "GRPC_SPATULA_AUTH_EXCEPTION";
            break;
         case 23:
            errorName = "GRPC_UNAVAILABLE_CURRENTLY";
            break;
         case 24:
            errorName = "GRPC_UNAVAILABLE_UNKNOWN_HOST_EXCEPTION";
            break;
         case 25:
            errorName = "GRPC_UNAVAILABLE_EOF_OR_IO_EXCEPTION";
            break;
         case 26:
            errorName = "GRPC_UNAVAILABLE_FAILED_TRYING_TO_CONNECT";
            break;
         case 27:
            errorName = "GRPC_UNAVAILABLE_RESPONSE_NOT_SUCCESSFUL";
            break;
         case 28:
            errorName = "GRPC_UNAVAILABLE_SUB_CHANNEL_SHUTDOWN";
            break;
         case 29:
            errorName = "GRPC_UNAVAILABLE_HTTP_2_ERROR";
            break;
         case 30:
            errorName = "GRPC_INTERNAL_ERROR";
            break;
         case 31:
            errorName = "GRPC_INTERNAL_ERROR_RST_STREAM";
            break;
         case 32:
            errorName = "GRPC_OUT_OF_RANGE_EXCEEDED_MAXIMUM_ALLOWED_DURATION";
            break;
         case 33:
            errorName = "GRPC_OUT_OF_RANGE_AUDIO_TIMEOUT_ERROR";
            break;
         case 34:
            errorName = "GRPC_INVALID_ARGUMENT_FROM_REQUEST";
            break;
         case 35:
            errorName = "GRPC_INVALID_ARGUMENT_FROM_APPLICATION_CREDENTIAL";
            break;
         case 36:
            errorName = "GRPC_UNAVAILABLE_UNABLE_TO_RESOLVE_HOST";
            break;
         case 37:
            errorName = "GRPC_PERMISSION_DENIED_BY_FIRST_PARTY_ONLY_ALLOWLIST";
            break;
         case 38:
            errorName = "GRPC_ERROR_TYPE_INVALID_REQUEST";
            break;
         case 39:
            errorName = "GRPC_ERROR_TYPE_NO_SPEECH_DETECTED";
            break;
         case 40:
            errorName = "GRPC_ERROR_TYPE_NETWORK";
            break;
         case 41:
            errorName = "GRPC_ERROR_TYPE_INSUFFICIENT_PERMISSION";
            break;
         case 42:
            errorName = "GRPC_ERROR_TYPE_MIC_BUSY";
            break;
         case 43:
            errorName = "GRPC_ERROR_TYPE_AUDIO_BUFFER_OVERFLOW";
            break;
         case 44:
            errorName = "GRPC_ERROR_TYPE_SODA";
            break;
         case 45:
            errorName = "GRPC_ERROR_TYPE_RECOGNIZER_BUSY";
            break;
         case 46:
            errorName = "GRPC_ERROR_TYPE_CANCELLED";
            break;
         default:
            errorName = "null";
            break;
      }

      // The error name goes under a resource key, and the shortened trace goes under "character".
      bundle.putString(errorKey, errorName);
      bundle.putString("character", truncated);
      this.analytics.logEvent(this.textPosition1(2131953536), bundle);
   }

   @Override
   public final void logAppIndex(int bannerMessage) {
      Bundle bundle = new Bundle();
      String messageName;
      // Maps a banner message code to its constant name. Code 14, and any value outside 1 to 17,
      // logs the text "null".
      switch (bannerMessage) {
         case 1:
            messageName = "UNSPECIFIED_BANNER_MESSAGE";
            break;
         case 2:
            messageName = "BANNER_MESSAGE_MIC_IS_OCCUPIED";
            break;
         case 3:
            messageName = "BANNER_MESSAGE_LANGUAGE_PACK_DOWNLOADED_WITHOUT_NETWORK";
            break;
         case 4:
            messageName = "BANNER_MESSAGE_LANGUAGE_PACK_UNAVAILABLE_AND_SOUND_EVENTS_ON_WITHOUT_NETWORK";
            break;
         case 5:
            messageName = "BANNER_MESSAGE_LANGUAGE_PACK_UNAVAILABLE_AND_SOUND_EVENTS_OFF_WITHOUT_NETWORK";
            break;
         case 6:
            messageName = "BANNER_MESSAGE_OFFLINE_TRANSCRIPTION_FIRST_TIME_REQUIRED_SETUP_WITH_NETWORK";
            break;
         case 7:
            messageName = "BANNER_MESSAGE_OFFLINE_TRANSCRIPTION_REQUIRED_SETUP_WITH_NETWORK";
            break;
         case 8:
            messageName = "BANNER_MESSAGE_OFFLINE_TRANSCRIPTION_NUDGE_AUTO_ENABLED";
            break;
         case 9:
            messageName = "BANNER_MESSAGE_OFFLINE_TRANSCRIPTION_NUDGE_HAS_CUSTOM_WORDS";
            break;
         case 10:
            messageName = "BANNER_MESSAGE_CANNOT_REACH_SERVER";
            break;
         case 11:
            messageName = "BANNER_MESSAGE_TRANSCRIPTION_HISTORY_ENABLED";
            break;
         case 12:
            messageName = "BANNER_MESSAGE_TRANSCRIPTION_HISTORY_DISABLED";
            break;
         case 13:
            messageName = "BANNER_MESSAGE_MIC_SWITCHED";
            break;
         case 15:
            messageName = "BANNER_MESSAGE_ADDING_ACCESSIBILITY_SHORTCUT";
            break;
         case 16:
            messageName = "BANNER_MESSAGE_OFFLINE_TRANSCRIPTION_SILENT_DOWNLOAD_COMPLETED";
            break;
         case 17:
            messageName = "BANNER_MESSAGE_MIC_TOGGLE_OFF";
            break;
         default:
            messageName = "null";
            break;
      }

      bundle.putString("character", messageName);
      this.analytics.logEvent(this.textPosition1(2131951671), bundle);
   }

   @Override
   public final void logEvent(String message, String messagePrefix) {
      Bundle bundle = new Bundle();
      bundle.putString("character", message);
      // TextUtils.isEmpty is true for both null and "". In that case the combined parameter is
      // just the message; otherwise it is whatever TableInfoFormatter.concat builds from the
      // prefix, the message and "_".
      bundle.putString(this.textPosition1(2131953522), !TextUtils.isEmpty(messagePrefix) ? TableInfoFormatter.concat(messagePrefix, message, "_") : message);
      this.analytics.logEvent(this.textPosition1(2131953543), bundle);
   }

   @Override
   public final void logSessionSummary(Duration duration, int trigger, int stableCount, int unstableCount, Duration stableDuration, Duration unstableDuration) {
      Bundle bundle = new Bundle();
      // Seconds are truncated and then bucketed with no fallback. A duration above the largest
      // audioDurationBuckets key throws before the event is sent.
      bundle.putLong("value", duration.getMillis() / 1000L);
      bundle.putString(this.textPosition1(2131953512), (String) LoggingBuckets.audioDurationBuckets.ceilingEntry(duration.getMillis() / 1000L).getValue());
      // Only 2 gives the signboard-button label; every other trigger gives the type-back button
      // label.
      bundle.putString(this.textPosition1(2131953063),
            trigger != 2 ? "SIGNBOARD_USAGE_TRIGGER_TYPEBACK_BUTTON" : "SIGNBOARD_USAGE_TRIGGER_SIGNBOARD_BUTTON");
      bundle.putInt(this.textPosition1(2131953506), stableCount);
      bundle.putInt(this.textPosition1(2131953065), unstableCount);
      // Both durations are truncated to whole seconds, so a 999 ms duration logs 0.
      bundle.putLong(this.textPosition1(2131952552), stableDuration.getMillis() / 1000L);
      bundle.putLong(this.textPosition1(2131952365), unstableDuration.getMillis() / 1000L);
      String eventName = this.textPosition1(2131953064);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logFeatureFlag(String featureName, boolean onDevice, int asrType) {
      Bundle bundle = new Bundle();
      bundle.putString("character", featureName);
      // onDevice is stored as a real boolean, and the ASR type code is stored by its name from
      // AppUtils.getAsrTypeName.
      bundle.putBoolean(this.textPosition1(2131952363), onDevice);
      bundle.putString(this.textPosition1(2131951665), AppUtils.getAsrTypeName(asrType));
      this.analytics.logEvent(this.textPosition1(2131952999), bundle);
   }

   @Override
   public final void logFeatureState(String featureName, boolean onDevice, int asrType) {
      Bundle bundle = new Bundle();
      bundle.putString("character", featureName);
      bundle.putBoolean(this.textPosition1(2131952363), onDevice);
      bundle.putString(this.textPosition1(2131951665), AppUtils.getAsrTypeName(asrType));
      // The bundle is the same as in logFeatureFlag; only the event name resource differs.
      this.analytics.logEvent(this.textPosition1(2131953001), bundle);
   }

   @Override
   public final void logRetryCount(int change) {
      Bundle bundle = new Bundle();
      // Only 3 gives CHANGE_TO_UNSTABLE; every other value gives CHANGE_TO_UNAVAILABLE.
      bundle.putString("character", change != 3 ? "CHANGE_TO_UNAVAILABLE" : "CHANGE_TO_UNSTABLE");
      this.analytics.logEvent(this.textPosition1(2131953275), bundle);
   }

   @Override
   public final void logScoreRatio(float ratio, int scaleType, int display) {
      Bundle bundle = new Bundle();
      // 2 gives SLIDER, 3 gives PINCH_SCALE, and any other value gives QUICK_SCALE. With display
      // name D and scaleType 3, "character" becomes "D_PINCH_SCALE".
      String scaleName = scaleType != 2 ? scaleType != 3 ? "QUICK_SCALE" : "PINCH_SCALE" : "SLIDER";
      bundle.putString("character", AppUtils.getDisplayName(display) + "_" + scaleName);
      bundle.putFloat("value", ratio);
      String eventName = this.textPosition1(2131953449);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logErrorCode(int modelType) {
      Bundle bundle = new Bundle();
      // The label and the flag key use different tests. The label checks modelType == 2, while the
      // flag branch checks modelType - 1 != 2, that is modelType != 3. So 2 gives LEGACY with the
      // first flag key, 3 gives VOICE_DM with the second key, and any other value gives VOICE_DM
      // with the first key.
      bundle.putString("character", modelType != 2 ? "TTS_MODEL_TYPE_VOICE_DM" : "TTS_MODEL_TYPE_LEGACY");
      if (modelType - 1 != 2) {
         bundle.putLong(this.textPosition1(2131952735), 1L);
      } else {
         bundle.putLong(this.textPosition1(2131952751), 1L);
      }
      this.analytics.logEvent(this.textPosition1(2131953472), bundle);
   }

   @Override
   public final void logTimedEvent(Duration duration, int trigger, int voiceActor, int stuckLevel, String model) {
      Bundle bundle = new Bundle();
      // Negative durations are clamped to 0, and textPosition2 gives a label even past the top
      // key, so this path does not throw on out-of-range durations.
      long seconds = Math.max(0L, duration.getMillis() / 1000L);
      bundle.putLong("value", seconds);
      bundle.putString(this.textPosition1(2131953512), textPosition2(seconds));
      // Only 2 counts as a manual trigger; every other value is logged as automatic.
      String triggerName = trigger != 2 ? "TTS_PLAYBACK_TRIGGER_AUTO" : "TTS_PLAYBACK_TRIGGER_MANUAL";
      bundle.putString(this.textPosition1(2131953474), triggerName);
      bundle.putInt(this.textPosition1(2131951740), voiceActor);
      bundle.putInt(this.textPosition1(2131953575), stuckLevel);
      // The model string is stored as given. A null is put into the bundle as a null value.
      bundle.putString(this.textPosition1(2131953470), model);
      String eventName = this.textPosition1(2131953475);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logPreference(int layout) {
      Bundle bundle = new Bundle();
      // Only 2 gives VERTICAL; every other value gives TWO_PANE.
      bundle.putString("character", layout != 2 ? "TWO_PANE" : "VERTICAL");
      this.analytics.logEvent(this.textPosition1(2131953504), bundle);
   }

   @Override
   public final void logIndexedValue(int orientation, float percentile) {
      Bundle bundle = new Bundle();
      // Percentile bucket: 1 below 50, then 50-75, 75-90, 90-99 and 99 or above.
      int bucket;
      // Each range includes its lower bound and excludes its upper bound, so 75.0 gives 3 and 99.0
      // gives 5. NaN fails every comparison and lands in bucket 1, the same as 49.9 or a negative
      // value.
      if (percentile >= 50.0F && percentile < 75.0F) {
         bucket = 2;
      } else if (percentile >= 75.0F && percentile < 90.0F) {
         bucket = 3;
      } else if (percentile >= 90.0F && percentile < 99.0F) {
         bucket = 4;
      } else if (percentile >= 99.0F) {
         bucket = 5;
      } else {
         bucket = 1;
      }
      bundle.putString("character", orientation != 2 ? "PORTRAIT" : "LANDSCAPE");
      // orientation - 1 != 1 is the same as orientation != 2. So orientation 2, which is labelled
      // LANDSCAPE, takes the else branch, and every other value takes this one. Both branches
      // write the same loudness bucket under the same key; only the flag key differs.
      if (orientation - 1 != 1) {
         bundle.putLong(this.textPosition1(2131952744), 1L);
         bundle.putString(this.textPosition1(2131952734), AppUtils.getLoudnessBucketName(bucket));
      } else {
         bundle.putLong(this.textPosition1(2131952743), 1L);
         bundle.putString(this.textPosition1(2131952734), AppUtils.getLoudnessBucketName(bucket));
      }
      this.analytics.logEvent(this.textPosition1(2131953545), bundle);
   }

   @Override
   public final void logRateAndCount(float value, int display) {
      Bundle bundle = new Bundle();
      bundle.putString("character", AppUtils.getDisplayName(display));
      bundle.putFloat("value", value);
      this.analytics.logEvent(this.textPosition1(2131953524), bundle);
   }

   @Override
   public final void logSpeechMode(int mode) {
      Bundle bundle = new Bundle();
      // mode - 1 != 1 is the same as mode != 2. Only mode 2 sets the second flag key, and every
      // other mode sets the first.
      if (mode - 1 != 1) {
         bundle.putLong(this.textPosition1(2131952748), 1L);
      } else {
         bundle.putLong(this.textPosition1(2131952749), 1L);
      }
      this.analytics.logEvent(this.textPosition1(2131953549), bundle);
   }

   @Override
   public final void logUnsupportedAction() {
   }

   @Override
   public final void logTripleTimes(Duration duration, Duration tensorflowDuration, Duration sodaDuration) {
      Bundle bundle = new Bundle();
      // The total duration is bucketed with no fallback, while the two component durations are
      // logged only as truncated seconds, with no bucket.
      bundle.putLong("value", duration.getMillis() / 1000L);
      bundle.putString(this.textPosition1(2131953512), (String) LoggingBuckets.audioDurationBuckets.ceilingEntry(duration.getMillis() / 1000L).getValue());
      bundle.putLong(this.textPosition1(2131952528), tensorflowDuration.getMillis() / 1000L);
      bundle.putLong(this.textPosition1(2131952514), sodaDuration.getMillis() / 1000L);
      // These five counters are written as the constant 0 whatever the arguments are.
      bundle.putInt(this.textPosition1(2131952770), 0);
      bundle.putInt(this.textPosition1(2131952529), 0);
      bundle.putInt(this.textPosition1(2131952530), 0);
      bundle.putInt(this.textPosition1(2131952515), 0);
      bundle.putInt(this.textPosition1(2131952208), 0);
      this.analytics.logEvent(this.textPosition1(2131953169), bundle);
   }

   @Override
   public final void logPairValues(int primaryCount, int secondaryCount) {
      Bundle bundle = new Bundle();
      // The sum is int arithmetic, so it wraps to a negative number if it passes
      // Integer.MAX_VALUE. Counts 3 and 4 give a total of 7.
      int total = primaryCount + secondaryCount;
      bundle.putLong(this.textPosition1(2131951687), total);
      String totalBucketKey = this.textPosition1(2131951689);
      NavigableMap buckets = LoggingBuckets.itemCountBuckets;
      // The total and each part are looked up in the same itemCountBuckets map. Any of them above
      // the largest key throws NullPointerException before the event is sent.
      bundle.putString(totalBucketKey, (String) buckets.ceilingEntry(total).getValue());
      // This key and the secondary count key below are the same resources that logSettings uses
      // for its two bias counts.
      bundle.putLong(this.textPosition1(2131951873), primaryCount);
      bundle.putString(this.textPosition1(2131951875), (String) buckets.ceilingEntry(primaryCount).getValue());
      bundle.putLong(this.textPosition1(2131951828), secondaryCount);
      bundle.putString(this.textPosition1(2131951830), (String) buckets.ceilingEntry(secondaryCount).getValue());
      this.analytics.logEvent(this.textPosition1(2131953525), bundle);
   }

   @Override
   public final void logFloatPair(float primaryRatio, float secondaryRatio) {
      Bundle bundle = new Bundle();
      // Negative ratios skip the lookup and log "NA". Zero and positive ratios are boxed as Float
      // and looked up with no fallback.
      String primaryBucket = primaryRatio < 0.0F ? "NA" : (String) LoggingBuckets.ratioBuckets.ceilingEntry(Float.valueOf(primaryRatio)).getValue();
      bundle.putString(this.textPosition1(2131951874), primaryBucket);
      // The same rule written in negated form: not below zero means look up the bucket, otherwise
      // log "NA".
      String secondaryBucket = !(secondaryRatio < 0.0F) ? (String) LoggingBuckets.ratioBuckets.ceilingEntry(Float.valueOf(secondaryRatio)).getValue() : "NA";
      bundle.putString(this.textPosition1(2131951829), secondaryBucket);
      this.analytics.logEvent(this.textPosition1(2131951688), bundle);
   }

   @Override
   public final void logLanguageCount(int count) {
      Bundle bundle = new Bundle();
      // The count is sent as its decimal text, so 3 becomes "3", not a number.
      bundle.putString("character", String.valueOf(count));
      this.analytics.logEvent(this.textPosition1(2131952615), bundle);
   }

   @Override
   public final void logLocale(String name) {
      Bundle bundle = new Bundle();
      bundle.putString("character", name);
      this.analytics.logEvent(this.textPosition1(2131952616), bundle);
   }

   @Override
   public final void logTimePair(Duration timeFromFirstAudioDataToConnected, Duration timeFromFirstAudioDataToEndOfStream) {
      Bundle bundle = new Bundle();
      // Each duration is logged twice, as truncated seconds under one key and as an
      // audioDurationBuckets label under another. Both lookups share the map and have no fallback.
      bundle.putLong(this.textPosition1(2131951756), timeFromFirstAudioDataToConnected.getMillis() / 1000L);
      String connectedBucketKey = this.textPosition1(2131951757);
      NavigableMap buckets = LoggingBuckets.audioDurationBuckets;
      bundle.putString(connectedBucketKey, (String) buckets.ceilingEntry(timeFromFirstAudioDataToConnected.getMillis() / 1000L).getValue());
      bundle.putLong(this.textPosition1(2131952719), timeFromFirstAudioDataToEndOfStream.getMillis() / 1000L);
      bundle.putString(this.textPosition1(2131952720), (String) buckets.ceilingEntry(timeFromFirstAudioDataToEndOfStream.getMillis() / 1000L).getValue());
      this.analytics.logEvent(this.textPosition1(2131953526), bundle);
   }

   @Override
   public final void logStartTimeOnly(Duration time) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", time.getMillis() / 1000L);
      // Same value and bucket pair as logStartTime, but sent under its own event name.
      bundle.putString(this.textPosition1(2131953512), (String) LoggingBuckets.audioDurationBuckets.ceilingEntry(time.getMillis() / 1000L).getValue());
      this.analytics.logEvent(this.textPosition1(2131953527), bundle);
   }

   @Override
   public final void logDurationOnly(Duration duration) {
      Bundle bundle = new Bundle();
      // Unlike the other duration methods, this one buckets raw milliseconds in latencyBuckets.
      // Only the label is sent, and no numeric value.
      bundle.putString("character", (String) LoggingBuckets.latencyBuckets.ceilingEntry(duration.getMillis()).getValue());
      this.analytics.logEvent(this.textPosition1(2131951823), bundle);
   }

   @Override
   public final void logTripleValues(int firstCount, int secondCount, int thirdCount) {
      Bundle bundle = new Bundle();
      // Each count is sent as a number, and the next three lines add a 0 or 1 indicator for it.
      bundle.putLong(this.textPosition1(2131953278), firstCount);
      bundle.putLong(this.textPosition1(2131953280), secondCount);
      bundle.putLong(this.textPosition1(2131953276), thirdCount);
      // Each indicator is 1 only for a strictly positive count; zero and negative counts give 0.
      // Counts 0, 5 and -2 give indicators 0, 1 and 0. The third ternary is written in reverse but
      // follows the same rule.
      bundle.putLong(this.textPosition1(2131953279), firstCount > 0 ? 1L : 0L);
      bundle.putLong(this.textPosition1(2131953281), secondCount > 0 ? 1L : 0L);
      bundle.putLong(this.textPosition1(2131953277), thirdCount <= 0 ? 0L : 1L);
      this.analytics.logEvent(this.textPosition1(2131953529), bundle);
   }

   @Override
   public final void logIntPair(int firstCount, int secondCount) {
      Bundle bundle = new Bundle();
      bundle.putLong(this.textPosition1(2131951754), firstCount);
      bundle.putLong(this.textPosition1(2131952715), secondCount);
      // Same rule as logTripleValues: 1 for a count above zero, otherwise 0, so -1 gives 0.
      bundle.putLong(this.textPosition1(2131951755), firstCount > 0 ? 1L : 0L);
      bundle.putLong(this.textPosition1(2131952716), secondCount <= 0 ? 0L : 1L);
      this.analytics.logEvent(this.textPosition1(2131953528), bundle);
   }

   @Override
   public final void logBooleanState(boolean state) {
      Bundle bundle = new Bundle();
      // Uses its own key pair, not the on and off pair used by the setters. true picks the second
      // id.
      bundle.putLong(this.textPosition1(true != state ? 2131952733 : 2131952750), 1L);
      String eventName = this.textPosition1(2131953542);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logTimestamp(Duration time) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", time.getMillis() / 1000L);
      // Seconds are bucketed in longDurationBuckets, not the audio duration map, with no fallback
      // for values above its largest key.
      bundle.putString(this.textPosition1(2131952195), (String) LoggingBuckets.longDurationBuckets.ceilingEntry(time.getMillis() / 1000L).getValue());
      this.analytics.logEvent(this.textPosition1(2131952196), bundle);
   }

   @Override
   public final void setDarkMode(boolean enabled) {
      Bundle bundle = new Bundle();
      // Here the chosen resource is resolved and sent as the "character" text rather than used as
      // a key. true picks the second id.
      bundle.putString("character", this.textPosition1(true != enabled ? 2131952736 : 2131952745));
      String eventName = this.textPosition1(2131952362);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logSpeechCount(int count) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", count);
      this.analytics.logEvent(this.textPosition1(2131953535), bundle);
   }

   @Override
   public final void logFourStrings(String asrType, String localeDisplay, String micDisplay, String lidTag) {
      Bundle bundle = new Bundle();
      bundle.putString(this.textPosition1(2131952973), asrType);
      bundle.putString(this.textPosition1(2131953017), localeDisplay);
      // When micDisplay is null or empty, the combined field falls back to asrType alone.
      // Otherwise TableInfoFormatter.concat joins micDisplay and asrType with "_". The locale
      // field on the next line follows the same pattern.
      bundle.putString(this.textPosition1(2131952974), !TextUtils.isEmpty(micDisplay) ? TableInfoFormatter.concat(micDisplay, asrType, "_") : asrType);
      bundle.putString(this.textPosition1(2131953019), !TextUtils.isEmpty(lidTag) ? TableInfoFormatter.concat(lidTag, localeDisplay, "_") : localeDisplay);
      this.analytics.logEvent(this.textPosition1(2131952538), bundle);
   }

   @Override
   public final void logSelection(int count) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", count);
      // The count is bucketed in countBuckets, and a count above its largest key throws before the
      // event is sent.
      bundle.putString(this.textPosition1(2131952558), (String) LoggingBuckets.countBuckets.ceilingEntry(count).getValue());
      this.analytics.logEvent(this.textPosition1(2131953544), bundle);
   }

   @Override
   public final void logPageIndex(int index) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", index);
      this.analytics.logEvent(this.textPosition1(2131953534), bundle);
   }

   @Override
   public final void setAutoStart(boolean autoStart) {
      Bundle bundle = new Bundle();
      // Sent as the text "true" or "false", not as a boolean parameter.
      bundle.putString("character", String.valueOf(autoStart));
      this.analytics.logEvent(this.textPosition1(2131952695), bundle);
   }

   @Override
   public final void logMessage(String messages) {
      Bundle bundle = new Bundle();
      bundle.putString("character", messages);
      this.analytics.logEvent(this.textPosition1(2131952717), bundle);
   }

   @Override
   public final void logSettingsFlags(boolean enabled, String setting, String settingValue, String field, String fieldValue) {
      Bundle bundle = new Bundle();
      // Each value part is joined to its name with "-" through TableInfoFormatter.concat, and is
      // left out when it is null or empty.
      String settingLabel = !TextUtils.isEmpty(settingValue) ? TableInfoFormatter.concat(settingValue, setting, "-") : setting;
      String fieldLabel = !TextUtils.isEmpty(fieldValue) ? TableInfoFormatter.concat(fieldValue, field, "-") : field;
      // The on and off pair that the setters use as keys is resolved here as text, then joined
      // with the two labels using "_". A null setting with an empty value becomes "null" in the
      // string.
      bundle.putString("character", this.textPosition1(true != enabled ? 2131952741 : 2131952742) + "_" + settingLabel + "_" + fieldLabel);
      this.analytics.logEvent(this.textPosition1(2131952718), bundle);
   }

   @Override
   public final void logScale(float scale) {
      Bundle bundle = new Bundle();
      bundle.putFloat("value", scale);
      this.analytics.logEvent(this.textPosition1(2131952759), bundle);
   }

   @Override
   public final void logVersion(int count) {
      Bundle bundle = new Bundle();
      bundle.putLong("value", count);
      // Uses smallCountBuckets, a different map from logSelection, with no fallback for counts
      // above its largest key.
      bundle.putString(this.textPosition1(2131953013), (String) LoggingBuckets.smallCountBuckets.ceilingEntry(count).getValue());
      this.analytics.logEvent(this.textPosition1(2131953546), bundle);
   }

   @Override
   public final void logName(String name) {
      Bundle bundle = new Bundle();
      bundle.putString("character", name);
      this.analytics.logEvent(this.textPosition1(2131953022), bundle);
   }

   @Override
   public final void setOffline(boolean offline) {
      Bundle bundle = new Bundle();
      // Same key pair as setRecordingEnabled; true picks the second id.
      bundle.putLong(this.textPosition1(true != offline ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953537);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void setMuted(boolean muted) {
      Bundle bundle = new Bundle();
      // Same key pair as setRecordingEnabled; true picks the second id.
      bundle.putLong(this.textPosition1(true != muted ? 2131952741 : 2131952742), 1L);
      String eventName = this.textPosition1(2131953538);
      this.analytics.logEvent(eventName, bundle);
   }

   @Override
   public final void logSettings(LoggedSettings settings) {
      Bundle bundle = new Bundle();
      // Copies the seven flags straight from the fields of the LoggedSettings instance. A null
      // settings argument throws NullPointerException on this first access.
      bundle.putBoolean(this.textPosition1(2131953046), settings.settingA);
      bundle.putBoolean(this.textPosition1(2131953048), settings.settingB);
      bundle.putBoolean(this.textPosition1(2131953043), settings.settingC);
      bundle.putBoolean(this.textPosition1(2131953459), settings.settingD);
      bundle.putBoolean(this.textPosition1(2131953570), settings.settingE);
      bundle.putBoolean(this.textPosition1(2131952721), settings.settingF);
      bundle.putBoolean(this.textPosition1(2131952369), settings.settingG);
      // The two bias counts go under the same key resources that logPairValues uses for its
      // primary and secondary counts.
      bundle.putLong(this.textPosition1(2131951873), settings.biasCountOne);
      bundle.putLong(this.textPosition1(2131951828), settings.biasCountTwo);
      this.analytics.logEvent(this.textPosition1(2131952997), bundle);
   }
}
