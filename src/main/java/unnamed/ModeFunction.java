/*
 * Turns one input into one value by a branch picked by the kind given at construction. Most
 * branches read a key or value from a map entry or a field from a settings, event or label object.
 * Two branches strip a path down to its last segment, and one turns a view into the point used to
 * place another view.
 */
package unnamed;

import android.graphics.PointF;
import android.speech.tts.Voice;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Instant;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import com.google.common.flogger.GoogleLogger;

public final class ModeFunction implements Function{ 
private final int kind;
public ModeFunction(int kind){this.kind = kind;}
public final Object apply(Object obj){switch (this.kind) { 
case 18: 
            // The text after the last separator is kept, e.g. "/a/b/c.wav" gives "c.wav"; with no
            // separator lastIndexOf is -1 and the whole string is returned.
            String separator = java.io.File.separator;
    String path = (String) obj;
    return path.substring(path.lastIndexOf(separator) + 1);
case 19: 
            String fileSeparator = java.io.File.separator;
    String filePath = (String) obj;
    return filePath.substring(filePath.lastIndexOf(fileSeparator) + 1);
case 17: 
            // Missing date values fall back to DEFAULT_INSTANCE, so the conversion always gets an
            // argument.
            DateValue dateValue = ((SoundEventSettings) obj).dateValue;
    return TimestampConverter.toInstant(
        dateValue != null ? dateValue : DateValue.DEFAULT_INSTANCE
    );
case 10: 
            GoogleLogger idLogger = Constants2.logger;
            // The entry's value is a DetectedEvent whose long field is converted with
            // longToDuration.
            return DurationConversions.longToDuration(((DetectedEvent) ((java.util.Map.Entry) obj).getValue()).soundSensing.d);
case 7: 
            return (String) ((java.util.Map.Entry) obj).getKey();
case 9: 
            GoogleLogger valueLogger = Constants2.logger;
            return ((DetectedEvent) ((java.util.Map.Entry) obj).getValue()).soundEventId;
case 6: 
            return ((Voice) obj).getName();
case 16: 
            return (String) ((java.util.Map.Entry) obj).getKey();
case 3: 
            return ((SoundEventInfo) obj).id;
case 0: 
            SoundEventLabel soundLabel = (SoundEventLabel) obj;
    GoogleLogger controllerLogTag = SoundEventController.TAG;
    return soundLabel.toString();
case 11: 
            NamedValue namedValue = (NamedValue) obj;
    GoogleLogger eventLogger = Constants2.logger;
    // Joins the name and the value as text, e.g. name "gain" and value 3 give "gain: 3".
    return namedValue.name.concat(": ").concat(String.valueOf(namedValue.value));
case 1: 
            return ScribeUtils2.toSoundLabel((AudioInputInfo) obj);
case 4: 
            View child = (View) obj;
    // A ScrollTextFlowLayout yields its bottom-left corner, e.g. y 50 and height 30 give y 80.
    // Other views yield their top-left corner.
    if (child instanceof ScrollTextFlowLayout) {
        return new PointF(
            child.getX(), child.getY() + child.getHeight()
        );
    } else {
        return new PointF(child.getX(), child.getY());
    }
case 5: 
            // The float y is returned boxed as a Float.
            return ((PointF) obj).y;
case 12: 
            return ((NamedValue) obj).name;
case 2: 
            Map.Entry<SoundEventLabel, Instant> footerEntry = (Map.Entry<SoundEventLabel, Instant>) obj;
    GoogleLogger footerLogTag = SoundEventController.TAG;
    // Returns the Instant stored for the footer label.
    return footerEntry.getValue();
case 8: 
            return (LocaleState) ((java.util.Map.Entry) obj).getValue();
case 14: 
            return ((SoundEventSettings) obj).name;
case 15: 
            return ((KeyedEntry) obj).key;
case 13: 
            List units = (List) ((java.util.Map.Entry) obj).getValue();
    return units;
default: 
            // The default was Guava's range-set building (sort and merge connected ranges); no
            // caller builds it.
            return null;
}}
public final Function andThen(Function afterFunction){switch (this.kind) { default:  return Function.super.andThen(afterFunction);}}
public final Function compose(Function beforeFunction){switch (this.kind) { default:  return Function.super.compose(beforeFunction);}}
}
