package unnamed;

import org.joda.time.Duration;

import android.text.TextUtils;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

import java.time.Instant;

import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import com.google.common.collect.Iterables;

/** Task for posting received TextFlow items while avoiding redundant view updates. */
public final class TextFlowUpdateTask implements Runnable {
  public final ScrollTextFlowLayout layout;
  public final TranscriptItem entry;

  public TextFlowUpdateTask(ScrollTextFlowLayout layout, TranscriptItem entry) {
    this.layout = layout;
    this.entry = entry;
  }

  /**
   * Transfers the new entry into the tail item or appends it as a new item. Recent entries are
   * merged into the last item of their type while it is short and young enough.
   */
  @Override
  public final void run() {
    TranscriptItem entry = this.entry;
    // Keyboard and sign-language entries, and entries with priority 1 or 2, count as non-speech;
    // every other entry counts as speech.
    boolean isSpeech = entry.state != PromptState.KEYBOARD_INPUT
        && entry.state != PromptState.SIGN_LANGUAGE
        && entry.priority != 2
        && entry.priority != 1;

    TextFlowController controller = layout.controller;
    TranscriptItem tailItem = controller.tailItem;
    boolean tailIsTyped = tailItem != null
        && (tailItem.state == PromptState.KEYBOARD_INPUT
            || tailItem.state == PromptState.SIGN_LANGUAGE);

    // Speech following typed input drops the typed tail.
    if (isSpeech && tailIsTyped) {
      // The checks below read controller.tailItem again instead of tailItem, because this removal
      // may change the tail.
      controller.removeCurrent();
    }

    // Only an inactive entry can update the tail in place. An active entry always goes to the fit
    // check below.
    if (!entry.active
        && (TextUtils.isEmpty(controller.tailItem.text)
                && TextUtils.isEmpty(controller.tailItem.prefix)
            || controller.tailItem.state == entry.state)) {
      // Empty tail or same type as the tail: update the tail.
      CharSequence text = entry.text;
      List<Integer> indices = controller.indicesFor(entry.state);
      // The tail index is recorded for this state when the tail text is blank or the state has no
      // indices yet.
      if (TextUtils.isEmpty(controller.tailItem.text) || indices.isEmpty()) {
        TextFlowController.addIfAbsent(indices, controller.indexOfTail());
      }

      // Single type, always use the current tail.
      if (controller.typeToIndices.size() <= 1) {
        controller.copyItem(controller.indexOfTail(), controller.tailItem, entry);
        return;
      }

      // When splitAndAdd returns false, run ends without writing the entry.
      if (controller.splitAndAdd(text, entry.state, entry, false)) {
        // The prefix is stripped only after splitAndAdd has seen the full text.
        entry.setText(controller.stripPrefix(text, entry.state));
        controller.copyItem(controller.indexOfTail(), controller.tailItem, entry);
        return;
      }
    } else if (controller.canFit(entry.text, entry.state, false)) {
      List<Integer> indices = controller.indicesFor(entry.state);
      // Merging needs an inactive entry and at least one existing item of this state. Otherwise
      // the else branch starts a new tail.
      if (!entry.active && indices != null && !indices.isEmpty()) {
        TextFlowRecyclerView recycler = controller.view;
        ScrollConfig config = recycler.config;
        TranscriptItem tail = controller.adapter.getItem((Integer) Iterables.getLast(indices));

        // Height of the last row of this state, measured offscreen when it has no view holder.
        int tailHeight = 0;
        if (tail != null) {
          int tailIndex = controller.indexOfItem(tail);
          if (tailIndex >= 0) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(tailIndex);
            if (holder instanceof TimestampRowViewHolder) {
              tailHeight = ((TimestampRowViewHolder) holder).row.getMeasuredHeight();
            } else if (recycler.getWidth() != 0) {
              ConversationListAdapter adapter = (ConversationListAdapter) recycler.getAdapter();
              if (adapter != null && tailIndex < adapter.getItemCount()) {
                TimestampRowViewHolder measureHolder =
                    (TimestampRowViewHolder) adapter.createViewHolder(recycler, adapter.getItemViewType(tailIndex));
                // The finally block resets measuring even if binding throws.
                adapter.measuring = true;
                try {
                  adapter.bindViewHolder(measureHolder, tailIndex);
                } finally {
                  adapter.measuring = false;
                }
                // A height spec of 0 is UNSPECIFIED, so the row takes its natural height at the
                // list's width.
                measureHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    0);
                TimestampConversationListRow row = measureHolder.row;
                tailHeight = row.getMeasuredHeight();
                // The measuring row is detached from its listener and selection once its height is
                // read.
                row.listener = null;
                if (row instanceof SelectableConversationRow) {
                  ((SelectableConversationRow) row).setSelection(null);
                }
              }
            }
          }
        }

        if (tailHeight <= config.maxMergeHeight) {
          Duration mergeWindow = config.mergeWindow;
          // This is the age of that row in milliseconds. With a 5,000 ms window, a row stamped
          // 4,000 ms ago merges and one stamped 6,000 ms ago does not.
          if (Instant.now().minusMillis(tail.timestamp.toEpochMilli()).toEpochMilli()
              <= mergeWindow.getMillis()) {
            // Recent enough: merge into the last item of this type.
            CharSequence text = entry.text;
            if (controller.splitAndAdd(text, entry.state, entry, false)) {
              entry.setText(controller.stripPrefix(text, entry.state));
              // Text merges into the last index recorded for this state, which need not be the
              // tail row.
              int lastIndex = (Integer) Iterables.getLast(indices);
              controller.copyItem(lastIndex, controller.adapter.getItem(lastIndex), entry);
              return;
            }
            // A refused split inside the window ends run; it never falls through to start a new
            // item.
            return;
          }
          long mergeWindowMillis = config.mergeWindow.getMillis();
        }

        // Too tall or too old: start a new item.
        CharSequence text = entry.text;
        if (controller.splitAndAdd(text, entry.state, entry, true)) {
          // The tail is committed before its index is recorded and the entry copied, the same
          // order as the else branch below.
          controller.commitTail();
          TextFlowController.addIfAbsent(
              controller.indicesFor(entry.state), controller.indexOfTail());
          entry.setText(controller.stripPrefix(text, entry.state));
          controller.copyItem(controller.indexOfTail(), controller.tailItem, entry);
          return;
        }
      } else {
        // Active entries, and states with no recorded items, always start a new tail.
        controller.commitTail();
        TextFlowController.addIfAbsent(controller.indicesFor(entry.state), controller.indexOfTail());
        controller.copyItem(controller.indexOfTail(), controller.tailItem, entry);
      }
    }
  }
}
