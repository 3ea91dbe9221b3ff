/*
 * Turns a stream of transcript events into stored rows. Each session or segment is a
 * TranscriptRecord held in lastRecord. The first finalized text for a record submits a RecordTask,
 * and every finalized text submits an UpdateTask to the repository executor. lock serialises event
 * handling, and finalLock guards lastRecord and finalized; whenever both are held, lock is taken
 * first. The constructor schedules a RetentionTask and opens the first session, so lastRecord is
 * present before any event arrives.
 */
package unnamed;

import org.joda.time.Duration;
import android.content.Context;
import android.text.Spanned;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Matcher;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import com.google.common.base.Optional;

/**
 * Model class monitors and saves session transcripts from input updates.
 */
public final class TranscriptSession {
  public final java.lang.Object lock = new java.lang.Object();

  /**
   * Becomes true once the current record has been handed to a RecordTask; startSession resets it.
   */
  private boolean finalized = false;

  /**
   * The latest in-progress text, kept until a finalized event clears it.
   */
  public Optional currentSpan = Optional.absent();

  private final java.lang.Object finalLock = new java.lang.Object();

  private Optional lastRecord = Optional.absent();


  /**
   * Schedules the retention task for stored transcripts and starts a new session.
   */
  public TranscriptSession(Context context) {
    super();
    final TranscriptRepository repository = TranscriptRepository.getInstance();
    long keepFor;
    // The combined setting chooses 72 hours (LONG_RETENTION) or 24 hours (SHORT_RETENTION) as the
    // value handed to RetentionTask.
    if (ScribeUtils2.getCombinedSetting(context)) {
      keepFor = TranscriptsViewModel.LONG_RETENTION.toHours();
    } else {
      keepFor = TranscriptsViewModel.SHORT_RETENTION.toHours();
    }
    ((ScheduledThreadPoolExecutor) repository.executor).submit(
        new RetentionTask(
          ((TranscriptRoomDatabase) repository.database).getTranscriptDao(),
          keepFor,
          6));

    // true gives the first record a fresh segment uuid.
    this.startSession(true);
  }

  /**
   * Executes an action on a transcript event.
   */
  public final void onTranscriptEvent(Spanned transcript, TranscriptUpdateType updateType) {
    synchronized (lock) {
      // An update only stores the latest span; nothing is written to the database.
      if (updateType.equals(TranscriptUpdateType.TRANSCRIPT_UPDATED)) {
        Optional _tmp = Optional.of(transcript);
        this.currentSpan = _tmp;
      } else {
        if (updateType.equals(TranscriptUpdateType.TRANSCRIPT_FINALIZED)) {
          java.lang.String text = transcript.toString();
          Matcher matcher =
            TextFormats.NEWLINE_PATTERN.matcher(text);
          // A finalized text that starts with a pattern match opens a new record in the same
          // segment, so the text is saved under that new record instead of the previous one.
          if (matcher.find() && matcher.start() == 0) {
            this.startSession(false);
          }
          synchronized (this.finalLock) {
            // Only the first finalized text for the current record submits a RecordTask with it.
            // Later texts skip this step, because finalized stays true until startSession runs.
            if (!finalized) {

              final TranscriptRepository repository = TranscriptRepository.getInstance();

              // get() cannot fail here, because the constructor's startSession always sets
              // lastRecord.
              final java.lang.Object record = this.lastRecord.get();

              final TranscriptDao readWriter = ((TranscriptRoomDatabase) repository.database).getTranscriptDao();

              ((ScheduledThreadPoolExecutor) repository.executor).submit(
                  new RecordTask(
                      readWriter,
                      record,
                      15,
                      null));
            }
            // Runs for every finalized text, passing the record's uuid and the full text; it is
            // submitted after any RecordTask from the same call.
            final TranscriptRepository repository = TranscriptRepository.getInstance();
            final java.lang.String uuid = ((TranscriptRecord) this.lastRecord.get()).uuid;

            final TranscriptDao readWriter = ((TranscriptRoomDatabase) repository.database).getTranscriptDao();

            ((ScheduledThreadPoolExecutor) repository.executor).submit(
                new UpdateTask(
              (java.lang.Object) readWriter,
               (java.lang.Object) uuid, (java.lang.Object) text, 7, (byte[]) null) );

            finalized = true;
          }
          // Once the text is finalized, the in-progress span no longer applies.
          currentSpan = Optional.absent();
        }
      }
    }
    // Handled outside lock. startSession(true) starts a record with a new segment uuid, so later
    // rows form a separate group.
    if (updateType.equals(TranscriptUpdateType.TRANSCRIPT_CLEARED)) {
      this.startSession(true);
    }
  }

  /**
   * Sets the start of a new session.
   */
  public final void startSession(boolean newSession) {
    final long now = new Instant().getMillis();
    final DateTime zonedTime = new DateTime(now, DateTimeZone.getDefault());
    final TranscriptRecord transcriptRecord =
        new Transcript(zonedTime, Duration.ZERO, UUID.randomUUID().toString());
        // The record's name is its start time formatted with TIMESTAMP_FORMAT.
        java.lang.String _tmp = TextFormats.TIMESTAMP_FORMAT.print(zonedTime);

        transcriptRecord.name = _tmp;
        
    synchronized (this.finalLock) {
      // A continuation record (newSession false) inherits the previous record's segment uuid, and
      // ScribeQuery groups rows by that uuid.
      if (!newSession && this.lastRecord.isPresent()) {
        transcriptRecord.segmentUuid = ((TranscriptRecord) this.lastRecord.get()).segmentUuid;
      }
      this.lastRecord = Optional.of(transcriptRecord);
      // Clears the flag so that the next finalized text submits a RecordTask for this new record.
      this.finalized = false;
    }
  }

}
