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

/**
 * One Function whose behaviour is picked by kind, which is fixed at construction. Any kind without
 * its own case falls into the range-merge default.
 */
public final class ModeFunction implements Function{ 
private final int kind;
public ModeFunction(int kind){this.kind = kind;}
public final Object apply(Object obj){switch (this.kind) { 
case 18: 
            String separator = java.io.File.separator;
    String path = (String) obj;
    // Keeps the text after the last separator; with no separator, lastIndexOf gives -1 and the
    // whole string is returned. For example, "a/b/c.txt" gives "c.txt".
    return path.substring(path.lastIndexOf(separator) + 1);
case 19: 
            String fileSeparator = java.io.File.separator;
    String filePath = (String) obj;
    return filePath.substring(filePath.lastIndexOf(fileSeparator) + 1);
case 17: 
            DateValue dateValue = ((SoundEventSettings) obj).dateValue;
    // A null dateValue is replaced by DEFAULT_INSTANCE, so the converter never receives null.
    return DescriptorConverter.convert(
        dateValue != null ? dateValue : DateValue.DEFAULT_INSTANCE
    );
case 10: 
            GoogleLogger idLogger = Constants2.logger;
            return IdUtils.format(((DetectedEvent) ((java.util.Map.Entry) obj).getValue()).info.id);
case 7: 
            return (String) ((java.util.Map.Entry) obj).getKey();
case 9: 
            GoogleLogger valueLogger = Constants2.logger;
            return ((DetectedEvent) ((java.util.Map.Entry) obj).getValue()).name;
case 6: 
            return ((Voice) obj).getName();
case 16: 
            return (String) ((java.util.Map.Entry) obj).getKey();
case 3: 
            return ((SoundRecord) obj).id;
case 0: 
            SoundLabel soundLabel = (SoundLabel) obj;
    GoogleLogger controllerLogTag = SoundEventController.logTag;
    return soundLabel.toString();
case 11: 
            NamedValue namedValue = (NamedValue) obj;
    GoogleLogger eventLogger = Constants2.logger;
    // Builds "name: value"; name "gain" with value 3 gives "gain: 3".
    return namedValue.name.concat(": ").concat(String.valueOf(namedValue.value));
case 1: 
            return ScribeUtils2.fromAudioInputInfo((AudioInputInfo) obj);
case 4: 
            View child = (View) obj;
    // A ScrollTextFlowLayout yields its bottom-left corner, any other view its top-left.
    // ModeConsumer kind 2 reads y as a bottom edge.
    if (child instanceof ScrollTextFlowLayout) {
        return new PointF(
            child.getX(), child.getY() + child.getHeight()
        );
    } else {
        return new PointF(child.getX(), child.getY());
    }
case 5: 
            return ((PointF) obj).y;
case 12: 
            return ((NamedValue) obj).name;
case 2: 
            Map.Entry<SoundLabel, Instant> footerEntry = (Map.Entry<SoundLabel, Instant>) obj;
    GoogleLogger footerLogTag = SoundEventController.logTag;
    return footerEntry.getValue();
case 8: 
            return (LanguageStatus) ((java.util.Map.Entry) obj).getValue();
case 14: 
            return ((SoundEventSettings) obj).name;
case 15: 
            return ((KeyedEntry) obj).key;
case 13: 
            List units = (List) ((java.util.Map.Entry) obj).getValue();
    return units;
default: 
            // Sorts the ranges and merges connected ones into a single range set
            ListHolder listHolder = (ListHolder) obj;
    ImmutableRangeSetBuilder builder = new ImmutableRangeSetBuilder(((List) listHolder.list).size());
    Object ranges = listHolder.list;
    Range allRange = Range.ALL;
    // Sorts the caller's list in place, so connected ranges end up next to each other for the
    // single pass below.
    Collections.sort((List) ranges, RangeComparator.INSTANCE);
    Iterator rangeIterator = ((List) listHolder.list).iterator();
    PeekingIterator peekingIterator;
    // An iterator that can already peek is reused rather than wrapped a second time.
    if (rangeIterator instanceof PeekingIterator) {
      peekingIterator = (PeekingIterator) rangeIterator;
    } else {
      peekingIterator = new PeekingIterator(rangeIterator);
    }
    while (peekingIterator.hasNext()) {
      Range range = (Range) peekingIterator.next();
      while (peekingIterator.hasNext()) {
        // Look at the following range without consuming it
        if (!peekingIterator.hasPeeked) {
          peekingIterator.peekedElement = peekingIterator.iterator.next();
          peekingIterator.hasPeeked = true;
        }
        Range next = (Range) peekingIterator.peekedElement;
        if (!range.isConnected(next)) {
          break;
        }
        // Connected ranges may touch but must not overlap, otherwise this check fails. [1,3) and
        // [3,5) merge into [1,5); [1,4) and [3,5) are rejected.
        ScribeUtils2.checkArgument(
            range.intersection(next).isEmpty(),
            "Overlapping ranges not permitted but found %s overlapping %s",
            range,
            next);
        Range following = (Range) peekingIterator.next();
        int lowerComparison = range.lowerBound.compareTo(following.lowerBound);
        int upperComparison = range.upperBound.compareTo(following.upperBound);
        // If the following range lies inside the current one, it is dropped and the current range
        // is kept.
        if (lowerComparison <= 0 && upperComparison >= 0) {
          continue;
        }
        if (lowerComparison < 0 || upperComparison > 0) {
          // Otherwise the merged range spans the lower of the two lower bounds and the higher of
          // the two upper bounds.
          RangeBound lower = lowerComparison <= 0 ? range.lowerBound : following.lowerBound;
          RangeBound upper = upperComparison >= 0 ? range.upperBound : following.upperBound;
          following = new Range(lower, upper);
        }
        range = following;
      }
      builder.add(range);
    }
    ImmutableItemList mergedRanges = builder.build();
    // Shared instances are returned for the empty set and for a single range equal to Range.ALL;
    // only other results allocate a new set.
    return mergedRanges.isEmpty() ? CombinedRangeSet.EMPTY
        : ((ArrayItemList) mergedRanges).count == 1
            && ((Range) CommonUtils.getFirst(mergedRanges)).equals(Range.ALL)
            ? CombinedRangeSet.ALL : new CombinedRangeSet(mergedRanges);
}}
public final Function andThen(Function afterFunction){switch (this.kind) { default:  return Function.super.andThen(afterFunction);}}
public final Function compose(Function beforeFunction){switch (this.kind) { default:  return Function.super.compose(beforeFunction);}}
}
