/*
 * Backs a RecyclerView of TranscriptItem rows. items and timings are parallel lists that addItem
 * and removeItem keep at the same length, and onBindViewHolder reads both by position; listItems
 * is the same list object as items. An item's priority picks the row class. Binding copies text,
 * colour, size, collapse state, selection progress and the pending background onto the row, and
 * gives input rows a text watcher. addHighlight and removeHighlights edit each item's per-mode
 * span maps, rebuild its text and request a redraw.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.common.base.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

public final class ConversationListAdapter extends RecyclerView.Adapter {

    // View types.
    public static final int TYPE_DEFAULT = 0;
    /**
     * An item's priority must be one of these three values, or onCreateViewHolder throws.
     */
    public static final int TYPE_IME = 1;
    public static final int TYPE_LOAD = 2;

    // Items in the conversation list.
    public final ArrayList<TranscriptItem> items = new ArrayList<>();

    // Bind timings, one buffer per item.
    public final List<TimedBuffer> timings = new ArrayList<>();

    // The items as TextFlowController reads them (the same list).
    public final List<TranscriptItem> listItems = items;

    // UI configuration.
    public ScrollConfig options;
    /**
     * Text size used for rows whose item has no confidence value. ScrollLayoutRunnable overwrites
     * it.
     */
    public float textSize = 12;

    // List styling.
    public int textColor;

    // UI listener.
    public SelectionListener2 listener;

    // Focus and selection state.
    public int selectedPosition = -1;
    /**
     * Progress for the row at selectedPosition, clamped to 1..100 when bound.
     */
    public int selectedProgress = 0;

    // Disables bind timing.
    public boolean timingDisabled = false;

    /** True while a row is bound only to measure its height, off screen. */
    public boolean measuring;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The item's priority doubles as its view type.
        return items.get(i).priority;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final TimestampConversationListRow view;

        // Construct appropriate type of view.
        switch (i) {
        case TYPE_DEFAULT:
            view = new TimestampConversationListRow(viewGroup.getContext());
            break;
        case TYPE_IME:
            view = new EditableConversationListRow(viewGroup.getContext());
            break;
        case TYPE_LOAD:
            view = new LoadingConversationListRow(viewGroup.getContext());
            break;
        default:
            throw new IllegalArgumentException("Unknown viewType: " + i);
        }

        // Apply viewport options.
        if (options != null) {
            // When options is set, message selection and long click follow options.enabled, and
            // options.animated is copied into pendingClick. Without options, the row keeps its own
            // defaults.
            final TextView message = view.messageView;
            final boolean enabled = options.enabled;
            message.setLongClickable(enabled);
            message.setTextIsSelectable(enabled);
            view.pendingClick = options.animated;
        }

        return new TimestampRowViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowViewHolder, int position) {
        final TimestampRowViewHolder holder = (TimestampRowViewHolder) rowViewHolder;
        final TimestampConversationListRow row = holder.row;
        final boolean editable = row instanceof EditableConversationListRow;
        // Detaches any watcher tied to a previous item before this row's text is changed below. A
        // new watcher is attached near the end, and only for TYPE_IME items.
        if (editable) {
            ((EditableConversationListRow) row).setExtraWatcher(null);
        }

        // Access item.
        final TranscriptItem item = items.get(position);
        // The owner is the adapter that built the holder in onCreateViewHolder, so its settings
        // apply here.
        final ConversationListAdapter adapter = holder.owner;

        // Measure time to bind.
        final long timestamp = System.currentTimeMillis();

        // Set text style.
        final TextView timestampView = row.timestampView;
        timestampView.setTextColor(adapter.textColor);
        row.setTextColor(adapter.textColor);

        // Set item properties.
        timestampView.setText(item.highlighted ? item.translation : "");
        // Runs after the timestamp text is set. That text is the translation for highlighted items
        // and empty for all others.
        row.updateTimestampVisibility();
        row.setMessageText(item.text);
        row.setSubtitle(item.language);

        // Measure duration in running mean.
        if (!adapter.timingDisabled) {
            // The sample covers only the text and style setters above, not the whole bind.
            final long duration = System.currentTimeMillis() - timestamp;

            // Add new sample.
            final TimedBuffer buffer = adapter.timings.get(position);
            // Relies on timings being index-aligned with items, and on each buffer's storage being
            // an ArrayDeque of Long.
            final ArrayDeque<Long> values = (ArrayDeque<Long>) buffer.storage;
            values.addLast(duration);
            // buffer.timestamp holds the sum of the kept samples. For example, ten samples summing
            // to 50 ms plus a new 7 ms sample give 57; popping an oldest sample of 5 leaves 52
            // over ten samples.
            buffer.timestamp += duration;

            // Pop oldest if over capacity.
            if (values.size() > 10) {
                buffer.timestamp -= values.removeFirst();
            }
        }

        // View scale applies to all rows.
        row.setTextSize(item.confidence != null ? item.confidence : adapter.textSize);
        // The text size set just above comes from item.confidence when it is set, otherwise from
        // adapter.textSize. fallbackPosition and item tie the row to this binding and are cleared
        // in onViewRecycled.
        row.fallbackPosition = position;
        row.item = item;

        // Fixed rows may need to be collapsed.
        if (item.fixed) {
            // Fixed items collapse to fixedLength. Other items restore WRAP_CONTENT on the holder
            // and un-hide the timestamp, which undoes a collapse left on this recycled row by an
            // earlier binding.
            row.collapseToHeight(item.fixedLength);
        } else {
            final ViewGroup holderView = (ViewGroup) row.findViewById(R.id.holder);
            final ViewGroup.LayoutParams params = holderView.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holderView.setLayoutParams(params);
                holderView.requestLayout();
            }
            row.isTimestampHidden = false;
            row.updateTimestampVisibility();
            row.requestLayout();
            // The parent is asked to lay out again as well, since the row's height may have
            // changed.
            if (row.getParent() != null) {
                row.getParent().requestLayout();
            }
        }

        row.setFocusable(item.visible);
        row.setActionVisible(item.dirty);

        // Show recording progress on the selected row.
        final boolean selected = position == adapter.selectedPosition;
        final int progress = adapter.selectedProgress;
        final ImageView icon = row.iconView;
        if (icon != null) {
            // The icon, colours, indicator and description change only when the selected state
            // flips, tracked by row.highlighted.
            if (row.highlighted != selected) {
                row.highlighted = selected;
                final CircularProgressIndicator indicator = row.progressIndicator;
                final FrameLayout actionContainer = row.actionContainer;
                if (selected) {
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    icon.setImageResource(R.drawable.ic_stop_24);
                    icon.setBackground(null);
                    icon.setColorFilter(row.getContext().getColor(2131102408));
                    if (actionContainer != null) {
                        actionContainer.setContentDescription(
                                row.getContext().getString(R.string.conversation_record_recording_desc));
                    }
                } else {
                    if (indicator != null) {
                        indicator.setProgress(0);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                    icon.setImageResource(2131232200);
                    icon.setBackgroundResource(2131232494);
                    icon.setColorFilter(row.getContext().getColor(2131102406));
                    if (actionContainer != null) {
                        actionContainer.setContentDescription(
                                row.getContext().getString(R.string.conversation_record));
                    }
                }
            }
            // Progress is refreshed on every bind of the selected row, even when its look did not
            // change. For example, selectedProgress 0 shows 1 and 130 shows 100.
            if (selected) {
                final CircularProgressIndicator indicator = row.progressIndicator;
                if (indicator != null) {
                    indicator.setProgress(Math.max(1, Math.min(progress, 100)));
                }
            }
        }

        // Pending state draws an effect around the entire row.
        final View container = row.findViewById(R.id.holder);
        if (item.pending) {
            container.setBackgroundResource(R.drawable.container_pending);
        } else {
            container.setBackground(null);
        }

        // Hide rows without text from accessibility.
        holder.itemView.setImportantForAccessibility(
                !TextUtils.isEmpty(item.text)
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Set listener for clicks.
        row.listener = adapter.listener;
        // Only input rows get the item's prefix as their hint.
        if (item.priority == TYPE_IME) {
            row.setHint(item.prefix);
        }

        // Decorate input box.
        if (editable) {
            final EditableConversationListRow editableRow = (EditableConversationListRow) row;
            if (item.priority == TYPE_IME) {
                // The watcher is tied to this item and removed again on the next bind or on
                // recycle.
                editableRow.setExtraWatcher(new DispatchingTextWatcher(item, 3));
            }
        }

        // Bind view state.
        holder.refreshState(false);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder rowViewHolder) {
        // Clears the listener, item and position so a pooled row keeps no reference to its old
        // binding.
        final TimestampConversationListRow row = ((TimestampRowViewHolder) rowViewHolder).row;

        // Detach all references to listeners.
        row.listener = null;
        row.item = null;
        row.fallbackPosition = -1;
        if (row instanceof EditableConversationListRow) {
            ((EditableConversationListRow) row).setExtraWatcher(null);
        }
    }

    // Conversation list helpers.

    public void addHighlight(int index, int start, int end, int color, ActionMode2 mode) {
        // Throws IllegalArgumentException for an index outside the list. start and end go straight
        // to setSpan, so they must lie within the item's text.
        Preconditions.checkArgument(index >= 0 && index < items.size());

        // Get span model.
        final TranscriptItem item = items.get(index);
        // Works on a new SpannableString built from the text; the result replaces item.text below.
        final Spannable span = new SpannableString(item.text);
        final SpanRange range = SpanRange.of(start, end);

        // Create mode map if it doesn't exist.
        if (!item.attributes.containsKey(mode)) item.attributes.put(mode, new LinkedHashMap<>());

        // Remove the previous span for the same range.
        if (item.attributes.get(mode).containsKey(range)) {
            span.removeSpan(item.attributes.get(mode).get(range));
        }
        // Create a new span and add it to the model.
        final BackgroundColorSpan colorSpan = new BackgroundColorSpan(color);
        // Each mode maps a range to one span, so a second highlight on the same range replaces the
        // first in the map.
        item.attributes.get(mode).put(range, colorSpan);
        span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Re-apply the spans of all other modes over a selection.
        if (mode == ActionMode2.SELECT) {
            // For a SELECT highlight, every other mode's span is removed and set again, so those
            // spans are re-registered after the selection span.
            for (ActionMode2 key : item.attributes.keySet()) {
                if (key != ActionMode2.SELECT) {
                    for (Map.Entry<SpanRange, BackgroundColorSpan> i :
                            item.attributes.get(key).entrySet()) {
                        span.removeSpan(i.getValue());

                        // Re-add previous span.
                        span.setSpan(
                                i.getValue(),
                                (Integer) i.getKey().getStart(),
                                (Integer) i.getKey().getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // notifyItemChanged rebinds the row, and onBindViewHolder passes this new text to
        // setMessageText.
        item.text = span;

        // Draw text updates.
        notifyItemChanged(index);
    }

    /**
     * For every item, removes this mode's spans from three maps: attributes hold background colour
     * spans, callbacks hold foreground colour spans, and extras hold underline spans. The mode's
     * entry is then dropped from each map.
     */
    public void removeHighlights(ActionMode2 mode) {
        for (int i = 0; i < items.size(); ++i) {
            final TranscriptItem item = items.get(i);
            final Spannable span = new SpannableString(item.text);
            boolean update = false;

            // Remove selection styles for span.
            if (item.attributes.containsKey(mode)) {
                for (BackgroundColorSpan colorSpan : item.attributes.get(mode).values()) {
                    span.removeSpan(colorSpan);
                }
                item.attributes.remove(mode);
                update = true;
            }
            if (item.callbacks.containsKey(mode)) {
                for (ForegroundColorSpan textSpan : item.callbacks.get(mode).values()) {
                    span.removeSpan(textSpan);
                }
                item.callbacks.remove(mode);
                update = true;
            }
            if (item.extras.containsKey(mode)) {
                for (UnderlineSpan lineSpan : item.extras.get(mode).values()) {
                    span.removeSpan(lineSpan);
                }
                item.extras.remove(mode);
                update = true;
            }
            // item.text is reassigned for every item, but only items that had this mode are
            // redrawn.
            item.text = span;

            // Redraw the item if any span was removed.
            if (update) notifyItemChanged(i);
        }
    }

    // Data set helpers.

    public int indexOf(TranscriptItem item) {
        // Uses equals matching and returns -1 when the item is absent.
        return items.indexOf(item);
    }

    /** The number of items (the same as getItemCount). */
    public int size() {
        return items.size();
    }

    /** The item at the index (the same as getItem). */
    public TranscriptItem get(int index) {
        return items.get(index);
    }

    public TranscriptItem getItem(int index) {
        return items.get(index);
    }

    // Returns a copy of the item at the given index.
    public TranscriptItem copyItem(int index) {
        // Builds a new TranscriptItem from the stored one, so changes to the result do not replace
        // the list entry.
        return new TranscriptItem(items.get(index));
    }

    // Utility functions.

    public void addItem(int index, TranscriptItem item) {
        // Inserts a fresh timing buffer at the same index to keep both lists aligned. Unlike
        // setItem, addItem and removeItem send no change notification.
        items.add(index, item);
        timings.add(index, new TimedBuffer());
    }

    /** Replaces the item at the index and redraws its row; its timing buffer stays. */
    public void setItem(int index, TranscriptItem item) {
        items.set(index, item);
        notifyItemChanged(index);
    }

    public void removeItem(int index) {
        items.remove(index);
        timings.remove(index);
    }
}
