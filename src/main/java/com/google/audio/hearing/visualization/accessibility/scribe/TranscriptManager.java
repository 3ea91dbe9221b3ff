package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FlowCallback;
import unnamed.StringUtils;
import unnamed.TextBuffer;
import unnamed.DelayedAction;
import unnamed.TranscriptCallback;
import unnamed.ScrollCallback;
import unnamed.PreferenceListener;
import unnamed.SharedState;
import unnamed.FlowOwner;
import unnamed.TextFlowController;
import unnamed.TranscriptLine;
import unnamed.DisplayPrefs;
import unnamed.LocaleProvider;

/**
 * Manages the transcript lines shown in a ScrollTextFlowLayout.
 */
public class TranscriptManager implements DefaultLifecycleObserver {
  private Runnable finishCallback;
  public final FlowOwner owner;
  public ScrollTextFlowLayout flowLayout;
  public final PreferenceListener flowListener;
  public boolean dirty;
  private int lastTextSize;
  public final Context context;

  final FlowCallback flowCallback;

  public final List finalLines = new ArrayList();

  /**
   * Lines that have been committed to the transcript.
   */
  public final List committedLines = new ArrayList();

  /**
   * The current, uncommitted line of the transcript.
   */
  public final TranscriptLine pendingLine = new TranscriptLine("", "");

  /**
   * Buffer that is cleared whenever the pending line is reset.
   */
  public final TextBuffer textBuffer = new TextBuffer();
  public final SharedState sharedState;

  public TranscriptManager(final Context context, SharedState sharedState, Runnable finishCallback, ScrollTextFlowLayout flowLayout, FlowOwner owner) {
    this.context = context;
    this.sharedState = sharedState;
    this.finishCallback = finishCallback;
    this.flowLayout = flowLayout;
    this.owner = owner;
    this.flowListener = new PreferenceListener(context, this);
    this.flowCallback = new TranscriptCallback(this, flowLayout);

    this.flowLayout.addCallbacks(new ScrollCallback(this, flowLayout));
    // Seeds the size that updateLine compares against, so the first update with equal text and an
    // unchanged size is skipped.
    this.lastTextSize = DisplayPrefs.getTextSize(context);
  }

  /**
   * One span covers the whole text, and the caller's text is not changed.
   */
  public static CharSequence withColor(CharSequence text, int color) {
    SpannableString result = new SpannableString(text);
    result.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return result;
  }

  /**
   * Drops the callback and layout references and unregisters the preference listener.
   */
  @Override
  public final void onDestroy(LifecycleOwner lifecycleOwner) {
    // After this, commitLine and updateLine reach these null fields, so neither may run once
    // destroyed.
    finishCallback = null;
    flowLayout = null;
    owner.listeners.remove(flowListener);
  }

  /**
   * Returns the committed lines followed by a copy of the pending line.
   */
  public final List snapshotLines() {
    List list = new ArrayList<>(committedLines);
    // pendingLine is reused and changed in place, so the snapshot holds a copy.
    list.add(new TranscriptLine(pendingLine));
    return list;
  }

  /**
   * Runs the finish callback, moves the pending line into the committed lines if it has text,
   * and resets the pending line.
   */
  public final void commitLine() {
    // Runs first on every call, even when the pending line is empty.
    finishCallback.run();

    if (pendingLine.text.length() != 0) {
      // Stored as a copy because pendingLine is cleared right after.
      committedLines.add(new TranscriptLine(pendingLine));
      ScrollTextFlowLayout layout = flowLayout;
      TextFlowController controller = layout.controller;
      layout.runOnMainThread(new DelayedAction(controller, 19));
      pendingLine.label = "";
      pendingLine.text = "";
      // Shows the now empty pending line.
      flowLayout.showLine(pendingLine);
    }

    // Runs on every path, so the buffer is cleared even when nothing was committed.
    resetLine();
  }

  /**
   * Clears the text buffer and empties the pending line.
   */
  public final void resetLine() {
    textBuffer.clear();
    updateLine(SpannedString.valueOf(""));
    // The label is cleared after updateLine because updateLine fills an empty label; the next line
    // then gets a fresh one.
    pendingLine.label = "";
  }


  public final void setSharedCounter(int index) {
    SharedState sharedState = this.sharedState;
    // Writes under sharedState.lock so readers holding the same lock see the new value.
    synchronized (sharedState.lock)
    {
      sharedState.counter = index;
    }
  }

  /**
   * Shows the given text, coloured, as the pending line unless neither the text nor the text
   * size changed.
   */
  public final void updateLine(CharSequence newText) {
    CharSequence newTextString = newText;
    CharSequence bufferTextString = pendingLine.text;

    int textSize = DisplayPrefs.getTextSize(context);

    // A text size change forces a redraw even for the same text. Text is compared as plain
    // strings, so a change in spans alone is skipped.
    if (lastTextSize != textSize) {
      lastTextSize = textSize;
    } else if (newTextString.toString().equals(bufferTextString.toString()))
    {
      return;
    }

    // The label is set once per line, from the current locale.
    if (pendingLine.label.isEmpty()) {
      pendingLine.label = StringUtils.format(context, LocaleProvider.current());
    }

    CharSequence obj = newText;
    Context context = this.context;
    int color = context.getColor(R.color.transcript_pending_text_color);
    CharSequence string = withColor(obj, color);

    // The stored text carries the colour span, which is why the comparison above uses toString.
    pendingLine.text = string;
    flowLayout.showLine(pendingLine);
  }

  @Override
  public final void onCreate(LifecycleOwner broadcastModeEvent) {
  }

  @Override
  public final void onStart(LifecycleOwner broadcastModeEvent) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onStop(LifecycleOwner broadcastModeEvent) {
  }
}
