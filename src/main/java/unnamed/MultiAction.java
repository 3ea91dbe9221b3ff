/*
 * Holds two objects and a kind, and applies them to a target logger as one call. Kinds 0 and 1
 * expect a FeedbackLogger, and kinds 2 and 3 expect a ScribeLogger. Any other kind calls logEvent
 * with two Strings.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;

import java.util.Locale;

public final class MultiAction implements ResultCallback2 {
    private final int kind;

    public final Object first;
    public final Object second;

    public MultiAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order is second, then first. With two Strings this overload is chosen, so new
     * MultiAction("a", "b", 2) calls logStringPair("a", "b").
     */
    public MultiAction(String second, String first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void onResult(Object target) {
        switch (kind) {
            default: {
                ((ScribeLogger) target).logEvent(
                        (String) second, (String) first);
                break;
            }
            // The locale is logged as a BCP 47 tag, for example "en-US".
            case 3: {
                ((ScribeLogger) target).logModelDownloadError(
                        ((Locale) first).toLanguageTag(),
                        (LanguagePackDownloadError) second);
                break;
            }
            case 2: {
                ((ScribeLogger) target).logStringPair((String)
                        second, (String) first);
                break;
            }
            case 1: {
                // Kind 1 reads the app context from the UsageTracker held in first. It then checks
                // whether the preference is on for this alert and logs that boolean next to the
                // alert name.
                Context context = ((UsageTracker) first).appContext;
                EventInfo alertInfo = (EventInfo) second;
                boolean log = NotificationUtils.isPreferenceEnabledFor(context,
                        alertInfo);
                ((FeedbackLogger) target).logSoundToggle(alertInfo.name, log);
                break;
            }
            case 0: {
                ((FeedbackLogger) target).logSoundDuration((String) first,
                        (Duration) second);
                break;
            }
        }
    }
}
