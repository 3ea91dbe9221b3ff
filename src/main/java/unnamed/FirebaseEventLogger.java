/*
 * Turns each FeedbackLogger call into one Firebase Analytics event, or into one user property,
 * with the arguments packed into a fresh Bundle. Event names and most parameter keys are string
 * resources read through getResourceString, so they resolve against the given Context. Most
 * methods put a single text value under the fixed key "character". Some values are first rendered
 * through UiEventCodes.DURATION_BUCKETS or AppUtils name lookups. No state is kept between calls
 * beyond the shared analytics instance and Context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import java.util.List;

public final class FirebaseEventLogger implements FeedbackLogger {

  /**
   * Obtained once in the constructor and reused by every log call.
   */
  private final FirebaseAnalytics analytics;

  private final Context context;

  public FirebaseEventLogger(Context context2) {
    // Assigned first because the next statement reads the field, not the parameter; swapping the
    // two would hand null to getInstance.
    context = context2;
    analytics = FirebaseAnalytics.getInstance(context);
  }

  private String getResourceString(int resId) {
    // Resolves event names and parameter keys; an id the Context cannot resolve makes getString
    // throw instead of logging.
    return context.getString(resId);
  }

  @Override
  public void logCharacter(int triggerEntryPoint) {
    Bundle bundle = new Bundle();
    // The entry point is sent as its decimal text, so 3 becomes "3".
    bundle.putString("character", String.valueOf(triggerEntryPoint));
    analytics.logEvent(getResourceString(2131951947), bundle);
  }

  @Override
  public void logIntPair(int index, int value) {
    Bundle bundle = new Bundle();
    // Each number is stored twice, as text and as an int, under four separate resource keys; index
    // 2 and value 7 give "2", 2, "7", 7.
    bundle.putString(getResourceString(2131952985), String.valueOf(index));
    bundle.putInt(getResourceString(2131952986), index);
    bundle.putString(getResourceString(2131952990), String.valueOf(value));
    bundle.putInt(getResourceString(2131952991), value);
    analytics.logEvent(getResourceString(2131953531), bundle);
  }

  @Override
  public void logDndState(boolean dndOn, boolean whitelisted) {
    Bundle bundle = new Bundle();
    // Joins two flags with a dash: dndOn true and whitelisted false give "DND_ON-NON_WHITELISTED".
    bundle.putString(
    "character",
    new StringBuilder(true != dndOn ? "DND_OFF" : "DND_ON")
        .append("-")
        .append(true != whitelisted ? "NON_WHITELISTED" : "WHITELISTED")
        .toString());
    analytics.logEvent(getResourceString(2131951986), bundle);
  }

  @Override
  public void logSoundToggle(String sound, boolean isEnabled) {
    Bundle bundle = new Bundle();
    // Label is the sound plus _ON or _OFF; a null sound is appended by StringBuilder as the text
    // "null".
    bundle.putString("character", new StringBuilder().append(sound).append("_").append(true != isEnabled ? "OFF" : "ON").toString());
    analytics.logEvent(getResourceString(2131952050), bundle);
  }

  @Override
  public void logSoundPreference(String sound, boolean isNotificationEnabled) {
    Bundle bundle = new Bundle();
    // Same text shape as logSoundToggle, but logged under a different event name so the two stay
    // apart.
    bundle.putString("character", new StringBuilder().append(sound).append("_").append(true != isNotificationEnabled ? "OFF" : "ON").toString());
    analytics.logEvent(getResourceString(2131952051), bundle);
  }

  @Override
  public void logDuration(Duration duration) {
    Bundle bundle = new Bundle();
    // Whole seconds go under "value"; the same count picks the bucket label below.
    bundle.putLong("value", duration.toSeconds());
    // ceilingEntry takes the smallest bound at or above the seconds: 3600 s lands on 7199 and
    // yields 1_TO_2_HOURS, and 299 s still yields LESS_THAN_5_MINUTES. The Long.MAX_VALUE bound
    // means an entry is always found.
    bundle.putString(getResourceString(2131953511),
                     (String) UiEventCodes.DURATION_BUCKETS.ceilingEntry(duration.toSeconds()).getValue());
    analytics.logEvent(getResourceString(2131952105), bundle);
  }

  @Override
  public void logNotificationFilters(String soundName, String policyLabel, List filters) {
    Bundle bundle = new Bundle();
    // Each element is cast to AlertType as it is read. The key depends only on the alert type, so
    // a repeated type overwrites its earlier Bundle entry.
    for (AlertType alertType : (List<AlertType>) filters) {
      // Ordinals follow declaration order: 0 NOTIFICATION, 1 VIBRATION, 2 STROBE_LIGHT, 3
      // SKIPPED_BY_DND. Reordering AlertType would send values under other keys.
      int ordinal = alertType.ordinal();
      String resourceString;
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            if (ordinal != 3) {
              // Reached only for an ordinal above 3, which would take a new AlertType constant.
              throw new RuntimeException(null, null);
            }
            resourceString = getResourceString(2131952738);
          } else {
            resourceString = getResourceString(2131952739);
          }
        } else {
          resourceString = getResourceString(2131952740);
        }
      } else {
        resourceString = getResourceString(2131952737);
      }
      // The value is a formatted resource filled with the sound name and the alert type's constant
      // name.
      bundle.putString(resourceString, context.getString(2131953559, soundName, alertType.name()));
    }
    // The policy label is added after the loop, so an empty filter list still logs the label on
    // its own.
    bundle.putString("character", policyLabel);
    analytics.logEvent(getResourceString(2131953532), bundle);
  }

  @Override
  public void logSoundDuration(String sound, Duration duration) {
    Bundle bundle = new Bundle();
    // Minutes are truncated: sound "s" with 150 seconds gives "s_2".
    bundle.putString("character", sound + "_" + duration.toMinutes());
    analytics.logEvent(getResourceString(2131952104), bundle);
  }

  @Override
  public void logOptionalString(String optionalString) {
    Bundle bundle = new Bundle();
    // TextUtils.isEmpty treats null and "" alike; both are logged as "NA".
    bundle.putString("character", true == TextUtils.isEmpty(optionalString) ? "NA" : optionalString);
    analytics.logEvent(getResourceString(2131952106), bundle);
  }

  @Override
  public void logString(String info) {
    Bundle bundle = new Bundle();
    bundle.putString("character", info);
    analytics.logEvent(getResourceString(2131952130), bundle);
  }

  @Override
  public void logSoundType(int soundType) {
    Bundle bundle = new Bundle();
    // The int becomes a name through AppUtils before logging.
    bundle.putString("character", AppUtils.getSettingsSourceName(soundType));
    analytics.logEvent(getResourceString(2131951994), bundle);
  }

  @Override
  public void logActivation(int entryPoint) {
    Bundle bundle = new Bundle();
    // Only entry point 1 counts as a demo; every other value, including 0 and negatives, logs
    // ACTIVATE.
    bundle.putString("character", entryPoint != 1 ? "ACTIVATE" : "TRY_A_DEMO");
    analytics.logEvent(getResourceString(2131952072), bundle);
  }

  @Override
  public void logStateChange(int state) {
    Bundle bundle = new Bundle();
    bundle.putString("character", AppUtils.getEntryPointName(state));
    analytics.logEvent(getResourceString(2131952073), bundle);
  }

  @Override
  public void logStateSetting(int state) {
    Bundle bundle = new Bundle();
    // Same name lookup as logStateChange, but sent under a different event name.
    bundle.putString("character", AppUtils.getEntryPointName(state));
    analytics.logEvent(getResourceString(2131952138), bundle);
  }

  @Override
  public void logUiEvent(int eventId) {
    Bundle bundle = new Bundle();
    // This initial label stays for any code outside 1 to 98, such as 0 or 99.
    String str = "TILE_DOLPHIN_SERVICE_NOT_READY";
    // Codes line up with UiEventCodes: getSettingsCode returns 25 for SETTINGS_SOUND_TYPES, and
    // its no-match result 1 becomes UNSPECIFIED_CLICK_EVENT.
    switch (eventId) {
    case 1:
      str = "UNSPECIFIED_CLICK_EVENT";
      break;
    case 2:
      str = "MAIN_DOLPHIN_SERVICE_ENABLE";
      break;
    case 3:
      str = "MAIN_DOLPHIN_SERVICE_DISABLE";
      break;
    case 4:
      str = "MAIN_SOUND_TYPES";
      break;
    case 5:
      str = "MAIN_MENU_TRY_DEMO";
      break;
    case 6:
      str = "MAIN_MENU_SEND_FEEDBACK";
      break;
    case 7:
      str = "MAIN_MENU_SETTINGS";
      break;
    case 8:
      str = "MAIN_LIST_PLAY_SOUND_BUTTON";
      break;
    case 9:
      str = "MAIN_LIST_STOP_SOUND_BUTTON";
      break;
    case 10:
      str = "MAIN_LIST_SAVE_BUTTON";
      break;
    case 11:
      str = "MAIN_LIST_SAVE_TOOLTIP_CANCEL_BUTTON";
      break;
    case 12:
      str = "FEEDBACK_DIALOG_PLAY_AUDIO_BUTTON";
      break;
    case 13:
      str = "FEEDBACK_DIALOG_STOP_AUDIO_BUTTON";
      break;
    case 14:
      str = "FEEDBACK_DIALOG_SOUND_INCORRECTLY_DETECTED_BUTTON";
      break;
    case 15:
      str = "FEEDBACK_DIALOG_SOUND_NOT_DETECTED_BUTTON";
      break;
    case 16:
      str = "FEEDBACK_DIALOG_GENERAL_FEEDBACK_BUTTON";
      break;
    case 17:
      str = "FEEDBACK_DIALOG_SEND_AUDIO_FEEDBACK_BUTTON_WITH_AUDIO";
      break;
    case 18:
      str = "FEEDBACK_DIALOG_SEND_AUDIO_FEEDBACK_BUTTON_WITHOUT_AUDIO";
      break;
    case 19:
      str = "FEEDBACK_DIALOG_SEND_AUDIO_CHECK_BOX_BUTTON_ON";
      break;
    case 20:
      str = "FEEDBACK_DIALOG_SEND_AUDIO_CHECK_BOX_BUTTON_OFF";
      break;
    case 21:
      str = "FEEDBACK_DIALOG_CANCEL_BUTTON";
      break;
    case 22:
      str = "NOTIFICATION_DOLPHIN_SERVICE_DISMISS_BUTTON";
      break;
    case 23:
      str = "NOTIFICATION_DOLPHIN_SERVICE_RESUME_BUTTON";
      break;
    case 24:
      str = "NOTIFICATION_DOLPHIN_SERVICE_PAUSE_BUTTON";
      break;
    // 25 to 69 are settings codes. Where a toggle exists they come in ON/OFF pairs, and these
    // match getSoundTypeCode's pairs.
    case 25:
      str = "SETTINGS_SOUND_TYPES";
      break;
    case 26:
      str = "SETTINGS_SOUND_TYPES_ALARM_ON";
      break;
    case 27:
      str = "SETTINGS_SOUND_TYPES_ALARM_OFF";
      break;
    case 28:
      str = "SETTINGS_SOUND_TYPES_SIREN_ON";
      break;
    case 29:
      str = "SETTINGS_SOUND_TYPES_SIREN_OFF";
      break;
    case 30:
      str = "SETTINGS_SOUND_TYPES_BABY_CRY_OR_INFANT_CRY_ON";
      break;
    case 31:
      str = "SETTINGS_SOUND_TYPES_BABY_CRY_OR_INFANT_CRY_OFF";
      break;
    case 32:
      str = "SETTINGS_SOUND_TYPES_TELEPHONE_ON";
      break;
    case 33:
      str = "SETTINGS_SOUND_TYPES_TELEPHONE_OFF";
      break;
    case 34:
      str = "SETTINGS_SOUND_TYPES_DOG_ON";
      break;
    case 35:
      str = "SETTINGS_SOUND_TYPES_DOG_OFF";
      break;
    case 36:
      str = "SETTINGS_SOUND_TYPES_WATER_ON";
      break;
    case 37:
      str = "SETTINGS_SOUND_TYPES_WATER_OFF";
      break;
    case 38:
      str = "SETTINGS_SOUND_TYPES_BEEP_OR_BLEEP_ON";
      break;
    case 39:
      str = "SETTINGS_SOUND_TYPES_BEEP_OR_BLEEP_OFF";
      break;
    case 40:
      str = "SETTINGS_SOUND_TYPES_KNOCK_ON";
      break;
    case 41:
      str = "SETTINGS_SOUND_TYPES_KNOCK_OFF";
      break;
    case 42:
      str = "SETTINGS_SOUND_TYPES_DOORBELL_ON";
      break;
    case 43:
      str = "SETTINGS_SOUND_TYPES_DOORBELL_OFF";
      break;
    case 44:
      str = "SETTINGS_NOTIFICATION_PREFERENCES";
      break;
    case 45:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_EMERGENCY_VIBRATE_ON";
      break;
    case 46:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_EMERGENCY_VIBRATE_OFF";
      break;
    case 47:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_EMERGENCY_FLASHING_LIGHT_ON";
      break;
    case 48:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_EMERGENCY_FLASHING_LIGHT_OFF";
      break;
    case 49:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_PRIORITY_VIBRATE_ON";
      break;
    case 50:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_PRIORITY_VIBRATE_OFF";
      break;
    case 51:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_PRIORITY_FLASHING_LIGHT_ON";
      break;
    case 52:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_PRIORITY_FLASHING_LIGHT_OFF";
      break;
    case 53:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_OTHERS_VIBRATE_ON";
      break;
    case 54:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_OTHERS_VIBRATE_OFF";
      break;
    case 55:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_OTHERS_FLASHING_LIGHT_ON";
      break;
    case 56:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_OTHERS_FLASHING_LIGHT_OFF";
      break;
    case 57:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_CUSTOM_SOUNDS_VIBRATE_ON";
      break;
    case 58:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_CUSTOM_SOUNDS_VIBRATE_OFF";
      break;
    case 59:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_CUSTOM_SOUNDS_FLASHING_LIGHT_ON";
      break;
    case 60:
      str = "SETTINGS_NOTIFICATION_PREFERENCES_CUSTOM_SOUNDS_FLASHING_LIGHT_OFF";
      break;
    case 61:
      str = "SETTINGS_CUSTOM_SOUNDS";
      break;
    case 62:
      str = "SETTINGS_CUSTOM_SOUNDS_DETECTION_MODE";
      break;
    case 63:
      str = "SETTINGS_THEME_OPTIONS";
      break;
    case 64:
      str = "SETTINGS_SHOW_APP_ICON_ON";
      break;
    case 65:
      str = "SETTINGS_SHOW_APP_ICON_OFF";
      break;
    case 66:
      str = "SETTINGS_TRY_DEMO";
      break;
    case 67:
      str = "SETTINGS_SEND_FEEDBACK";
      break;
    case 68:
      str = "SETTINGS_OPEN_LIVE_TRANSCRIBE";
      break;
    case 69:
      str = "SETTINGS_HELP";
      break;
    // 70 to 73 are custom-sound labelling actions; 74 to 96 are SUW_ codes, with sound type
    // toggles again in ON/OFF pairs.
    case 70:
      str = "CUSTOM_SOUNDS_SAVE_USER_RECORDING";
      break;
    case 71:
      str = "CUSTOM_SOUNDS_SAVE_DETECTED_SOUND";
      break;
    case 72:
      str = "CUSTOM_SOUNDS_REMOVE_LABEL_FROM_USER_RECORDING";
      break;
    case 73:
      str = "CUSTOM_SOUNDS_REMOVE_LABEL_FROM_DETECTED_SOUND";
      break;
    case 74:
      str = "SUW_BACK_BUTTON";
      break;
    case 75:
      str = "SUW_WELCOME_LEARN_MORE_BUTTON";
      break;
    case 76:
      str = "SUW_WELCOME_NEXT_BUTTON";
      break;
    case 77:
      str = "SUW_SOUND_TYPES_SKIP_BUTTON";
      break;
    case 78:
      str = "SUW_SOUND_TYPES_TURN_ON_BUTTON";
      break;
    case 79:
      str = "SUW_SOUND_TYPES_ALARM_ON";
      break;
    case 80:
      str = "SUW_SOUND_TYPES_ALARM_OFF";
      break;
    case 81:
      str = "SUW_SOUND_TYPES_SIREN_ON";
      break;
    case 82:
      str = "SUW_SOUND_TYPES_SIREN_OFF";
      break;
    case 83:
      str = "SUW_SOUND_TYPES_BABY_CRY_OR_INFANT_CRY_ON";
      break;
    case 84:
      str = "SUW_SOUND_TYPES_BABY_CRY_OR_INFANT_CRY_OFF";
      break;
    case 85:
      str = "SUW_SOUND_TYPES_TELEPHONE_ON";
      break;
    case 86:
      str = "SUW_SOUND_TYPES_TELEPHONE_OFF";
      break;
    case 87:
      str = "SUW_SOUND_TYPES_DOG_ON";
      break;
    case 88:
      str = "SUW_SOUND_TYPES_DOG_OFF";
      break;
    case 89:
      str = "SUW_SOUND_TYPES_WATER_ON";
      break;
    case 90:
      str = "SUW_SOUND_TYPES_WATER_OFF";
      break;
    case 91:
      str = "SUW_SOUND_TYPES_BEEP_OR_BLEEP_ON";
      break;
    case 92:
      str = "SUW_SOUND_TYPES_BEEP_OR_BLEEP_OFF";
      break;
    case 93:
      str = "SUW_SOUND_TYPES_KNOCK_ON";
      break;
    case 94:
      str = "SUW_SOUND_TYPES_KNOCK_OFF";
      break;
    case 95:
      str = "SUW_SOUND_TYPES_DOORBELL_ON";
      break;
    case 96:
      str = "SUW_SOUND_TYPES_DOORBELL_OFF";
      break;
    case 97:
      str = "TILE_DOLPHIN_SERVICE_ENABLE";
      break;
    case 98:
      str = "TILE_DOLPHIN_SERVICE_DISABLE";
      break;
    }
    // The label always goes under "character"; the event name is resolved last.
    bundle.putString("character", str);
    String str2 = getResourceString(2131951945);
    analytics.logEvent(str2, bundle);
  }

  @Override
  public void setServiceUsage(String eventTag) {
    // Sets a user property rather than logging an event, so the tag describes the user instead of
    // adding an event count.
    analytics.setUserProperty("use_dolphin_service", eventTag);
  }
}
