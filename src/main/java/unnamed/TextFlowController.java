/*
 * Keeps the transcript rows of a ConversationListAdapter in step with incoming text and with the
 * RecyclerView's visible range. New text lands in an empty tail row that sits before a hidden
 * size-probe row. commitTail freezes the tail, adds a fresh one and records the committed row's
 * position under its PromptState. stripPrefix, canFit and splitAndAdd then use those recorded rows
 * to spread later text of the same state back over them. copyItem writes each update into a row,
 * tracks the active and pending rows and scrolls to the bottom while auto-scroll runs.
 */
package unnamed;

import com.google.common.collect.Range;

import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.time.Instant;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.common.base.Preconditions;

public final class TextFlowController {

  public final TextFlowRecyclerView view;

  public final ConversationListAdapter adapter;
  /**
   * Per PromptState, the adapter positions of committed rows in commit order, each at most once.
   * removeCurrent shifts them down when a row is removed.
   */
  public final Map typeToIndices = new EnumMap(PromptState.class);
  /**
   * Row most recently given priority 1; copyItem hands it pendingCue as its resource and strips
   * that resource from the previous holder.
   */
  public TranscriptItem activeItem = null;
  /**
   * Empty row that receives new text; commitTail replaces it and inserts the replacement just
   * ahead of the last row.
   */
  public TranscriptItem tailItem;
  /**
   * With anchorIndex, sets the start of the visible range as max(anchorIndex, selectedIndex + 1);
   * removing an earlier row shifts both down.
   */
  public int selectedIndex = -1;
  public int anchorIndex;
  /** The item count a restored transcript showed (ObserverDispatch kind 8). */
  public int level;
  public ActivityHolder pendingCue;
  /**
   * Set by commitAll and at construction; the next plain entry passed to copyItem is highlighted
   * and clears it.
   */
  public boolean firstEntryPending = true;
  private final TranscriptItem sizeProbe;
  /**
   * Row last given priority 2; removeCurrent removes or blanks it.
   */
  private TranscriptItem pendingItem = null;
  private final WindowManager windowManager;

  public static final void addIfAbsent(List list, Integer value) {
    if (!list.contains(value)) {
      list.add(value);
    }
  }

  /**
   * Cuts characters at or below a space from both ends. Null gives an empty string, and
   * all-whitespace input gives an empty subsequence.
   */
  private static CharSequence trimWhitespace(CharSequence seq) {
    if (seq == null) {
      return "";
    }
    int length = seq.length() - 1;
    int start = 0;
    while (start <= length &&
        seq.charAt(start) <= ' ') {
      start++;
    }
    while (start <= length &&
        seq.charAt(length) <= ' ') {
      length--;
    }
    return seq.subSequence(start, length + 1);
  }


  final int indexOfItem(TranscriptItem item) {
    return adapter.indexOf(item);
  }

  public final int indexOfTail() {
    return adapter.indexOf(tailItem);
  }

  /**
   * Cuts, in order, the text length of each recorded row of the state except the last, trimming
   * after each cut. For example, lengths 4 and 6 turn "abcd efghij rest" into "rest". Input
   * shorter than a cut becomes empty.
   */
  public final CharSequence stripPrefix(CharSequence seq, PromptState state) {
    List indices = indicesFor(state);
    for (int i = 0; i < indices.size() - 1; i++) {
      int prefixLength = adapter.getItem((Integer) indices.get(i)).text.length();
      seq = seq.length() >= prefixLength ? trimWhitespace(seq.subSequence(prefixLength, seq.length())) : "";
    }
    return seq;
  }

  /**
   * Creates the state's entry through FunctionAdapter on first use and returns the stored list,
   * which callers change in place.
   */
  final List indicesFor(PromptState state) {
    return (List) typeToIndices.computeIfAbsent(state, new FunctionAdapter(15));
  }

  public final void clearIndices() {
    typeToIndices.clear();
  }

  /**
   * Commits the tail, re-arms first-entry highlighting and collapses the visible range to the new
   * tail, so later measuring starts there.
   */
  public final void commitAll() {
    commitTail();
    firstEntryPending = true;
    int lastIndex = indexOfTail();
    anchorIndex = lastIndex;
    view.setVisibleRange(lastIndex, lastIndex);
  }

  public final void commitTail() {
    // A tail with neither text nor prefix is not committed, so empty rows do not pile up.
    if (TextUtils.isEmpty(tailItem.text) && TextUtils.isEmpty(tailItem.prefix)) {
      return;
    }
    TranscriptItem oldTail = tailItem;
    tailItem = new TranscriptItem("", "");
    // Inserting at count - 1 puts the new tail before the last row, which the constructor made the
    // size probe.
    adapter.addItem(adapter.getItemCount() - 1, tailItem);
    int newTailIndex = indexOfTail();
    int anchor = Math.max(anchorIndex, selectedIndex + 1);
    view.setVisibleRange(anchor, newTailIndex);
    adapter.notifyDataSetChanged();
    // The old tail's position is unaffected by the insert, which lands after it.
    List indices = indicesFor(oldTail.state);
    addIfAbsent(indices, indexOfItem(oldTail));
  }

  public final void removeCurrent() {
    if (pendingItem == null) {
      return;
    }
    // Only a row still at priority 2 is touched; pendingItem is cleared either way at the end.
    if (pendingItem.priority == 2) {
      int index = adapter.indexOf(pendingItem);
      if (index >= 0) {
        // The tail slot must remain, so it is reset to an empty row in place instead of being
        // removed.
        if (pendingItem.equals(tailItem)) {
          pendingItem.translation = "";
          pendingItem.language = "";
          pendingItem.setText("");
          pendingItem.prefix = "";
          pendingItem.priority = 0;
          pendingItem.state = PromptState.NONE;
          pendingItem.pending = false;
          adapter.notifyItemChanged(index);
        } else {
          adapter.removeItem(index);
          for (List indicesList : (Collection<List>) typeToIndices.values()) {
            // Integer.valueOf makes this remove the value, not the position. Larger positions then
            // shift down by one, so [2, 5, 8] minus 5 becomes [2, 7].
            indicesList.remove(Integer.valueOf(index));
            for (int i = 0; i < indicesList.size(); i++) {
              if (((Integer) indicesList.get(i)).intValue() > index) {
                indicesList.set(i,
                    ((Integer) indicesList.get(i)).intValue() - 1);
              }
            }
          }
          // The selected row counts when it is itself removed; the anchor only moves for rows
          // strictly before it.
          if (index <= selectedIndex) {
            selectedIndex--;
          }
          if (index < anchorIndex) {
            anchorIndex--;
          }
          adapter.notifyItemRemoved(index);
          view.setVisibleRange(Math.max(anchorIndex, selectedIndex + 1),
              indexOfTail());
        }
      }
    }
    pendingItem = null;
  }

  public final void notifyState(ActionMode2 state) {
    adapter.removeHighlights(state);
  }

  public final void applySpan(
      int itemIndex,
      int start,
      int end,
      int colorArg,
      ActionMode2 mode) {

    // A bad row index or SELECT mode throws IllegalArgumentException. Out-of-range span bounds are
    // skipped silently, but the row is still notified.
    Preconditions.checkArgument(itemIndex >= 0
        && itemIndex < adapter.listItems.size());

    TranscriptItem item = (TranscriptItem) adapter.listItems.get(itemIndex);

    Preconditions.checkArgument(mode != ActionMode2.SELECT);

    if (start >= 0 && end <= item.text.length() && start <= end) {

      SpannableString spannable = new SpannableString(item.text);
      // Spans are keyed per mode by their closed character range, so a later call with the same
      // range replaces the earlier span.
      Range range = Range.closed(start, end);
      Map callbackMap = item.callbacks;

      if (!callbackMap.containsKey(mode)) {
        callbackMap.put(mode, new LinkedHashMap());
      }


      // TTS keeps one highlight at a time: every earlier TTS colour and underline span is dropped
      // before the new one is set.
      if (mode == ActionMode2.TTS) {

        for (Object span : ((Map) callbackMap.get(mode)).values()) {
          spannable.removeSpan((ForegroundColorSpan) span);
        }
        ((Map) callbackMap.get(mode)).clear();

        Map extraMap = item.extras;

        if (extraMap.containsKey(mode)) {

          for (Object span : ((Map) extraMap.get(mode)).values()) {
            spannable.removeSpan((UnderlineSpan) span);
          }
          ((Map) extraMap.get(mode)).clear();
        }
      } else {
        if (((Map) callbackMap.get(mode)).containsKey(range)) {
          spannable.removeSpan(((Map) callbackMap.get(mode)).get(range));
        }
      }

      ForegroundColorSpan span = new ForegroundColorSpan(colorArg);
      ((Map) callbackMap.get(mode)).put(range, span);
      spannable.setSpan(span, start, end, 33);

      if (mode == ActionMode2.TTS) {

        UnderlineSpan underline = new UnderlineSpan();
        Map eMap = item.extras;
        if (!eMap.containsKey(mode)) {
          eMap.put(mode, new LinkedHashMap());
        }
        ((Map) eMap.get(mode)).put(range, underline);
        spannable.setSpan(underline, start, end, 33);
      }

      // The row's text becomes the span-carrying copy; the adapter shows it after
      // notifyItemChanged.
      item.text = spannable;
    }
    adapter.notifyItemChanged(itemIndex);
  }

  /**
   * Overwrites existing with other's content, but a translation already on existing is kept. The
   * timestamp is set to now.
   */
  public final void copyItem(int itemIndex, TranscriptItem existing, TranscriptItem other) {
    existing.setText(other.text);
    if (TextUtils.isEmpty(existing.translation)) {
      existing.translation = other.translation;
    }
    existing.priority = other.priority;
    existing.prefix = other.prefix;
    existing.state = other.state;
    existing.pending = other.pending;
    existing.language = other.language;
    existing.timestamp = Instant.now();
    existing.index = other.index;
    if (existing.fixed) {
      existing.confidence = view.copyConfig().threshold;
    }
    existing.dirty = other.dirty;


    // Priority 1 moves the active role and pendingCue to this row. Priority 2 marks the row for
    // removeCurrent. Any other priority releases the row if it was pending.
    if (other.priority == 1) {
      TranscriptItem item = activeItem;
      if (item != null && !item.equals(existing)) {
        activeItem.resource = null;
      }
      activeItem = existing;
      existing.resource = pendingCue;
    } else if (other.priority == 2) {
      pendingItem = existing;
    } else {
      if (existing.equals(pendingItem)) {
        pendingItem = null;
      }
    }

    // Only the first plain entry after a commitAll is highlighted. Keyboard, sign-language and
    // introduction entries, and priority 1 or 2 entries, are always unhighlighted, while later
    // plain entries keep their flag.
    if ((other.state != PromptState.KEYBOARD_INPUT
        && other.state != PromptState.SIGN_LANGUAGE
        && other.state != PromptState.INTRODUCTION
        && other.priority != 2
        && other.priority != 1)) {
      if (firstEntryPending) {
        existing.highlighted = true;
        firstEntryPending = false;
      }
    } else {
      existing.highlighted = false;
    }

    adapter.setItem(itemIndex, existing);

    // Skipped before the first layout, while the height is still 0.
    if (this.view.getHeight() != 0) {
      RecyclerView.Adapter recyclerAdapter = view.getAdapter();


      // The threshold is the full height if the selected row is fixed, else the height minus
      // fixedMinHeight. For example, 1000 and 200 give 800, and a visible height of 800 then
      // scrolls to the bottom while auto-scroll runs.
      int viewHeightToUse = (
          (recyclerAdapter instanceof ConversationListAdapter)
              && view.selectedIndex >= 0
              && view.selectedIndex < ((ConversationListAdapter) recyclerAdapter).getItemCount()
              && ((ConversationListAdapter) recyclerAdapter).copyItem(
              view.selectedIndex).fixed) ? view.getHeight()
          : ((view.getHeight() - view.config.fixedMinHeight));

      if (view.measureVisibleHeight() >= viewHeightToUse - 0.5) {
        if (view.isAutoScrollActive()) {
          view.scrollToBottom();
        }
      }
    }
  }

  /**
   * True when seq is at least the total length of the state's recorded rows, leaving out the last
   * unless bl. For example, rows of length 4, 6 and 9 with bl false need 10 characters.
   */
  public final boolean canFit(CharSequence seq, PromptState state, boolean bl) {
    List indices = indicesFor(state);
    int totalLength = 0;
    for (int i = 0; i < indices.size() - 1 + (bl ? 1 : 0); i++) {
      totalLength += adapter.getItem((Integer) indices.get(i)).text.length();
    }
    return seq.length() >= totalLength;
  }

  /**
   * Spreads seq over the state's recorded rows, using each row's current text length as its
   * capacity. A cut that falls mid-word is moved back to an earlier word break. Returns false when
   * seq runs out early, writing the pieces only if that happens at the final recorded row. Returns
   * true when every slot took a piece, leaving the rest of seq unwritten.
   */
  public final boolean splitAndAdd(CharSequence seq,
      PromptState state,
      TranscriptItem item,
      boolean allowExtra) {
    if (canFit(seq, state, allowExtra)) {
      List indices = indicesFor(state);
      String seqStr = seq.toString();
      BreakIterator wordIterator = BreakIterator.getWordInstance();
      wordIterator.setText(seqStr);

      List indicesToUse = new ArrayList();
      List splitSequences = new ArrayList();
      // charOffset tracks the cut in the original string, so BreakIterator boundaries line up with
      // the trimmed remainder.
      int charOffset = 0;
      int indicesIndex = 0;

      while (indicesIndex < indices.size() - 1 + (allowExtra ? 1 : 0)) {
        int index = (Integer) indices.get(indicesIndex);
        int prefixLength = adapter.getItem(index).text.length();

        if (seq.length() > prefixLength) {
          int boundary = charOffset + prefixLength;
          // For example, capacity 8 on "hello world again" cuts inside "world". The cut moves back
          // to 6, giving "hello " and leaving "world again".
          if (!wordIterator.isBoundary(boundary)) {
            int precedingBoundary = wordIterator.preceding(boundary);
            if (precedingBoundary != -1 && precedingBoundary > charOffset) {
              prefixLength = precedingBoundary - charOffset;
            }
          }

          indicesToUse.add(index);

          CharSequence subSeq = seq.subSequence(0, prefixLength);
          splitSequences.add(subSeq);
          seq = trimWhitespace(seq.subSequence(prefixLength, seq.length()));
          charOffset += prefixLength;

          // Skips the whitespace that trimWhitespace removed from seq, keeping charOffset aligned.
          while (charOffset < seqStr.length() && seqStr.charAt(charOffset) <= 32) {
            charOffset++;
          }

          indicesIndex++;
          continue;
        }
        if (indicesIndex == indices.size() - 1) {

          indicesToUse.add(index);
          splitSequences.add(seq);

          int i = 0;
          while (true) {
            int splitIndex = splitSequences.size();
            if (i >= splitIndex) {
              break;
            }
            // item serves as a template: its text is swapped for each piece before copyItem copies
            // it into that row.
            item.setText((CharSequence) splitSequences.get(i));
            copyItem((Integer) indicesToUse.get(i), adapter.getItem((Integer) indicesToUse.get(i)), item);
            i++;
          }
        }
        return false;
      }
      for (int i = 0; i < indicesToUse.size(); i++) {
        item.setText((CharSequence) splitSequences.get(i));
        copyItem((Integer) indicesToUse.get(i), adapter.getItem((Integer) indicesToUse.get(i)), item);
      }
      return true;
    }
    return false;
  }

  public TextFlowController(ConversationListAdapter adapter, TextFlowRecyclerView view) {
    this.adapter = adapter;
    this.view = view;
    windowManager = (WindowManager) view.getContext().getSystemService("window");
    WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
    int screenDimension = Math.max(
        windowMetrics.getBounds().width(), windowMetrics.getBounds().height()
    );
    // The probe is sized from the larger window side. The tail is then inserted at 0, so it sits
    // before the probe.
    this.sizeProbe = new TranscriptItem(screenDimension);
    adapter.addItem(0, sizeProbe);
    sizeProbe.visible = false;
    this.tailItem = new TranscriptItem("", "");
    adapter.addItem(0, this.tailItem);
    view.getViewTreeObserver().addOnGlobalLayoutListener(
        new OneShotLayoutListener(view, adapter, 4));
    adapter.notifyDataSetChanged();
  }
}
