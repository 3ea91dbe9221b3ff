/*
 * Schedules delayed work when the owner stops and cancels it when the owner starts. onStop clears
 * the handler's queue, then posts a runnable on the main looper after refreshDelay, which is 5000
 * ms. The runnable only runs if the owner stays stopped that long; a restart within five seconds
 * removes it.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import unnamed.IndexedRunnable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import org.joda.time.Duration;

/** Controller that schedules a refresh of the transcription layout after a delay. */
public class RefreshTranscriptionController implements DefaultLifecycleObserver {

  /**
   * Five seconds, given in milliseconds.
   */
  static final Duration refreshDelay = Duration.millis(5000L);
  final Handler handler = new Handler(Looper.getMainLooper());
  public final ScrollTextFlowLayout transcriptLayout;
  public final TranscriptManager transcriptManager;
  public final Runnable refreshTask;

  public RefreshTranscriptionController(
      ScrollTextFlowLayout scrollTextFlowLayout,
      TranscriptManager transcriptManager,
      Runnable refreshTask) {
    this.transcriptLayout = scrollTextFlowLayout;
    this.transcriptManager = transcriptManager;
    this.refreshTask = refreshTask;
  }

  public final void cancelRefresh() {
    // Removes every callback and message on this handler, not just the refresh runnable.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }
  @Override
  public final void onStop(LifecycleOwner owner) {
    // Clearing first leaves only the newly posted runnable pending after repeated stops.
    handler.removeCallbacksAndMessages(null);
    Handler handler = this.handler;
    Runnable runnable = new IndexedRunnable(this, 18);
    long refreshDelayLong = refreshDelay.getMillis();
    handler.postDelayed(runnable, refreshDelayLong);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    cancelRefresh();
  }
}
