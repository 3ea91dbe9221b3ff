/*
 * Maps localized settings-page and toggle labels to the integer UI event codes that
 * FirebaseEventLogger.logUiEvent renders as names. It also holds the duration bucket table used by
 * logDuration. Each lookup compares the input against strings resolved from the Context in a fixed
 * order, and the first match wins. Any unmatched input returns 1, which logUiEvent reports as an
 * unspecified click.
 */
package unnamed;

import android.content.Context;

import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Class that holds event codes used to map UI interactions to logged events.
 */
public final class UiEventCodes {

  // Upper bounds in seconds mapped to duration bucket labels.
  public static final NavigableMap DURATION_BUCKETS = new TreeMap();

  static {
    // Keys are inclusive upper bounds, in ascending order: 299 s is still under five minutes, and
    // 300 s moves to the next bucket.
    DURATION_BUCKETS.put(299L, "LESS_THAN_5_MINUTES");
    DURATION_BUCKETS.put(3599L, "LESS_THAN_1_HOUR");
    DURATION_BUCKETS.put(7199L, "1_TO_2_HOURS");
    DURATION_BUCKETS.put(10799L, "2_TO_3_HOURS");
    DURATION_BUCKETS.put(14399L, "3_TO_4_HOURS");
    DURATION_BUCKETS.put(17999L, "4_TO_5_HOURS");
    DURATION_BUCKETS.put(43199L, "5_TO_12_HOURS");
    DURATION_BUCKETS.put(86399L, "12_TO_24_HOURS");
    // The Long.MAX_VALUE key catches every larger duration, so ceilingEntry never returns null.
    DURATION_BUCKETS.put(Long.MAX_VALUE, "MORE_THAN_24_HOURS");
  }

  public static int getSettingsCode(Context context, String settingsPage) {
    // settingsPage must be non-null, since equals is called on it.
    if (settingsPage.equals(context.getString(2131952932))) {
      return 25;
    }
    if (settingsPage.equals(context.getString(2131952889))) {
      return 44;
    }
    if (settingsPage.equals(context.getString(2131952952))) {
      return 63;
    }
    if (settingsPage.equals(context.getString(2131952954))) {
      return 66;
    }
    if (settingsPage.equals(context.getString(2131952922))) {
      return 67;
    }
    if (settingsPage.equals(context.getString(2131952861))) {
      return 68;
    }
    if (settingsPage.equals(context.getString(2131952820))) {
      return 61;
    }
    if (settingsPage.equals(context.getString(2131952823))) {
      return 62;
    }
    // No match gives 1, logged as UNSPECIFIED_CLICK_EVENT rather than as an error.
    return 1;
  }

  public static int getSoundTypeCode(Context context, String soundType, boolean isTurningOn) {
    // Each recognized label sets an ON code and the OFF code right after it, for example 26 and
    // 27.
    int negativeTransition;
    int positiveTransition;

    if (soundType.equals(context.getString(2131952831))) {
      // Codes 26 to 43 are the SETTINGS_SOUND_TYPES pairs in logUiEvent; 45 to 60 are the
      // notification preference pairs, and 64/65 is the app icon switch.
      positiveTransition = 26;
      negativeTransition = 27;
    } else if (soundType.equals(context.getString(2131952838))) {
      positiveTransition = 28;
      negativeTransition = 29;
    } else if (soundType.equals(context.getString(2131952832))) {
      positiveTransition = 30;
      negativeTransition = 31;
    } else if (soundType.equals(context.getString(2131952834))) {
      positiveTransition = 34;
      negativeTransition = 35;
    } else if (soundType.equals(context.getString(2131952836))) {
      positiveTransition = 40;
      negativeTransition = 41;
    } else if (soundType.equals(context.getString(2131952835))) {
      positiveTransition = 42;
      negativeTransition = 43;
    } else if (soundType.equals(context.getString(2131952833))) {
      positiveTransition = 38;
      negativeTransition = 39;
    } else if (soundType.equals(context.getString(2131952837))) {
      positiveTransition = 32;
      negativeTransition = 33;
    } else if (soundType.equals(context.getString(2131952839))) {
      positiveTransition = 36;
      negativeTransition = 37;
    } else if (soundType.equals(context.getString(2131952924))) {
      positiveTransition = 64;
      negativeTransition = 65;
    } else if (soundType.equals(
    context.getString(2131952851))) {
      positiveTransition = 45;
      negativeTransition = 46;
    } else if (soundType.equals(context.getString(2131952849))) {
      positiveTransition = 47;
      negativeTransition = 48;
    } else if (soundType.equals(
    context.getString(2131952912))) {
      positiveTransition = 49;
      negativeTransition = 50;
    } else if (soundType.equals(context.getString(2131952910))) {
      positiveTransition = 51;
      negativeTransition = 52;
    } else if (soundType.equals(context.getString(2131952900))) {
      positiveTransition = 53;
      negativeTransition = 54;
    } else if (soundType.equals(context.getString(2131952898))) {
      positiveTransition = 55;
      negativeTransition = 56;
    } else if (soundType.equals(
    context.getString(2131952828))) {
      positiveTransition = 57;
      negativeTransition = 58;
    } else if (soundType.equals(
    context.getString(2131952824))) {
      positiveTransition = 59;
      negativeTransition = 60;
    } else {
      // An unknown label returns 1 whatever isTurningOn is, without reaching the ON/OFF choice.
      return 1;
    }
    // The second branch with isTurningOn false, for example, returns 29,
    // SETTINGS_SOUND_TYPES_SIREN_OFF.
    return isTurningOn ? positiveTransition : negativeTransition;
  }
}
