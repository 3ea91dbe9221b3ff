package unnamed;

import com.google.common.flogger.GoogleLogger;

/**
 * The body of TranscriptionRequestWorker's thread: takes the queued requests one at a time, in
 * order, and applies them to a single formatting state, so results are never formatted from two
 * threads at once. Finalized text accumulates; the latest result set stands as the current
 * hypothesis until a finalize request moves it into the finalized text, and a reset clears both.
 * When the thread is interrupted it ends and clears the worker's thread, so the next request
 * starts a new one.
 */
public final class TranscriptionRequestLoop implements Runnable {
  private static final GoogleLogger LOG = TranscriptionRequestWorker.LOG;

  private final TranscriptionRequestWorker owner;
  private FormatterConfig options;
  private ColorSettings colorSettings;
  private final StringBuilder finalizedText = new StringBuilder();
  private TranscriptionResult currentHypothesis;

  public TranscriptionRequestLoop(TranscriptionRequestWorker owner) {
    this(owner, null);
  }

  public TranscriptionRequestLoop(TranscriptionRequestWorker owner, FormatterConfig options) {
    this.owner = owner;
    this.options = options;
  }

  @Override
  public void run() {
    try {
      while (true) {
        handle(owner.requestQueue.take());
      }
    } catch (InterruptedException e) {
      LOG.atInfo().withCause(e).log("Formatter request loop interrupted.");
      Thread.currentThread().interrupt();
    } finally {
      synchronized (owner.lock) {
        if (owner.thread == Thread.currentThread()) {
          owner.thread = null;
        }
      }
    }
  }

  private void handle(Object next) {
    if (next instanceof FormatterRequest) {
      FormatterRequest request = (FormatterRequest) next;
      if (request.type == 1) {
        options = request.config;
      }
      return;
    }
    TranscriptionRequest request = (TranscriptionRequest) next;
    switch (request.type) {
      case 1:
        colorSettings = request.colorSettings;
        return;
      case 2:
        finalizedText.setLength(0);
        currentHypothesis = null;
        return;
      case 5:
        boolean hadHypothesis = currentHypothesis != null;
        if (hadHypothesis) {
          append(currentHypothesis.transcript);
          currentHypothesis = null;
        }
        request.finalizeFuture.set(hadHypothesis);
        return;
      default:
        if (request.transcriptionResult != null) {
          currentHypothesis = request.transcriptionResult;
        } else {
          request.textResultFuture.set(new TextResult(currentText()));
        }
    }
  }

  private void append(String text) {
    if (text == null || text.isEmpty()) {
      return;
    }
    if (finalizedText.length() > 0) {
      finalizedText.append(' ');
    }
    finalizedText.append(text);
  }

  private String currentText() {
    String hypothesis = currentHypothesis == null ? null : currentHypothesis.transcript;
    if (hypothesis == null || hypothesis.isEmpty()) {
      return finalizedText.toString();
    }
    return finalizedText.length() == 0 ? hypothesis : finalizedText + " " + hypothesis;
  }
}
