/*
 * Stores transcript sessions and their text through the transcript repository's executor. The
 * constructor submits a task built from the DAO and a retention period in hours. onCreate opens
 * the first session. onResults keeps the latest text for result code 1. For code 2 it writes the
 * session row once per session and the text every time. Code 3 opens a new session. lock guards
 * result handling and stateLock guards the session and its saved flag. Code 2 reads session.get(),
 * which throws on an absent Optional, so onCreate must run before results arrive.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Matcher;

import com.google.common.base.Optional;
import unnamed.AppSettings;
import org.joda.time.DateTime;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LongArgRunnable;
import unnamed.NewTranscriptSession;
import unnamed.PairRunnable;
import unnamed.RetentionPeriods;
import unnamed.SessionPatterns;
import org.joda.time.Duration;
import org.joda.time.Instant;
import unnamed.TranscriptDao;
import unnamed.TranscriptResultListener;
import unnamed.TranscriptSession;
import unnamed.TranscriptRepository;
import unnamed.TranscriptTexts;
import unnamed.TripleRunnable;
import org.joda.time.DateTimeZone;

public class SavingController implements DefaultLifecycleObserver, TranscriptResultListener {
  /**
   * Held for the whole of result handling, so results are processed one at a time.
   */
  public final Object lock = new Object();
  public Optional currentResult = Optional.absent();
  private final Object stateLock = new Object();
  /**
   * Becomes true once the current session's row has been submitted, so later final results save
   * text only.
   */
  private boolean saveSubmitted = false;
  private Optional session = Optional.absent();

  public SavingController(Context context) {
    TranscriptRepository store = TranscriptRepository.getInstance();
    // The extended period is used when the app setting asks for it, and the standard one
    // otherwise.
    long retentionHours =
        AppSettings.isExtendedRetention(context) ? RetentionPeriods.EXTENDED.toHours() : RetentionPeriods.STANDARD.toHours();
    TranscriptDao dbDao = ((TranscriptRoomDatabase) store.database).transcriptDao();
    Object handler = store.executor;
    LongArgRunnable cleanupTask = new LongArgRunnable(dbDao, retentionHours, 6);
    ((ScheduledThreadPoolExecutor) handler).submit(cleanupTask);
  }

  @Override
  public final void onResults(List list, int i) {
    synchronized (this.lock) {
      // A null list is ignored for every code, including 3, because the return comes before the
      // code 3 check.
      if (list == null) return;
      // Code 0 raises NullPointerException.
      if (i == 0) throw null;
      if (i == 1) {
        text_accumulator:
        {
            // Code 1 replaces the held text with the joined results; nothing is written.
            this.currentResult = Optional.of(TranscriptTexts.joinResults(list));
            break text_accumulator;
        }
      } else if (i == 2) {
        String cleanedText = TranscriptTexts.joinResults(list).toString();
        Matcher m = SessionPatterns.SESSION_START.matcher(cleanedText);
        // Only a match that begins at index 0 counts, so the pattern found later in the text has
        // no effect.
        if (m.find() && m.start() == 0) {
          // Text matching the session-start pattern begins a new session.
          startNewSession(false);
        }
        // The session row and the text are submitted in that order to the same executor, under
        // stateLock, so a concurrent startNewSession can't swap the session between them.
        synchronized (this.stateLock) {
          boolean alreadySubmitted = this.saveSubmitted;
          if (!alreadySubmitted) {
            TranscriptRepository sessionStore = TranscriptRepository.getInstance();
            Object sessionObj = session.get();
            TranscriptDao dao = ((TranscriptRoomDatabase) sessionStore.database).transcriptDao();
            Object handler = sessionStore.executor;
            PairRunnable sessionTask = new PairRunnable(dao, sessionObj, 9);
            ((ScheduledThreadPoolExecutor) handler).submit(sessionTask);
          }
          TranscriptRepository store = TranscriptRepository.getInstance();
          String sessionId = ((TranscriptSession) this.session.get()).id;
          Object dao = ((TranscriptRoomDatabase) store.database).transcriptDao();
          Object handler = store.executor;
          TripleRunnable search = new TripleRunnable(dao, (Object) sessionId, (Object) cleanedText, 18, (short[]) null);
          ((ScheduledThreadPoolExecutor) handler).submit(search);
          saveSubmitted = true;
        }
        // The held text is cleared once a final result has been submitted.
        this.currentResult = Optional.absent();
      }
    }
    // Runs outside lock. It starts a session without copying the carry-over key.
    if (i == 3) {
      startNewSession(true);
    }
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    startNewSession(true);
  }

  /**
   * When shouldDeleteIfEmpty is false and a session exists, the new session inherits its
   * carryOverKey. Each session gets a random UUID as its id, a zero duration and a title formatted
   * from the current time.
   */
  public final void startNewSession(boolean shouldDeleteIfEmpty) {
    DateTime now = new DateTime(Instant.now().getMillis(), DateTimeZone.getDefault());
    TranscriptSession sessionEntry = new NewTranscriptSession(now, Duration.ZERO, UUID.randomUUID().toString());
    sessionEntry.title = SessionPatterns.TITLE_FORMAT.format(now);
    synchronized (stateLock) {
      if (!shouldDeleteIfEmpty && session.isPresent()) {
        sessionEntry.carryOverKey = ((TranscriptSession) session.get()).carryOverKey;
      }
      session = Optional.of(sessionEntry);
      // Reset so that the next final result submits the new session's row.
      saveSubmitted = false;

    }
  }
}
