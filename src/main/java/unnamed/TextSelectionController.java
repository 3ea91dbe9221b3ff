/*
 * Drives selection across all items of a TextFlowRecyclerView. selectItem with an adapter index
 * records that item and the cursor position in its text; selectItem(-1) joins all non-empty items
 * into one running text, picks a window of at most 200000 characters around the recorded position,
 * highlights each item's overlap through the adapter, and submits the resulting map with the view
 * to a single-thread executor. SelectionActionCallback owns the action mode and clears the
 * selection fields when it ends, and a tap or long press seen by the gesture detector finishes
 * that mode. buildSelectedText turns such a map back into text. Every other SelectionListener2
 * callback has an empty body here.
 */
package unnamed;

import com.google.common.collect.Range;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Selection;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.google.common.base.Optional;
import androidx.recyclerview.widget.RecyclerView;

public final class TextSelectionController
        extends GestureDetector.SimpleOnGestureListener
        implements SelectionListener2 {
    public static final int INVALID_OFFSET = 0;
    /**
     * A weak reference, so this controller does not keep the view alive; selectItem returns early
     * once the view is gone.
     */
    public final WeakReference<TextFlowRecyclerView> viewRef;
    public final ClipboardManager clipboard;
    public final GestureDetector gestureDetector;
    /**
     * Present only while the selection action mode is shown.
     */
    public Optional actionMode = Optional.absent();
    /**
     * Adapter index of the last tapped item; absent until a tap or after the mode ends.
     */
    public Optional selectionStart = Optional.absent();
    /**
     * Cursor offset within the tapped item's text; absent until a tap or after the mode ends.
     */
    public Optional selectionEnd = Optional.absent();
    public Optional selectedText = Optional.absent();
    /**
     * true when the joined text of a select all exceeded 200000 characters.
     */
    public Optional longSelection = Optional.absent();
    /** How the selection is shown; set through setSelectionMode. */
    public SelectionMode selectionMode = SelectionMode.NONE;

    public final void setSelectionMode(SelectionMode mode) {
        this.selectionMode = mode;
    }
    /**
     * A single thread runs submitted work one task at a time, in submission order, off the
     * caller's thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ActionMode.Callback actionCallback;
    public ConversationListAdapter textLayout;
    public SelectionListener2 listener;

    public TextSelectionController(TextFlowRecyclerView view) {
        actionCallback = new SelectionActionCallback(this);
        viewRef = new WeakReference(view);
        gestureDetector = new GestureDetector(view.getContext(), this);
        clipboard = (ClipboardManager) view.getContext().getSystemService(
                Context.CLIPBOARD_SERVICE
        );
    }

    /**
     * Counts the item's text only, not its translation.
     */
    public static int textLengthOf(TranscriptItem item) {
        return item.text.length();
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Finishing the mode ends the selection through the callback's onDestroyActionMode.
        if (actionMode.isPresent()) {
            ((ActionMode) actionMode.get()).finish();
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (actionMode.isPresent()) {
            ((ActionMode) actionMode.get()).finish();
        }
        // false leaves the tap unconsumed.
        return false;
    }

    @Override
    public final void selectItem(int adapterIdx) {
        final TextFlowRecyclerView view = viewRef.get();
        if (view == null) return;
        // -1 selects across every item; any other value records a tap.
        if (adapterIdx == -1) {
            List<TranscriptItem> transcriptItems = new ArrayList();
            int offset = 0;
            int firstVisibleIndex = 0;
            for (int i = 0; i < textLayout.getItemCount(); i++) {
                var copy = textLayout.copyItem(i);
                // An item is skipped only when both its translation and text are empty; offset
                // sums the text lengths of the kept items.
                if (copy.translation.isEmpty() && textLengthOf(copy) == 0) continue;
                transcriptItems.add(copy);
                offset += textLengthOf(copy);
                // Ends as the adapter index of the last kept item.
                firstVisibleIndex = i;
            }
            final int visibleItemCount = firstVisibleIndex;
            // Example: kept texts totalling 250000 characters make longSelection true; 200000
            // exactly keeps it false.
            longSelection = Optional.of(offset > 200000);
            // With no recorded tap, the start defaults to the last kept item. The end defaults to
            // that item's text length minus one.
            final int firstVisible = selectionStart.isPresent() ? (int) selectionStart.get() : transcriptItems.size() - 1;
            final int lastVisible = selectionEnd.isPresent() ?
                    (int) selectionEnd.get() :
                    textLengthOf(textLayout.copyItem(visibleItemCount)) - 1;
            final List<Range> translationRanges = new ArrayList();
            final List<Range> textRanges = new ArrayList();
            // Items are joined as "translation\ntext", separated by a blank line.
            int end = 0;
            for (final var it : transcriptItems) {
                if (end > 0) {
                    end += 2;
                }
                Range range = Range.closed(end, end + it.translation.length());
                int textStart = ((Integer) range.upperEndpoint()).intValue() + 1;
                translationRanges.add(range);
                range = Range.closed(textStart, textStart + textLengthOf(it));
                end = ((Integer) range.upperEndpoint()).intValue();
                textRanges.add(range);
            }
            // Keep the selection within at most 200000 characters around the cursor.
            final int cursorOffset = ((Integer) textRanges.get(firstVisible).lowerEndpoint()).intValue() + lastVisible;
            final int windowEnd = cursorOffset + 100000;
            int windowStart;
            // Example with 300000 characters in all: cursor 150000 gives [50000, 250000], cursor
            // 50000 gives [0, 200000], cursor 280000 gives [100000, 300000].
            if (windowEnd > end) {
                windowStart = Math.max(0, end - 200000);
            } else {
                windowStart = cursorOffset - 100000;
                if (windowStart < 0) {
                    end = Math.min(end, 200000);
                    windowStart = 0;
                } else {
                    end = windowEnd;
                }
            }
            final var windowRange = Range.closed(windowStart, end);
            final LinkedHashMap selectionToDraw = new LinkedHashMap();
            for (int i = 0; i < textRanges.size(); i++) {
                final Optional overlapRange;
                boolean fullyInside = false;
                // isConnected is also true for ranges that share a single endpoint, which yields a
                // zero-length overlap.
                if (windowRange.isConnected(textRanges.get(i))) {
                    final var overlap = windowRange.intersection(textRanges.get(i));
                    // The overlap is shifted to be relative to the item's text: text range [3, 8]
                    // inside window [0, 5] gives [0, 2].
                    overlapRange = Optional.of(Range.closed(
                            ((Integer) overlap.lowerEndpoint()).intValue() - ((Integer) textRanges.get(i).lowerEndpoint()).intValue(),
                            ((Integer) overlap.upperEndpoint()).intValue() - ((Integer) textRanges.get(i).lowerEndpoint()).intValue()
                    ));
                    final var translRangeEx = translationRanges.get(i);
                    // true only when the window covers the item's whole translation range; passed
                    // as the first ValidationResult argument.
                    fullyInside = windowRange.lowerEndpoint().compareTo((Integer) translRangeEx.lowerEndpoint()) <= 0
                            && windowRange.upperEndpoint().compareTo((Integer) translRangeEx.upperEndpoint()) >= 0;
                } else {
                    overlapRange = Optional.absent();
                }
                // Only items that touch the window are kept; the LinkedHashMap keeps them in
                // transcript order.
                if (overlapRange.isPresent()) {
                    selectionToDraw.put(i, new ValidationResult(fullyInside, overlapRange));
                }
            }
            for (final Map.Entry entry : (Set<Map.Entry>) selectionToDraw.entrySet()) {
                if (((Optional) ((ValidationResult) entry.getValue()).range).isPresent()) {
                    final int lower = ((Integer) ((Range) ((Optional) ((ValidationResult) entry.getValue())
                            .range).get()).lowerEndpoint())
                            .intValue();
                    final int upper = ((Integer) ((Range) ((Optional) ((ValidationResult) entry.getValue())
                            .range).get()).upperEndpoint())
                            .intValue();
                    // The theme's textColorHighlight, the color standard text selection uses.
                    int color =
                            SoundEventRegistry.resolveColor(
                                    viewRef.get().getContext(),
                                    android.R.attr.textColorHighlight
                            );
                    // Highlights are added under ActionMode2.SELECT, the key
                    // SelectionActionCallback removes when the mode ends.
                    textLayout.addHighlight(
                            (int) entry.getKey(),
                            lower,
                            upper,
                            color,
                            ActionMode2.SELECT
                    );
                }
            }
            // The map and the view are handed to the executor as kind 3 of SwitchRunnable2.
            executor.submit(
                    new SwitchRunnable2(
                            this,
                            selectionToDraw,
                            view,
                            3
                    )
            );
        } else {
            // findViewHolderForAdapterPosition returns null for an item that is not laid out, and
            // then nothing is recorded.
            RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(adapterIdx);
            if (holder == null) return;
            // Remember the tapped item and the cursor position in its text.
            TextView text = (TextView) holder.itemView.findViewById(R.id.text);
            selectionStart = Optional.of(adapterIdx);
            // Selection.getSelectionStart returns -1 when the text has no selection.
            selectionEnd = Optional.of(Selection.getSelectionStart(text.getText()));
        }
    }

    @Override
    public final void onTextReceived(int adapterIdx, String messageBody) {}

    @Override
    public final void onSpeakingStarted() {}

    @Override
    public final void shareText(String messageBody) {}

    @Override
    public final void onSpeakingStopped() {}

    @Override
    public final void onProgressChanged(float percentage) {}

    @Override
    public final void onProgressReset() {}

    @Override
    public final void onSelectionModeChanged(boolean selectionMode) {}

    @Override
    public final void onCopyRequested() {}

    @Override
    public final void onHintChanged(int numHints) {}

    @Override
    public final void onItemUpdated(TranscriptItem item, int adapterIdx) {}

    @Override
    public final void onSelectionEnded() {}

    @Override
    public final void onPauseRequested() {}

    @Override
    public final void onResumeRequested() {}

    @Override
    public final void onClearRequested() {}

    @Override
    public final void onStateReset() {}

    /**
     * Joins the entries in map order, a blank line between entries; each adds its translation and
     * a newline when valid is set, then its text from the range's lower end (inclusive) to upper
     * end (exclusive). Example: valid, translation "ab", text "hello", range [0, 2] gives
     * "ab\nhe".
     */
    public final String buildSelectedText(LinkedHashMap selection) {
        final StringBuilder builder = new StringBuilder();
        for (final Map.Entry entry : (Set<Map.Entry>) selection.entrySet()) {
            var text = textLayout.copyItem((int) entry.getKey());
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            if (((ValidationResult) entry.getValue()).valid) {
                builder.append(text.translation);
                builder.append("\n");
            }
            var range = (Optional) ((ValidationResult) entry.getValue()).range;
            if (range.isPresent()) {
                // Must insert start inclusive, end exclusive.
                // The `end` of `range` can be up to text.text.length().
                builder.append(text.text.toString(), (int) ((Range) range.get()).lowerEndpoint(), (int) ((Range) range.get()).upperEndpoint());
            }
        }
        return builder.toString();
    }
}
