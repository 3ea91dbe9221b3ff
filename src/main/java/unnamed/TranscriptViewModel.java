/*
 * Keeps the transcript shown in a ScrollTextFlowLayout: a live item, the committed items and the
 * finalized items restored from saved transcripts. onTranscriptChanged is the entry point: it
 * merges each update into transcriptBuilder, passes the text to updateTranscript, which restyles
 * the live item and draws it, then checks the segment counter. If a finalized update passes the
 * limit, it runs the onCleared callback. Otherwise the update goes to the store. onCreate starts
 * observing saved transcripts and onDestroy detaches them. While suppressed is set, updates are
 * dropped until a clear arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.ReadableInstant;
import com.google.common.base.Preconditions;

/**
 * Holds the state of the transcript shown in a {@link ScrollTextFlowLayout} and pushes transcript
 * updates to it.
 */
public final class TranscriptViewModel implements DefaultLifecycleObserver {

  public final String viewModelKey;
  /**
   * The delayed update posted to mainHandler, if any. There is at most one, and
   * cancelPendingUpdate removes it.
   */
  public Runnable pendingUpdate;
  private Runnable onCleared;
  private final boolean keepsSpans;
  public ScrollTextFlowLayout textFlowLayout;
  public final SegmentCounter segmentCounter;
  public final Context context;
  private final TranscriptStore listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * A change in the scaled size forces a redraw even when the text is unchanged.
   */
  private float lastFontScale;
  public final TranscriptSearchViewModel lifecycleOwner;
  public final Observer lifecycleObserver;
  public final TranscriptObserver transcriptObserver;
  public boolean usesPlainText;
  public boolean usesInterimMarker;
  public final TranscriptBuilder transcriptBuilder = new TranscriptBuilder();
  public boolean liveMarkerShown = false;
  /**
   * -1 while no shrink is pending. Otherwise it holds elapsedRealtime from the moment a shorter
   * text first arrived.
   */
  public long lastUpdateTime = -1;
  public final List finalizedItems = new ArrayList();
  public final List committedItems = new ArrayList();
  public final TranscriptItem currentItem = new TranscriptItem("", "");
  /**
   * While true, onTranscriptChanged drops updates. A TRANSCRIPT_CLEARED update or onResume sets it
   * back to false.
   */
  public final AtomicBoolean suppressed = new AtomicBoolean(false);
  /**
   * The text length last drawn. -1 after a reset, so the next text of any length counts as growth
   * and is drawn at once.
   */
  public int lastLength = -1;
  /** Whether transcripts show who spoke; the activity sets it from the speaker-labels setting. */
  public boolean showSpeakerLabels;
  /**
   * The screen's saved state of this transcript: the ViewModel the activity keeps under
   * viewModelKey, whose updates carry the TranscriptSnapshot onSaveInstanceState stored.
   */
  public final TranscriptStateViewModel transcriptState;
  /**
   * Apply the saved snapshot once usesInterimMarker is set (ObserverDispatch kind 8): the
   * activity observes with stateObserver while it lives after a recreation, the layout listener
   * with updatesObserver for good. LiveData takes an observer under one lifecycle only, so each
   * has its own.
   */
  public final Observer updatesObserver = new ObserverDispatch(this, 8);
  public final Observer stateObserver = new ObserverDispatch(this, 8);
  /** Display options a restored item takes (ObserverDispatch kind 8); none are set. */
  public Object itemConfig;
  /**
   * Used only to notice a change in scaled text size between updates.
   */
  private float readFontScale() {
    return ScaleConfig.NORMAL.getScaledSize(this.context);
  }
  /**
   * Saves a copy of the live item as a committed row and blanks the live one. An empty live item
   * is skipped, so no blank rows are added.
   */
  private void commitCurrentItem() {
    TranscriptItem item = this.currentItem;
    if (item.text.length() == 0) {
      return;
    }
    this.committedItems.add(new TranscriptItem(item));
    item.translation = "";
    item.setText("");
  }

  private void cancelPendingUpdate() {
    Runnable runnable = this.pendingUpdate;
    if (runnable != null) {
      this.mainHandler.removeCallbacks(runnable);
      this.pendingUpdate = null;
    }
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    // The saved transcripts come back as finalized items; onDestroy removes this observer.
    this.lifecycleOwner.transcripts.observe(owner, this.transcriptObserver);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {
    this.suppressed.set(false);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    cancelPendingUpdate();
    this.onCleared = null;
    this.textFlowLayout = null;
    // Observers are removed here so the destroyed owner's layout stops getting transcript updates.
    this.lifecycleOwner.transcripts.removeObserver(this.transcriptObserver);
    this.transcriptState.updates.removeObserver(this.updatesObserver);
  }

  public TranscriptViewModel(TranscriptionSessionBuilder sessionBuilder) {
    this.context = sessionBuilder.context;
    this.segmentCounter = sessionBuilder.bufferConfig;
    this.onCleared = sessionBuilder.task;
    this.textFlowLayout = sessionBuilder.layout;
    this.lifecycleOwner = sessionBuilder.cache;
    this.listener = sessionBuilder.transcriptStore;
    this.usesPlainText = sessionBuilder.isFinal;
    // A sealed session (typed or signed input) starts a new row with each line it commits.
    this.keepsSpans = sessionBuilder.sealed;
    this.liveMarkerShown = false;
    String tag = sessionBuilder.tag;
    String canonical = TranscriptionCounterHolder.class.getCanonicalName();
    // With no tag, the key is the default-key prefix plus the canonical name of
    // TranscriptionCounterHolder. The context must be a ViewModelStoreOwner or the cast throws.
    this.viewModelKey = tag != null ? tag : "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonical;
    this.transcriptState = new ViewModelProvider((ViewModelStoreOwner) this.context)
        .get(this.viewModelKey, TranscriptStateViewModel.class);
    this.currentItem.priority = sessionBuilder.mode;
    this.currentItem.dirty = this.liveMarkerShown;

    TranscriptObserver transcriptObserver = new TranscriptObserver(this.context, this);
    this.transcriptObserver = transcriptObserver;
    this.lifecycleObserver = new SwitchingObserver(this, 8);
    if (this.textFlowLayout != null) {
      this.textFlowLayout.addListener(new LayoutTranscriptionObserver(this, this.textFlowLayout));
    }
    // The current size is recorded so the first update redraws only if the size has changed since
    // construction.
    this.lastFontScale = readFontScale();
  }

  /**
   * The committed copies come first, and a copy of the live item is always last, even when it is
   * empty.
   */
  public final List snapshotItems() {
    ArrayList snapshot = new ArrayList(this.committedItems);
    snapshot.add(new TranscriptItem(this.currentItem));
    return snapshot;
  }

  /**
   * Styles an item by the state's ordinal, so reordering PromptState changes the mapping. Ordinals
   * 0 to 2 use a fixed colour and a label. 3 and 4 use the caller's colour i and are marked
   * pending. 5 adds priority 1 and a prefix. 6 sets colour i and priority 2 and keeps the old
   * label. Higher ordinals only set the state and clear pending.
   */
  public final void applyStateStyle(TranscriptItem target, PromptState promptState, int i) {
    target.state = promptState;
    target.pending = false;
    switch (promptState.ordinal()) {
      case 0:
        target.index = this.context.getColor(2131102408);
        target.language = this.context.getString(2131953148);
        break;
      case 1:
        target.index = this.context.getColor(2131102408);
        target.language = this.context.getString(2131953149);
        break;
      case 2:
        target.index = this.context.getColor(2131102408);
        target.language = this.context.getString(2131953153);
        break;
      case 3:
        target.index = i;
        target.language = this.context.getString(2131953152);
        target.pending = true;
        break;
      case 4:
        target.index = i;
        target.language = this.context.getString(2131953151);
        target.pending = true;
        break;
      case 5:
        target.priority = 1;
        target.index = this.context.getColor(2131102408);
        target.language = this.context.getString(2131953150);
        target.prefix = this.context.getString(2131952520);
        target.pending = true;
        break;
      case 6:
        target.index = i;
        target.priority = 2;
        break;
    }
  }

  public final void clearTranscript() {
    if (this.listener != null) {
      this.listener.clear();
    }
    // The live text is committed before resetState blanks it, so it stays in the committed items.
    commitCurrentItem();
    resetState();
    resetState();
  }

  /**
   * Same clearing as clearTranscript, with the suppression flag set first.
   */
  public final void setSuppressed(boolean z) {
    this.suppressed.set(z);
    if (this.listener != null) {
      this.listener.clear();
    }
    commitCurrentItem();
    resetState();
    resetState();
  }

  /**
   * Also cancels any delayed update, so a posted SnoozeExpiryTask can't redraw text that was just
   * cleared.
   */
  public final void resetState() {
    cancelPendingUpdate();
    this.transcriptBuilder.reset();
    TranscriptItem item = this.currentItem;
    item.translation = "";
    item.setText("");
    this.lastLength = -1;
    this.lastUpdateTime = -1;
  }

  public final void updateTranscript(CharSequence charSequence, PromptState promptState,
                                      TranscriptUpdateType updateType) {
    // For states other than INTRODUCTION and LISTENING, a repeat of the drawn text and state is
    // skipped, unless the font size changed or a finalized update's length differs from
    // lastLength. For example, after "hello" was drawn with lastLength 5, an interim or a
    // finalized "hello" returns here.
    if (promptState != PromptState.INTRODUCTION && promptState != PromptState.LISTENING) {
      TranscriptItem item = this.currentItem;
      CharSequence currentText = item.text;
      float readFontScale = readFontScale();
      if (this.lastFontScale != readFontScale) {
        this.lastFontScale = readFontScale;
      } else if (charSequence.toString().equals(currentText.toString()) &&
                 promptState == item.state) {
        int i = this.lastLength;
        int length = charSequence.length();
        if (updateType != TranscriptUpdateType.TRANSCRIPT_FINALIZED || i == length) {
          return;
        }
      }
    }
    // Any earlier delayed update is dropped, so only the newest text can be drawn later.
    cancelPendingUpdate();
    TranscriptItem item = this.currentItem;
    item.active = this.keepsSpans;
    item.dirty = this.liveMarkerShown;
    // The timestamp is set once per live item and stays until a reset or commit blanks it.
    if (item.translation.isEmpty()) {
      item.translation = TextFlowUtils.formatTimestamp(this.context, new DateTime());
    }
    if (this.usesPlainText) {
      item.setText(charSequence);
    } else {
      if (charSequence instanceof Spanned) {
        SpannableString spannableString = new SpannableString(charSequence);
        // Foreground colours from the source are removed so the colour set by applyStateStyle is
        // the one shown.
        for (ForegroundColorSpan span : spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class)) {
            spannableString.removeSpan(span);
        }
        item.setText(spannableString);
      } else {
        item.setText(charSequence);
      }
      int colorScrim = this.context.getColor(2131102781);
      applyStateStyle(item, promptState, colorScrim);
    }
    if (this.textFlowLayout == null) {
      return;
    }
    // Shrinking text is held back. For example, with lastLength 40 and a new length of 30, the
    // first such update only records the time and returns. If it is finalized, it also posts
    // SnoozeExpiryTask kind 17 to run after 1500 ms. A shorter text arriving 1000 ms or more after
    // that first one is drawn and accepted.
    int length = charSequence.length();
    if (length < this.lastLength) {
        if (this.lastUpdateTime != -1) {
            if (SystemClock.elapsedRealtime() - this.lastUpdateTime >= 1000) {
                this.lastLength = length;
                this.lastUpdateTime = -1;
                this.textFlowLayout.setState(item);
                return;
            }
        } else {
          this.lastUpdateTime = SystemClock.elapsedRealtime();
        }
        if (updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
            SnoozeExpiryTask runnable = new SnoozeExpiryTask(this, charSequence, 17);
            this.pendingUpdate = (Runnable) runnable;
            this.mainHandler.postDelayed((Runnable) runnable, 1500);
        }
        return;
    }
    // Equal or longer text is drawn at once, and any pending shrink timer is cleared.
    this.lastLength = length;
    this.lastUpdateTime = -1;
    this.textFlowLayout.setState(item);
  }

  public final boolean onTranscriptChanged(List list, TranscriptUpdateType updateType,
                                            PromptState promptState) {
    // Returns false only while suppressed. A clear update ends suppression but is itself still
    // dropped.
    if (this.suppressed.get()) {
      if (updateType == TranscriptUpdateType.TRANSCRIPT_CLEARED) {
        this.suppressed.set(false);
        ScrollTextFlowLayout layout = this.textFlowLayout;
        if (layout != null) {
          layout.setMode(promptState);
        }
      }
      return false;
    }
    // The store later gets this raw text from the list, not the merged text.
    Spanned spanned = SoundEventRegistry.toSpanned(list);
    TranscriptBuilder builder = this.transcriptBuilder;
    builder.update(spanned, updateType);
    Spanned text = builder.build();
    updateTranscript(text, promptState, updateType);
    SegmentFactorsBuilder builder2 = new SegmentFactorsBuilder(null);
    builder2.formattedResult = new SpannableString("");
    builder2.setUpdateType(TranscriptUpdateType.TRANSCRIPT_UPDATED);
    Duration timeConsumed = Duration.ZERO;
    builder2.updateConversationTimeConsumed = timeConsumed;
    builder2.formattedResult = new SpannableString(text);
    ScrollTextFlowLayout layout = this.textFlowLayout;
    if (layout != null) {
        TextFlowController controller = layout.controller;
        // The average time per update for the tail item is its total divided by the queue size.
        // For example, 1200 ms over 4 entries gives 300 ms, and an empty queue gives 0.
        int idx = controller.indexOfTail();
        if (idx >= 0 && idx < controller.adapter.getItemCount()) {
            int count = controller.adapter.getItemCount();
            Preconditions.checkElementIndex(idx, count);
            TimedBuffer timed = (TimedBuffer) controller.adapter.timings.get(idx);
            ArrayDeque q = (ArrayDeque) timed.storage;
            long avg = q.isEmpty() ? 0L : timed.timestamp / q.size();
            timeConsumed = Duration.millis(avg);
        }
    }
    builder2.updateConversationTimeConsumed = timeConsumed;
    builder2.setUpdateType(updateType);
    if (builder2.formattedResult != null && builder2.updateType != null
        && builder2.updateConversationTimeConsumed != null) {
      SegmentFactors factors = new SegmentFactors((Spanned) builder2.formattedResult,
          (TranscriptUpdateType) builder2.updateType, (Duration) builder2.updateConversationTimeConsumed);
      SegmentCounter counter = this.segmentCounter;
      // The counter's clock starts on the first update it sees.
      if (counter.startTime == null) {
        counter.startTime = new Instant();
      }
      // Leaving this block early skips the finalization handling below.
      thresholdCheck: {
        // Under the lock, mode 1 stops when the text is shorter than minLength, mode 2 when the
        // average exceeds firstThreshold, and mode 3 when the time since startTime exceeds
        // secondThreshold. Stopping skips the finalization step and sends the update to the store.
        synchronized (counter.lock) {
            int mode = counter.mode;
            int limitType = mode - 1;
            if (mode == 0) { throw null; }
            if (limitType != 0) {
                if (limitType != 1) {
                    if (limitType == 2) {
                        Object startTime = counter.startTime;
                        Instant now = new Instant();
                        if (new Duration((ReadableInstant) startTime, now).isLongerThan(((SegmentThresholds) counter.thresholds).secondThreshold)) {
                            break thresholdCheck;
                        }
                    }
                } else if (factors.updateConversationTimeConsumed.isLongerThan(((SegmentThresholds) counter.thresholds).firstThreshold)) {
                    break thresholdCheck;
                }
            } else if (factors.formattedResult.length() < ((SegmentThresholds) counter.thresholds).minLength) {
                break thresholdCheck;
            }
        }
        // A finalized update that passed the check restarts the counter, runs onCleared and
        // returns without telling the store. For example, in mode 1 with minLength 10, a finalized
        // 12-character text gets here and a 6-character one does not.
        if (factors.updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
            counter.startTime = new Instant();
            Runnable onCleared = this.onCleared;
            if (onCleared != null) {
              onCleared.run();
            }
            return true;
        }
      }
      TranscriptStore store = this.listener;
      if (store != null) {
        // The store gets the state as its enum name.
        store.onTranscriptUpdated(spanned, updateType, promptState.name());
      }
      return true;
    }
    // Lists each null property, giving for example "Missing required properties: updateType".
    StringBuilder missing = new StringBuilder();
    if (builder2.formattedResult == null) {
      missing.append(" formattedResult");
    }
    if (builder2.updateType == null) {
      missing.append(" updateType");
    }
    if (builder2.updateConversationTimeConsumed == null) {
      missing.append(" updateConversationTimeConsumed");
    }
    String message = "Missing required properties:".concat(missing.toString());
    throw new IllegalStateException(message);
  }

  /**
   * Marks the live item and every item built afterwards as dirty.
   */
  public final void enableLiveMarker() {
    this.liveMarkerShown = true;
    this.currentItem.dirty = true;
  }

  /** Empties the transcript: the committed items, the finalized ones and the live item. */
  public final void reset() {
    this.committedItems.clear();
    this.finalizedItems.clear();
    resetState();
  }
}
