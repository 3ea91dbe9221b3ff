package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;

import com.google.audio.hearing.visualization.accessibility.asr.offline.SodaRecognizerException;

/**
 * A recognition session on the device's speech recognizer (the local and fallback factories'
 * sessions). The audio goes through an AudioFileDescriptorController pipe, whose read end
 * SodaAudioFileProvider serves at the URI the recognizer's intent names, and the recognizer's
 * result bundles and errors reach the listener through a SodaRecognitionListener. The recognizer
 * is the RecognizerState's, the one the startup watchdog set, else made on first use for the
 * service the settings name, and is only used on the main thread, as the platform asks.
 */
public final class PlatformRecognizerSession extends SessionHandler implements RecognizerFactory {
  private final Context context;
  private final SwitchableSpeechSessionFactory.RecognizerState recognizer;
  private final AsrSettings settings;
  private final SessionConfig2 listener;
  private final AudioFileDescriptorController audio;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** Set while the recognizer listens for this session: from its start to its error or close. */
  private volatile boolean active;
  /** The recognizer this session started; the watchdog may replace the state's meanwhile. */
  private android.speech.SpeechRecognizer listening;

  public PlatformRecognizerSession(Context context,
      SwitchableSpeechSessionFactory.RecognizerState recognizer, AsrSettings settings,
      SessionConfig2 listener) {
    this.context = context;
    this.recognizer = recognizer;
    this.settings = settings;
    this.listener = listener;
    this.audio = new AudioFileDescriptorController(context, Uri.parse(settings.audioSource));
  }

  private SpeechConfig service() {
    SpeechConfig service = SpeechConfig.fromNumber(settings.serviceType);
    return service == null ? SpeechConfig.SSBG_AGSA : service;
  }

  @Override
  protected final void onInitialize(AudioConfig config, int channels) {
    ComponentName component = RecognizerUtils.getRecognitionServiceComponent(context, service());
    if (component == null) {
      component = ComponentResolver.getDefaultComponent(context);
    }
    audio.initFileDescriptorAndGrantUriPermission(
        component == null ? null : component.getPackageName());
    RecognitionRequest request = new RecognitionRequest(config.label, sessionId, listener);
    Intent intent = createIntent(request);
    SodaRecognitionListener results = createListener(request);
    active = true;
    mainHandler.post(() -> {
      if (recognizer.speechRecognizer == null) {
        recognizer.speechRecognizer = SoundEventRegistry.createSpeechRecognizer(context, service());
      }
      listening = recognizer.speechRecognizer;
      listening.setRecognitionListener(results);
      listening.startListening(intent);
    });
  }

  /** Asks for the request's language, partial results, and the audio of this session's pipe. */
  @Override
  public final Intent createIntent(RecognitionRequest request) {
    return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, request.localeTag)
        .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        .putExtra(RecognizerIntent.EXTRA_AUDIO_INJECT_SOURCE, audio.uri);
  }

  @Override
  public final SodaRecognitionListener createListener(RecognitionRequest request) {
    return new Results(request);
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  protected final boolean onProcessAudio(byte[] audioBytes, int sampleCount) {
    return active && audio.writeAudioBytes(audioBytes, sampleCount);
  }

  @Override
  protected final void onClose() {
    // A recognizer that has given an error has stopped by itself.
    if (active) {
      active = false;
      mainHandler.post(() -> listening.stopListening());
    }
    audio.close();
    listener.onSessionClosed(sessionId);
  }

  /** Hands the recognizer's final and partial results and its errors to the session's listener. */
  private final class Results extends SodaRecognitionListener {
    Results(RecognitionRequest request) {
      // The stable-text strategy of the settings, stored one lower in their window config.
      super(request.requestId, request.resultSink, request.localeTag, settings.config.hopSize + 1);
    }

    @Override
    public void onResults(Bundle results) {
      handleRecognitionResults(results, true);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
      handleRecognitionResults(partialResults, false);
    }

    /** The recognizer's error code (SpeechRecognizer.ERROR_*) is the exception's. */
    @Override
    public void onError(int error) {
      active = false;
      resultSink.onError(requestId, new SodaRecognizerException("Speech recognizer error.", error));
    }
  }
}
