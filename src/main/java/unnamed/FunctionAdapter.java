/*
 * Maps one input to one output, with the mapping picked by an int kind fixed at construction.
 * apply casts its argument to the type its kind expects and either reads a single field, takes a
 * map entry's key or value, cuts a path down to its last segment, or builds an immutable Guava
 * collection. A kind above 19 falls to the default branch, which copies a LinkedHashMap. andThen
 * and compose give the same composition for every kind. Handing a kind an input of another type
 * throws ClassCastException.
 */
package unnamed;

import android.speech.tts.Voice;

import java.time.Instant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.base.Preconditions;

public final class FunctionAdapter implements Function {
    /**
     * Chooses the branch in apply; it is set only by the constructor.
     */
    private final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Each kind gets the interface's default composition, so the result runs this adapter first
     * and then the given function.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SoundEventInfo) obj).label;
            case 1:
                // Returns the entry's value cast to Instant; a value of any other type throws
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                GoogleLogger logger = SoundEventController.TAG;
                return (Instant) entry.getValue();
            case 2:
                return ((Voice) obj).getName();
            case 3:
                return ((BiasWord) obj).text;
            case 4:
                Map.Entry entry2 = (Map.Entry) obj;
                GoogleLogger logger2 = CustomSoundsDetector.LOGGER;
                // Reads the soundEventId of the SoundEvent2 stored as the entry's value; the key
                // is ignored.
                return ((SoundEvent2) entry2.getValue()).soundEventId;
            case 5:
                Map.Entry entry3 = (Map.Entry) obj;
                GoogleLogger logger3 = CustomSoundsDetector.LOGGER;
                // The result is whatever gzm.c returns for the soundSensing timestamp of the
                // entry's SoundEvent2.
                return gzm.c(((SoundEvent2) entry3.getValue()).soundSensing.timestamp_);
            case 6:
                iis scoredLabel = (iis) obj;
                GoogleLogger logger4 = CustomSoundsDetector.LOGGER;
                // Joins field c, ": " and the string form of field d; for example c "Dog" with d
                // printing as "0.75" gives "Dog: 0.75".
                return scoredLabel.c.concat(": ").concat(String.valueOf(scoredLabel.d));
            case 7:
                // A detection's RecordingRequest (TaskRunnable kind 5) holds its DetectedSounds.
                if (obj instanceof DetectedSound) {
                    return ((DetectedSound) obj).label_;
                }
                return ((iis) obj).c;
            case 8:
                return (List) ((Map.Entry) obj).getValue();
            case 9:
                // Reads the labelName of a ScribeConfigMessage.
                return ((ScribeConfigMessage) obj).labelName;
            case 10:
                return ((iio) obj).d;
            case 11:
                // Returns the entry's key cast to String.
                return (String) ((Map.Entry) obj).getKey();
            case 12:
                ihu protoValue = ((ScribeConfigMessage) obj).createdTime;
                // A missing creation time falls back to ihu.a instead of null.
                return iik.a(protoValue == null ? ihu.a : protoValue);
            case 13:
                String separator = File.separator;
                String str = (String) obj;
                // Keeps the text after the last File.separator; with "/" as separator, "a/b/c.wav"
                // gives "c.wav". A string with no separator gives lastIndexOf -1, so the start is
                // 0 and the whole string comes back. A trailing separator gives "".
                return str.substring(str.lastIndexOf(separator) + 1);
            case 14:
                String separator2 = File.separator;
                String str2 = (String) obj;
                // Gives the same result as kind 13.
                return str2.substring(str2.lastIndexOf(separator2) + 1);
            case 15:
                PromptState promptState = (PromptState) obj;
                return new ArrayList();
            case 16:
                // Kind 16 was Guava's range-set building (sort and merge connected ranges); no
                // caller builds it.
                return null;
            case 17:
                // Kinds 17 to 19 finish a builder, which turns a stream of builders into immutable
                // collections.
                return ((ImmutableList.Builder) obj).build();
            case 18:
                return ((ImmutableSet.Builder) obj).build();
            case 19:
                return ((com.google.common.collect.ImmutableRangeSet.Builder) obj).build();
            default:
                // ImmutableMap.copyOf keeps the LinkedHashMap's insertion order. It rejects null
                // keys or values.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
        }
    }

    /**
     * Like andThen, composition is the same for every kind: the given function runs first, then
     * this adapter.
     */
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
