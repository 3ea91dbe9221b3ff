/*
 * Packs many small one-argument conversions into one java.util.function.Function, with the integer
 * kind fixed at construction choosing what apply does. Most kinds read one field or getter from
 * the input, such as a label name, event id, end time, notification id, or a map entry's key or
 * value. Others build a new object, such as a sound label from a name, a FileTeleporter from a
 * name-to-bytes entry, or a ListHolder around a list. The caller must pass input of the type the
 * kind casts to, or apply throws ClassCastException. andThen and compose act as the interface
 * defaults for every kind.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import com.google.android.gms.feedback.FileTeleporter;

import java.time.Duration;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class SwitchFunction implements Function {
    /**
     * Fixed per instance. Values 0 to 19 have their own apply cases, and any other value returns
     * the input cast to Interpreter.
     */
    private final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function after) {
        // Every branch, including default, calls the interface default, so the kind has no effect
        // on chaining. The result applies this function first, then after.
        switch (kind) {
            case 0: {
                return Function.super.andThen(after);
            }
            case 1: {
                return Function.super.andThen(after);
            }
            case 2: {
                return Function.super.andThen(after);
            }
            case 3: {
                return Function.super.andThen(after);
            }
            case 4: {
                return Function.super.andThen(after);
            }
            case 5: {
                return Function.super.andThen(after);
            }
            case 6: {
                return Function.super.andThen(after);
            }
            case 7: {
                return Function.super.andThen(after);
            }
            case 8: {
                return Function.super.andThen(after);
            }
            case 9: {
                return Function.super.andThen(after);
            }
            case 10: {
                return Function.super.andThen(after);
            }
            case 11: {
                return Function.super.andThen(after);
            }
            case 12: {
                return Function.super.andThen(after);
            }
            case 13: {
                return Function.super.andThen(after);
            }
            case 14: {
                return Function.super.andThen(after);
            }
            case 15: {
                return Function.super.andThen(after);
            }
            case 16: {
                return Function.super.andThen(after);
            }
            case 17: {
                return Function.super.andThen(after);
            }
            case 18: {
                return Function.super.andThen(after);
            }
            case 19: {
                return Function.super.andThen(after);
            }
            default: {
                return Function.super.andThen(after);
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // Kinds 0 and 1 are identical: both turn an AudioInputInfo into a sound label through
            // ScribeUtils2.
            case 0: {
                return ScribeUtils2.toSoundLabel((AudioInputInfo) value);
            }
            case 1: {
                return ScribeUtils2.toSoundLabel((AudioInputInfo) value);
            }
            // Kinds 2 and 3 go opposite ways: 2 builds a SoundEventLabel from its name, and 3
            // reads labelName back out.
            case 2: {
                return SoundEventLabel.fromName((String) value);
            }
            case 3: {
                return ((SoundEventLabel) value).labelName;
            }
            case 4: {
                return ((SoundEventInfo) value).eventId;
            }
            // Kinds 5 and 10 both return a SoundEventItem's end time.
            case 5: {
                return ((SoundEventItem) value).getEndTime();
            }
            case 6: {
                int i = SoundEventNotifier.DISABLED;
                return (SoundCategory) ((SoundEventInfo) value).category;
            }
            case 7: {
                return ((StatusBarNotification) value).getId();
            }
            case 8: {
                int i = SoundEventNotifier.DISABLED;
                // Kinds 8, 9, 11 and 14 take Map.Entry inputs. Kind 8 reads the label name from
                // the key, 9 returns the value as a SoundEventInfo, 11 returns the key as a
                // String, and 14 returns the display name of a LanguageInfo value.
                return ((SoundEventLabel) ((Map.Entry) value).getKey()).labelName;
            }
            case 9: {
                return (SoundEventInfo) ((Map.Entry) value).getValue();
            }
            case 10: {
                return ((SoundEventItem) value).getEndTime();
            }
            case 11: {
                return (String) ((Map.Entry)value).getKey();
            }
            case 12: {
                return ((ValueEntry) value).value;
            }
            case 13: {
                return ((AudioInputInfo)value).label;
            }
            case 14: {
                return ((LanguageInfo) ((Map.Entry) value).getValue()).displayName;
            }
            case 15: {
                // The Locale is turned into its BCP 47 language tag before lookup, so Locale.US
                // arrives as en-US.
                return LanguageNames.fromLanguageTag(((Locale) value).toLanguageTag());
            }
            case 16: {
                // Expects an entry mapping a file name to its bytes. Note that the FileTeleporter
                // constructor takes the bytes first and the name second.
                Map.Entry entry = (Map.Entry) value;
                String name = (String) entry.getKey();
                byte[] data = (byte[]) entry.getValue();
                return new FileTeleporter(data, name);
            }
            case 17: {
                List list = (List) value;
                // The list itself is passed to ListHolder.
                return new ListHolder(list);
            }
            case 18: {
                return ((Transcript) value).transcript;
            }
            case 19: {
                return ((BiasWord) value).text;
            }
        }
        // Reached for any kind outside 0 to 19. The input is returned unchanged after a cast
        // check, so a non-null input of another type throws ClassCastException.
        Interpreter possibleInterpreter = (Interpreter) value;
        Duration duration = null;
        return possibleInterpreter;
    }

    /**
     * As with andThen, every kind uses the interface default, which runs before first and passes
     * its result to this function.
     */
    public final Function compose(Function before) {
        switch (kind) {
            case 0: {
                return Function.super.compose(before);
            }
            case 1: {
                return Function.super.compose(before);
            }
            case 2: {
                return Function.super.compose(before);
            }
            case 3: {
                return Function.super.compose(before);
            }
            case 4: {
                return Function.super.compose(before);
            }
            case 5: {
                return Function.super.compose(before);
            }
            case 6: {
                return Function.super.compose(before);
            }
            case 7: {
                return Function.super.compose(before);
            }
            case 8: {
                return Function.super.compose(before);
            }
            case 9: {
                return Function.super.compose(before);
            }
            case 10: {
                return Function.super.compose(before);
            }
            case 11: {
                return Function.super.compose(before);
            }
            case 12: {
                return Function.super.compose(before);
            }
            case 13: {
                return Function.super.compose(before);
            }
            case 14: {
                return Function.super.compose(before);
            }
            case 15: {
                return Function.super.compose(before);
            }
            case 16: {
                return Function.super.compose(before);
            }
            case 17: {
                return Function.super.compose(before);
            }
            case 18: {
                return Function.super.compose(before);
            }
            case 19: {
                return Function.super.compose(before);
            }
            default: {
                return Function.super.compose(before);
            }
        }
    }

}
