/*
 * Session factory that takes the Android context and ASR settings from a LooperBuilder and, when
 * constructed, creates a RecognitionEngine with a five-thread scheduled pool and a single-thread
 * executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;

public final class SpeechRecognitionStreamFactory implements SessionFactory {

  public final RecognitionEngine recognitionEngine;

  public final Context context;

  public AsrSettings settings;

  public ScheduledExecutor watchdog;

  public SpeechRecognitionStreamFactory(final LooperBuilder builder) {
    // builder.looper must be a Context.
    this.context = (Context) builder.looper;
    this.settings = (AsrSettings) builder.dispatcher;

    this.recognitionEngine = SpeechServiceClients.createRecognitionEngine(context,
        Executors.newScheduledThreadPool(5), Executors.newSingleThreadExecutor());
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 session, int sampleRate, int frameRate) {
    throw null;
  }
}
