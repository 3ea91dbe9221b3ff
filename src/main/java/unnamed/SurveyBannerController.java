/*
 * Drives one draft caption line on a ScrollTextFlowLayout. The constructor copies its inputs from
 * a SurveyControllerBuilder and registers a SurveyLifecycleListener, which starts observing
 * transcriptSource's groups once the layout is ready. updateText rewrites the shared draftEntry in
 * place, finish archives a non-empty draft and blanks it, and onDestroy nulls the callback and
 * layout and removes the observer, so finish and updateText need to run before onDestroy.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import org.joda.time.DateTime;

public final class SurveyBannerController implements DefaultLifecycleObserver {
  public final List entries;
  public final List archivedEntries;
  /**
   * One mutable line reused for every update; archived entries and snapshots are copies, so later
   * edits don't change them.
   */
  public final CaptionLine draftEntry;
  public final FlushDebounce debounce;
  public final Context context;
  public final TranscriptController controllerState;
  private Runnable onFinish;
  public ScrollTextFlowLayout textFlowLayout;
  public final TranscriptsViewModel transcriptSource;
  public final TranscriptSession captionSink;
  public BannerSpec pendingSpec;
  public boolean showOnStart;
  public final TranscriptObserver transcriptObserver;
  public final Observer lifecycleObserver;
  /**
   * Last resolved text color; a change forces a redraw even when the text is unchanged.
   */
  private int currentColor;
  public boolean finalized;

  public SurveyBannerController(SurveyControllerBuilder controllerBuilder) {
    entries = new ArrayList();
    archivedEntries = new ArrayList();
    draftEntry = new CaptionLine("", "");
    debounce = new FlushDebounce((byte[]) null);
    context = controllerBuilder.context;
    controllerState = controllerBuilder.controller;
    onFinish = controllerBuilder.dismissAction;
    textFlowLayout = controllerBuilder.textFlowLayout;
    transcriptSource = controllerBuilder.transcriptSource;
    captionSink = controllerBuilder.captionSink;
    showOnStart = controllerBuilder.showOnStart;
    transcriptObserver = new TranscriptObserver(context, this);
    lifecycleObserver = new ValueChangeObserver(this, 4);
    textFlowLayout.addListener(new SurveyLifecycleListener(this));
    // Resolving the color here lets the first updateText skip when both color and text match.
    currentColor = ScribeUtils2.getTextColor(context, context.getString(2131952747));
  }

  public static CharSequence withColor(CharSequence charSequence, int color) {
    SpannableString spannableString = new SpannableString(charSequence);
    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole text.
    spannableString.setSpan(new ForegroundColorSpan(color), 0, charSequence.length(), 33);
    return spannableString;
  }

  public final List copyEntries() {
    ArrayList arrayList = new ArrayList(archivedEntries);
    // A copy of the draft is always appended, even when it is empty.
    arrayList.add(new CaptionLine(draftEntry));
    return arrayList;
  }

  public final void finish() {
    onFinish.run();
    TranscriptSession transcriptSession = captionSink;
    // Check and get run under the session lock, so currentSpan cannot change between them.
    synchronized (transcriptSession.lock) {
      if (transcriptSession.currentSpan.isPresent()) {
        Spanned spanned = (Spanned) transcriptSession.currentSpan.get();
        transcriptSession.onTranscriptEvent(spanned, TranscriptUpdateType.TRANSCRIPT_FINALIZED);
      }
    }
    transcriptSession.startSession(true);
    // Only non-empty drafts are archived; the blanked draft is then pushed back to the layout.
    if (draftEntry.text.length() != 0) {
      CaptionLine draftEntry = new CaptionLine(this.draftEntry);
      archivedEntries.add(draftEntry);
      ScrollTextFlowLayout textFlowLayout = this.textFlowLayout;
      TextLineController lineController = textFlowLayout.lineController;
      textFlowLayout.runWhenReady(new ScribeBannerTask(lineController, 20));
      draftEntry = this.draftEntry;
      draftEntry.timestamp = "";
      draftEntry.text = "";
      this.textFlowLayout.updateLine(draftEntry);
    }
    clearDraft();
  }

  public final void clearDraft() {
    debounce.cancel();
    // updateText can stamp a fresh timestamp, so the timestamp is reset afterwards.
    updateText(SpannableString.valueOf(""));
    draftEntry.timestamp = "";
  }

  public final void updateText(CharSequence text) {
    Context context = this.context;
    CharSequence draftText = draftEntry.text;
    int color = ScribeUtils2.getTextColor(context, context.getString(2131952747));
    // Example: same color and draft "hi" with text "hi" returns early; a new color redraws "hi".
    // Comparison uses toString, so spans are ignored.
    if (currentColor != color) {
      currentColor = color;
    } else if (text.toString().equals(draftText.toString())) {
      return;
    }
    // The timestamp is set on the first update that gets past the skip check.
    if (draftEntry.timestamp.isEmpty()) {
      this.draftEntry.timestamp = ScribeUtils2.formatTime(this.context, new DateTime());
    }
    CharSequence sequence;
    // When showOnStart is true the text keeps its own spans; otherwise it is recolored as a whole.
    if (showOnStart) {
      sequence = text;
    } else {
      sequence = withColor(text, context.getColor(2131102423));
    }
    draftEntry.text = sequence;
    textFlowLayout.updateLine(draftEntry);
  }

  public final void setLevel(int level) {
    TranscriptController controller = this.controllerState;
    // level is written under the controller's lock object.
    synchronized (controller.lock) {
      controller.level = level;
    }
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // Nulling these makes finish and updateText unusable after destroy.
    onFinish = null;
    textFlowLayout = null;
    // observeForever has no lifecycle of its own, so the observer is removed here.
    transcriptSource.transcriptGroups.removeObserver(transcriptObserver);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}
}
