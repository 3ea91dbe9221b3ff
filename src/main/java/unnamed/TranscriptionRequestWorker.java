/*
 * Runs transcription formatting requests one at a time on a single background thread. Each public
 * method puts a TranscriptionRequest on a bounded queue and then calls ensureThreadIsRunning,
 * which starts a thread running the request loop whenever thread is null. Set and reset requests
 * return once they are queued. finalizeCurrentHypothesis and requestToGetTranscriptionResult block
 * on a future that the loop completes. The thread field is read and written only under lock.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import com.google.common.flogger.GoogleLogger;

/**
 * Ensures a single separate thread is responsible for handling the transcription requests.
 *
 * <p>Requests are put on a queue and handled in order by one worker thread, which is started on
 * demand.
 */
public final class TranscriptionRequestWorker extends SafeTranscriptionResultFormatter {

  /**
   * Logs under the formatter class name, so entries carry that class's log sites.
   */
  public static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter");

  /**
   * Guards thread, so that two callers can't both see null and start two loops.
   */
  public final Object lock = new Object();
  public final BlockingQueue requestQueue;
  private final TranscriptionRequestLoop worker;
  // Thread running the request loop; a new one is started while this is null.
  public Thread thread;

  public TranscriptionRequestWorker() {
    // Capacity 100: put blocks the caller while 100 requests are pending, and an interrupt during
    // that wait ends in the method's logged catch.
    requestQueue = new ArrayBlockingQueue<>(100);
    // The loop receives this object, which gives it access to the public queue, lock and thread
    // fields.
    worker = new TranscriptionRequestLoop(this);
  }

  /** Starts the worker thread if it is not running. */
  public final void ensureThreadIsRunning() {
    synchronized (lock) {
      // A null thread means none was started yet or the previous loop has ended; the log line
      // therefore always prints null.
      if (thread == null) {
        LOG.atInfo()
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
                "ensureThreadIsRunning",
                96,
                "SafeTranscriptionResultFormatter.java")
            .log("Restarting formatter request queue. %s", thread);
        thread = new Thread(worker);
        thread.start();
      }
    }
  }

  @Override
  public final void reset() {
    try {
      // Queued like any other request and not awaited, so reset returns before the loop has
      // handled it.
      requestQueue.put(new TranscriptionRequest(2));
      // The thread check comes after the put, so a request is already waiting when a new loop
      // starts.
      ensureThreadIsRunning();
    } catch (InterruptedException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "reset",
              119,
              "SafeTranscriptionResultFormatter.java")
          .log("reset %s", "was interrupted.");
    }
  }

  public final boolean finalizeCurrentHypothesis() {
    try {
      // This request carries a finalize future that the loop completes; get blocks the caller
      // until then.
      TranscriptionRequest request = new TranscriptionRequest(5);
      requestQueue.put(request);
      ensureThreadIsRunning();
      return (Boolean) request.finalizeFuture.get();
    } catch (ExecutionException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "finalizeCurrentHypothesis",
              153,
              "SafeTranscriptionResultFormatter.java")
          .log("finalizeCurrentHypothesis %s", "request failed.");
    } catch (InterruptedException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "finalizeCurrentHypothesis",
              156,
              "SafeTranscriptionResultFormatter.java")
          .log("finalizeCurrentHypothesis %s", "was interrupted.");
    }
    // Both failure paths end here, so the caller sees false and can't tell a failure apart from a
    // false result.
    return false;
  }

  /** Enqueues a set request using a new TranscriptionResult. */
  public final void requestToSetTranscriptionResult(
      TranscriptionResult transcriptionResult, int requestType) {
    try {
      TranscriptionRequest request = new TranscriptionRequest(requestType);
      // The result travels on the request, so the loop thread, not the caller's thread, applies
      // it.
      request.transcriptionResult = transcriptionResult;
      requestQueue.put(request);
      ensureThreadIsRunning();
    } catch (InterruptedException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "requestToSetTranscriptionResult",
              223,
              "SafeTranscriptionResultFormatter.java")
          .log(
              "requestToSetTranscriptionResult with %s, %s",
              BaseFormatter.requestTypeToString(requestType), "was interrupted.");
    }
  }

  /** Enqueues a get request for converting the TranscriptionResult to a TextResult object. */
  public final TextResult requestToGetTranscriptionResult(int requestType) {
    try {
      TranscriptionRequest request = new TranscriptionRequest(requestType);
      requestQueue.put(request);
      ensureThreadIsRunning();
      // Blocks until the loop completes this request's text future.
      return (TextResult) request.textResultFuture.get();
    } catch (ExecutionException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "requestToGetTranscriptionResult",
              237,
              "SafeTranscriptionResultFormatter.java")
          .log(
              "requestToGetTranscriptionResult with %s, %s",
              BaseFormatter.requestTypeToString(requestType), "request failed.");
    } catch (InterruptedException e) {
      LOG.atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/SafeTranscriptionResultFormatter",
              "requestToGetTranscriptionResult",
              241,
              "SafeTranscriptionResultFormatter.java")
          .log(
              "requestToGetTranscriptionResult with %s, %s",
              BaseFormatter.requestTypeToString(requestType), "was interrupted.");
    }
    // On failure or interrupt the caller gets an empty TextResult instead of null.
    return new TextResult("");
  }

  /**
   * Same setup as the no-argument constructor, except that the loop also receives the formatter
   * options.
   */
  public TranscriptionRequestWorker(FormatterConfig options) {
    requestQueue = new ArrayBlockingQueue<>(100);
    worker = new TranscriptionRequestLoop(this, options);
  }

  /** Interrupts the worker thread; its loop ends and clears thread, so the next request restarts it. */
  @Override
  public final void release() {
    // Only the running thread is interrupted; release itself doesn't clear requests still on the
    // queue.
    synchronized (lock) {
      if (thread != null) {
        thread.interrupt();
      }
    }
  }
}
