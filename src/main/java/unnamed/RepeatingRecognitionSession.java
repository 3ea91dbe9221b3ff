package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Recognizes the audio of one input source as a chain of recognizer sessions: while it is
 * registered with the audio input it opens a session from the session factory on the first audio,
 * feeds it every block (and the speech-detector sink beside it), and ends it when a queued request
 * asks (e.g. new model options, a session error) or recognition is stopped; the next audio opens
 * the next session.
 * Session errors go to the engine's error handler, results to the registered listeners.
 */
public final class RepeatingRecognitionSession implements AudioSink, SessionConfig2, Recognizer {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/RepeatingRecognitionSession");

  public final AtomicReference modelOptions;
  /** Requests to end the running session; any queued request ends it before the next audio. */
  public final ConcurrentLinkedQueue pendingRequests = new ConcurrentLinkedQueue();
  public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();

  private final int sampleRate;
  public final TranscriptionRequestWorker formatter;
  private final ErrorListener errorHandler;
  private final SessionFactory sessionFactory;
  private final int sessionNumber;
  private final FormatterCallbacks storage;
  private final AudioSinkWrapper fallback;
  private int channels = 1;
  private SessionHandler session;
  private boolean recognizing;
  /** Set by restart(false): no session opens until recognition starts again or a request ends it. */
  private boolean failed;

  public RepeatingRecognitionSession(RepeatingRecognitionSessionBuilder builder) {
    this.sampleRate = builder.sampleRate;
    this.modelOptions = new AtomicReference(builder.modelOptions);
    this.formatter = builder.formatter;
    this.errorHandler = builder.errorHandler;
    this.sessionFactory = builder.sessionFactory;
    this.sessionNumber = builder.sessionNumber;
    this.storage = builder.storage != null ? builder.storage : new NoOpAudioCallback();
    this.fallback = builder.fallback;
  }

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  public final synchronized void configure(int channels, int frameSize) {
    this.channels = channels;
    this.storage.configure(channels, frameSize);
    if (this.fallback != null) {
      this.fallback.configure(channels, frameSize);
    }
  }

  @Override
  public final synchronized void start() {
    this.recognizing = true;
    this.failed = false;
    this.storage.start();
    if (this.fallback != null) {
      this.fallback.start();
    }
  }

  @Override
  public final synchronized void write(byte[] audio, int length) {
    if (!this.recognizing) {
      return;
    }
    if (this.pendingRequests.poll() != null) {
      this.pendingRequests.clear();
      endSession();
      this.failed = false;
    }
    this.storage.write(audio, length);
    if (this.fallback != null) {
      this.fallback.write(audio, length);
    }
    if (this.session == null && !this.failed) {
      openSession();
    }
    if (this.session != null) {
      this.session.processAudioBytes(audio, length);
    }
  }

  @Override
  public final synchronized void stop() {
    endSession();
    this.recognizing = false;
    this.storage.stop();
    if (this.fallback != null) {
      this.fallback.stop();
    }
  }

  public final synchronized boolean isRecognizing() {
    return this.recognizing && this.session != null;
  }

  /** Ends the running session; the next audio opens a new one with the current options. */
  public final synchronized void stopRecognizing(boolean failed) {
    endSession();
    this.failed = failed;
  }

  private void openSession() {
    SessionHandler handler = this.sessionFactory.createSession(this, this.channels, this.sessionNumber);
    this.session = handler;
    this.storage.start2();
    handler.initialize((AudioConfig) this.modelOptions.get(), this.channels, this.sessionNumber);
  }

  private void endSession() {
    SessionHandler handler = this.session;
    if (handler != null) {
      this.session = null;
      handler.requestClose();
      this.storage.stop2();
    }
  }

  @Override
  public final void onResult(int sessionId, RecognizedResult result, boolean isFinal) {
    TextResult text = new TextResult(result.language == null ? "" : result.language);
    notifyListeners(text,
        isFinal ? TranscriptUpdateType.TRANSCRIPT_FINALIZED : TranscriptUpdateType.TRANSCRIPT_UPDATED);
  }

  private void notifyListeners(TextResult text, TranscriptUpdateType type) {
    for (Object reference : this.listeners) {
      TranscriptionListener listener = ((ListenerReference) reference).get();
      if (listener != null) {
        listener.onTranscriptionUpdate(ImmutableList.of(text), type);
      }
    }
  }

  @Override
  public final void onError(int sessionId, Throwable error) {
    // The failed session ends before the next audio, which opens a new one.
    this.pendingRequests.add(new SessionRequestBuilder());
    logger.atWarning().withCause(error).log("Recognition session %d failed.", sessionId);
    if (this.errorHandler != null) {
      this.errorHandler.onError(error);
    }
  }

  @Override
  public final void onSessionClosed(int sessionId) {
    logger.atInfo().log("Recognition session %d closed.", sessionId);
  }

  @Override
  public final boolean isActive() {
    return isRecognizing();
  }

  @Override
  public final void restart(boolean reopen) {
    stopRecognizing(!reopen);
    // A reopened session starts a cleared transcript, which lifts a suppressed session's hold.
    if (reopen) {
      notifyListeners(new TextResult(""), TranscriptUpdateType.TRANSCRIPT_CLEARED);
    }
  }
}
