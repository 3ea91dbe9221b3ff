/*
 * Reacts to recognition errors reported to a ScribeAudioEngine, first taking recovery steps and
 * then logging a categorized error event. Three separate checks run on every call. An auth failure
 * while recording posts a DispatchTask to the engine's handler. A gRPC INVALID_ARGUMENT rebuilds
 * the pool's model options, which queues an end request on each session. SODA error code 11 starts
 * a BackgroundTask for a switchable session factory. The error's toString is then compared with
 * engine.pendingResult to drop repeats. Only when engine.lastResult holds an ErrorHandler is the
 * error mapped to a category and sent to that handler's AsrEventLogger.
 */
package unnamed;

import com.google.android.libraries.grpc.auth.SpatulaAuthException;
import com.google.audio.hearing.visualization.accessibility.asr.offline.SodaRecognizerException;

import io.grpc.StatusRuntimeException;

import java.util.Objects;
import java.util.Optional;

import java.net.UnknownHostException;
import com.google.common.flogger.GoogleLogger;
import io.grpc.Status;

public final class RecognitionErrorHandler implements ErrorListener {
  /**
   * Engine whose state this handler reads and updates: isRecording, activeClients, handler,
   * speechRecognizer, pendingResult and lastResult.
   */
  public final ScribeAudioEngine engine;

  public RecognitionErrorHandler(ScribeAudioEngine engine) {
    this.engine = engine;
  }

  @Override
  public void onError(Throwable throwable) {
    ScribeAudioEngine engine = this.engine;
    // An auth failure while the microphone is not recording skips this step but still falls
    // through to the logging below.
    if (throwable instanceof SpatulaAuthException && engine.isRecording()) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeAudioEngine.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "<init>", 186, "ScribeAudioEngine.java")).log("Stop recognition due to spatulaAuthException happened and mic is recording.");
      // The DispatchTask with code 14 is posted only while SCRIBE is among the engine's active
      // clients.
      if (engine.activeClients.contains(RecognizerType.SCRIBE)) {
        engine.handler.post(new DispatchTask(engine, 14));
      }
    }
    // Compares Status codes rather than Status objects, so any INVALID_ARGUMENT status matches
    // whatever its description or cause.
    if (throwable instanceof StatusRuntimeException && Objects.equals(Status.fromThrowable(throwable).getCode(), Status.INVALID_ARGUMENT.getCode())) {
      RecognizerPool recognizerPool = engine.speechRecognizer;
      AudioConfig audioConfig = recognizerPool.modelOptions;
      ifv messageBuilder = AudioConfig.defaultInstance.l(audioConfig);
      messageBuilder.p();
      AudioConfig audioConfig2 = (AudioConfig) messageBuilder.b;
      audioConfig2.channels = 0;
      audioConfig2.frameSize |= 2;
      // resolveType of the current flags picks the model type, and 0 is replaced by 1 before
      // subtracting one. A result of 0 or 1 stores flags 0, and a result of 3 stores 2.
      int modelType = ResponseStoreHolder.resolveType(recognizerPool.modelOptions.flags);
      if (modelType == 0) {
        modelType = 1;
      }
      messageBuilder.p();
      AudioConfig audioConfig3 = (AudioConfig) messageBuilder.b;
      audioConfig3.flags = modelType - 1;
      audioConfig3.frameSize |= 64;
      // setModelOptions stores the new options and queues an end request with endReason 7 on every
      // session, so sessions are not stopped directly here.
      recognizerPool.setModelOptions((AudioConfig) messageBuilder.m());
    }
    // Code 11 also maps to category 13 below; this recovery step runs whether or not an event is
    // logged.
    if ((throwable instanceof SodaRecognizerException) && ((SodaRecognizerException) throwable).errorCode == 11) {
      SessionFactory sessionFactory = engine.speechRecognizer.sessionFactory;
      // Only a SwitchableSpeechSessionFactory gets the BackgroundTask with code 9, built from the
      // engine and factory. Any other factory is logged at severe level, and nothing more happens
      // for this step.
      if (sessionFactory instanceof SwitchableSpeechSessionFactory) {
        BackgroundExecutor.execute(new BackgroundTask(engine, sessionFactory, 9, null));
      } else {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeAudioEngine.logger.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "<init>", 219, "ScribeAudioEngine.java")).log("Received SodaRecognizerException but session factory is not SwitchableSpeechSessionFactory.");
      }
    }
    // Repeats are found by comparing toString, by default the class name plus message, with the
    // last recorded error. The recovery steps above have already run, even for a repeat.
    String errorString = throwable.toString();
    if (!engine.pendingResult.isEmpty() && errorString.equals(engine.pendingResult.get())) {
      return;
    }
    // Recorded before the lastResult check, so an error logged to nobody still suppresses an
    // identical later one.
    engine.pendingResult = Optional.of(errorString);
    if (engine.lastResult.isPresent()) {
      // Category 2 is the fallback for anything unmatched, and it selects the detailed event below
      // that carries the exception name and message.
      int errorCategory = 2;
      AsrEventLogger eventLogger = ((ErrorHandler) engine.lastResult.get()).owner;
      if ((throwable instanceof SodaRecognizerException)) {
        SodaRecognizerException sodaRecognizerException = (SodaRecognizerException) throwable;
        int errorCode = sodaRecognizerException.errorCode;
        // SODA codes 1 through 15 map to code + 2, so code 4 gives 6 and code 15 gives 17. Code 0,
        // negatives and codes above 15 fall back to 2.
        if (errorCode == 1) {
          errorCategory = 3;
        } else if (errorCode == 2) {
          errorCategory = 4;
        } else if (errorCode == 3) {
          errorCategory = 5;
        } else if (errorCode == 4) {
          errorCategory = 6;
        } else if (errorCode == 5) {
          errorCategory = 7;
        } else if (errorCode == 6) {
          errorCategory = 8;
        } else if (errorCode == 7) {
          errorCategory = 9;
        } else if (errorCode == 8) {
          errorCategory = 10;
        } else if (errorCode == 9) {
          errorCategory = 11;
        } else if (errorCode == 10) {
          errorCategory = 12;
        } else if (errorCode == 11) {
          errorCategory = 13;
        } else if (errorCode == 12) {
          errorCategory = 14;
        } else if (errorCode == 13) {
          errorCategory = 15;
        } else if (errorCode == 14) {
          errorCategory = 16;
        } else if (errorCode == 15) {
          errorCategory = 17;
        } else {
          errorCategory = 2;
        }
      } else if ((throwable instanceof RecognitionException)) {
        errorCategory = 18;
      } else if ((throwable instanceof SpatulaAuthException)) {
        errorCategory = 22;
      } else if ((throwable instanceof StatusRuntimeException)) {
        StatusRuntimeException statusRuntimeException = (StatusRuntimeException) throwable;
        Throwable rootCause = statusRuntimeException;
        Throwable slowCause = rootCause;
        // advanceSlow flips between 0 and 1, so slowCause moves every second step. For a chain A
        // to B to C, rootCause ends at C. The root cause is used only for the UnknownHostException
        // check under UNAVAILABLE. A cycle throws out of onError, so no event is logged.
        int advanceSlow = 0;
        // Walks to the root cause; the slower pointer detects a loop in the causal chain.
        while (true) {
          Throwable cause = rootCause.getCause();
          if (cause == null) {
            break;
          } else if (cause == slowCause) {
            throw new IllegalArgumentException("Loop in causal chain detected.", cause);
          } else {
            if (advanceSlow != 0) {
              slowCause = slowCause.getCause();
            }
            advanceSlow ^= 1;
            rootCause = cause;
          }
        }
        Status status = statusRuntimeException.getStatus();
        // Ordinals follow gRPC's Status.Code order: 3 INVALID_ARGUMENT, 7 PERMISSION_DENIED, 11
        // OUT_OF_RANGE, 13 INTERNAL, 14 UNAVAILABLE.
        int codeOrdinal = status.getCode().ordinal();
        if (codeOrdinal == 3) {
          // Matching is by substring of the exception message, so any message whose wording
          // matches none of these texts falls back to 2.
          if (statusRuntimeException.getMessage().contains("Request contains an invalid argument")) {
            errorCategory = 34;
          } else if (statusRuntimeException.getMessage().contains("Application credential header not valid")) {
            errorCategory = 35;
          } else {
            errorCategory = 2;
          }
        } else if (codeOrdinal == 7) {
          if (statusRuntimeException.getMessage().contains("Rejected by (1st-party only Allowlist)")) {
            errorCategory = 37;
          } else {
            errorCategory = 2;
          }
        } else if (codeOrdinal == 11) {
          if (statusRuntimeException.getMessage().contains("Exceeded maximum allowed stream")) {
            errorCategory = 32;
          } else if (statusRuntimeException.getMessage().contains("Audio Timeout Error")) {
            errorCategory = 33;
          } else {
            errorCategory = 2;
          }
        } else if (codeOrdinal == 13) {
          if (statusRuntimeException.getMessage().contains("Internal error Rst Stream")) {
            errorCategory = 31;
          } else if (statusRuntimeException.getMessage().contains("Internal error encountered")) {
            errorCategory = 30;
          } else {
            errorCategory = 2;
          }
        } else if (codeOrdinal != 14) {
          // Every code other than 3, 7, 11, 13 and 14 lands here with 2. The branches after this
          // handle UNAVAILABLE: an UnknownHostException root cause is checked before any message,
          // the first message match wins, and a message matching none keeps the initial 2.
          errorCategory = 2;
        } else if ((rootCause instanceof UnknownHostException)) {
          errorCategory = 24;
        } else if (statusRuntimeException.getMessage().contains("End of stream or IOException")) {
          errorCategory = 25;
        } else if (statusRuntimeException.getMessage().contains("Failed trying to connect with proxy")) {
          errorCategory = 26;
        } else if (statusRuntimeException.getMessage().contains("Response returned from proxy was not successful")) {
          errorCategory = 27;
        } else if (statusRuntimeException.getMessage().contains("Subchannel shutdown invoked")) {
          errorCategory = 28;
        } else if (statusRuntimeException.getMessage().contains("HTTP/2 error")) {
          errorCategory = 29;
        } else if (statusRuntimeException.getMessage().contains("The service is currently unavailable")) {
          errorCategory = 23;
        } else if (statusRuntimeException.getMessage().contains("Unable to resolve host")) {
          errorCategory = 36;
        }
      } else if ((throwable instanceof SrsgRecognitionException)) {
        SrsgRecognitionException codedException = (SrsgRecognitionException) throwable;
        int errorType = codedException.errorType;
        // errorType must be nonzero. Zero throws a NullPointerException out of onError after
        // pendingResult is updated but before any event is logged.
        if (errorType == 0) {
          throw null;
        }
        // The switch is on errorType - 1, so errorType 2 through 10 map to 38 through 46, that is
        // errorType + 36; errorType 3 gives 39. errorType 1 and values above 10 give 2.
        switch (errorType - 1) {
          case 1:
            errorCategory = 38;
            break;
          case 2:
            errorCategory = 39;
            break;
          case 3:
            errorCategory = 40;
            break;
          case 4:
            errorCategory = 41;
            break;
          case 5:
            errorCategory = 42;
            break;
          case 6:
            errorCategory = 43;
            break;
          case 7:
            errorCategory = 44;
            break;
          case 8:
            errorCategory = 45;
            break;
          case 9:
            errorCategory = 46;
            break;
          default:
            errorCategory = 2;
            break;
        }
      }
      // The fallback event records the exception's simple class name, its message when non-null,
      // and priority 0, setting flag bits 1, 2 and 4 alongside them.
      if (errorCategory == 2) {
        ifv eventBuilder = SettingsMessage.DEFAULT_INSTANCE.k();
        ifv errorBuilder = StringPairConfig.DEFAULT_INSTANCE.k();
        // simpleName.getClass() and message.getClass() throw NullPointerException on null.
        // getSimpleName never returns null, though it is empty for anonymous classes.
        String simpleName = throwable.getClass().getSimpleName();
        errorBuilder.p();
        StringPairConfig stringPairConfig = (StringPairConfig) errorBuilder.b;
        simpleName.getClass();
        stringPairConfig.flags |= 1;
        stringPairConfig.name = simpleName;
        String message = throwable.getMessage();
        // A null message leaves description unset and flag bit 2 clear.
        if (throwable.getMessage() != null) {
          errorBuilder.p();
          StringPairConfig stringPairConfig2 = (StringPairConfig) errorBuilder.b;
          message.getClass();
          stringPairConfig2.flags |= 2;
          stringPairConfig2.description = message;
        }
        errorBuilder.p();
        StringPairConfig stringPairConfig3 = (StringPairConfig) errorBuilder.b;
        stringPairConfig3.priority = 0;
        stringPairConfig3.flags |= 4;
        StringPairConfig stringPairConfig4 = (StringPairConfig) errorBuilder.m();
        eventBuilder.p();
        SettingsMessage settingsMessage = (SettingsMessage) eventBuilder.b;
        stringPairConfig4.getClass();
        // The error details go into the event's extensions, and bitField0 is assigned 16 outright
        // rather than ORed in.
        settingsMessage.extensions = stringPairConfig4;
        settingsMessage.bitField0 = 16;
        eventLogger.enqueueEvent(eventBuilder);
      } else {
        ifv eventBuilder = SettingsMessage.DEFAULT_INSTANCE.k();
        ifv errorBuilder = StringPairConfig.DEFAULT_INSTANCE.k();
        errorBuilder.p();
        StringPairConfig stringPairConfig5 = (StringPairConfig) errorBuilder.b;
        // Matched categories send only priority errorCategory - 2, with no name or message.
        // Category 6 gives priority 4, and category 46 gives 44.
        stringPairConfig5.priority = errorCategory - 2;
        stringPairConfig5.flags |= 4;
        eventBuilder.p();
        SettingsMessage settingsMessage2 = (SettingsMessage) eventBuilder.b;
        StringPairConfig stringPairConfig6 = (StringPairConfig) errorBuilder.m();
        stringPairConfig6.getClass();
        settingsMessage2.extensions = stringPairConfig6;
        settingsMessage2.bitField0 = 16;
        eventLogger.enqueueEvent(eventBuilder);
      }
      // Both branches end here; the action carries the category, including 2, and the original
      // throwable.
      eventLogger.enqueueAction(new ErrorAction(errorCategory, throwable, 0));
    }
  }
}
