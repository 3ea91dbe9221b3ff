/*
 * Handles recognition errors for the engine in two phases. First, some errors trigger side effects
 * every time they arrive. A SpatulaAuthException while SCO is connected can post task 11. A
 * StatusRuntimeException with INVALID_ARGUMENT pushes a pipeline config with speaker diarization
 * mode 0. A SodaRecognizerException with code 11 posts task 12. Second, the error's string is
 * compared with the engine's pendingRoute so that a consecutive repeat is not reported again. A
 * new error, when a device is selected, is classified into a numeric code, logged as an
 * ErrorDetails payload through that device's SpeechLogger and emitted as an ErrorEvent.
 */
package unnamed;

import com.google.android.libraries.grpc.auth.SpatulaAuthException;
import com.google.audio.hearing.visualization.accessibility.asr.hybrid.SessionSwitchingException;
import com.google.audio.hearing.visualization.accessibility.asr.offline.SodaRecognizerException;

import io.grpc.StatusRuntimeException;

import java.util.Optional;

import java.net.UnknownHostException;
import java.util.Objects;
import io.grpc.Status;

/** Implementation of ErrorListener interface for Scribe. */
public final class ScribeErrorHandler implements ErrorListener {

  public final ScribeAudioEngine engine;

  public ScribeErrorHandler(ScribeAudioEngine engine) {
    this.engine = engine;
  }

  /**
   * Apart from the posted tasks, the work happens on the calling thread. It throws
   * IllegalArgumentException when a status error's cause chain loops.
   */
  @Override
  public void onError(Throwable e) {
    boolean isAuthError = e instanceof SpatulaAuthException;
    // Starting value. It survives to the report only when a SodaRecognizerException carries code
    // 9, because that case assigns nothing.
    int errorCode = 11;
    if (isAuthError && engine.isScoConnected()) {
      ScribeAudioEngine.logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine",
              "<init>",
              170,
              "ScribeAudioEngine.java")
          .log("Stop recognition due to spatulaAuthException happened and mic is recording.");
      // The warning is logged whenever an auth error meets a connected SCO link, but the task goes
      // to the engine's handler only while SCRIBE is among the active sources.
      if (engine.activeSources.contains(RecognizerType.SCRIBE)) {
        engine.handler.post(new TaskRunnable(engine, 11));
      }
    }
    boolean isStatusError = e instanceof StatusRuntimeException;
    // Only the status code is compared, so any INVALID_ARGUMENT triggers the config rewrite,
    // whatever its message or cause.
    if (isStatusError
        && Objects.equals(Status.fromThrowable(e).getCode(), Status.INVALID_ARGUMENT.getCode())) {
      AudioConfig audioConfig = engine.audioPipeline.configRef.get();
      MessageBuilder configBuilder = AudioConfig.DEFAULT_INSTANCE.createBuilderFrom(audioConfig);
      // The builder's instance may be immutable, so copyOnWrite must run before its fields are
      // assigned directly. The same guard precedes every direct write further down.
      if (!configBuilder.instance.isMutable()) {
        configBuilder.copyOnWrite();
      }
      AudioConfig mutableConfig = (AudioConfig) configBuilder.instance;
      mutableConfig.speakerDiarizationMode = 0;
      // Sets presence bit 2 next to the diarization mode, so the zero is recorded as set in the
      // built config.
      mutableConfig.bitField0 |= 2;
      AudioConfig audioConfig1 = (AudioConfig) configBuilder.build();
      engine.audioPipeline.updateConfig(audioConfig1);
    }
    boolean isSodaError = e instanceof SodaRecognizerException;
    // Runs on every such error, including a repeat that the check below suppresses.
    if (isSodaError && ((SodaRecognizerException) e).errorCode == 11) {
      MainThreadPoster.post(new TaskRunnable(engine, 12));
    }
    String errorMessage = e.toString();
    // pendingRoute holds the previous error's toString. An identical consecutive error stops here,
    // while a different one replaces it, so errors arriving as A, A, B, A are reported as A, B, A.
    if (!engine.pendingRoute.isPresent() || !errorMessage.equals(engine.pendingRoute.get())) {
      engine.pendingRoute = Optional.of(errorMessage);
      // Without a selected device nothing is logged or emitted, yet pendingRoute has already been
      // updated. The same error arriving after a device is chosen is therefore still suppressed.
      if (engine.selectedDevice.isPresent()) {
        SpeechLogger speechLogger = engine.selectedDevice.get().speechLogger;
        // Order matters: an exception matching an earlier branch never reaches the later ones. An
        // auth error is coded 22 only when it is neither a SodaRecognizerException nor a
        // SessionSwitchingException.
        if (isSodaError) {
          // Every code from 1 to 15 becomes the code plus two; for example, 4 becomes 6. Case 9
          // reaches 11 through the initial value, and any other code falls to 2.
          switch (((SodaRecognizerException) e).errorCode) {
            case 1:
              errorCode = 3;
              break;
            case 2:
              errorCode = 4;
              break;
            case 3:
              errorCode = 5;
              break;
            case 4:
              errorCode = 6;
              break;
            case 5:
              errorCode = 7;
              break;
            case 6:
              errorCode = 8;
              break;
            case 7:
              errorCode = 9;
              break;
            case 8:
              errorCode = 10;
              break;
            case 9:
              break;
            case 10:
              errorCode = 12;
              break;
            case 11:
              errorCode = 13;
              break;
            case 12:
              errorCode = 14;
              break;
            case 13:
              errorCode = 15;
              break;
            case 14:
              errorCode = 16;
              break;
            case 15:
              errorCode = 17;
              break;
            default:
              errorCode = 2;
              break;
          }
        } else if (e instanceof SessionSwitchingException) {
          errorCode = 18;
        } else if (isAuthError) {
          errorCode = 22;
        } else if (isStatusError) {
          StatusRuntimeException statusException = (StatusRuntimeException) e;
          // Walks to the root cause, detecting loops with a slower second pointer.
          Throwable rootCause = statusException;
          // slowPointer moves one link for every two steps of rootCause, so a cycle eventually
          // brings rootCause's next cause onto it. For a chain A to B to A, rootCause moves to B
          // while slowPointer stays on A. B's cause is then A, which equals slowPointer, and the
          // exception is thrown.
          Throwable slowPointer = rootCause;
          boolean advanceSlowPointer = false;
          while (true) {
            Throwable cause = rootCause.getCause();
            if (cause == null) {
              break;
            }
            if (cause == slowPointer) {
              throw new IllegalArgumentException("Loop in causal chain detected.", cause);
            }
            if (advanceSlowPointer) {
              slowPointer = slowPointer.getCause();
            }
            advanceSlowPointer = !advanceSlowPointer;
            rootCause = cause;
          }
          // Maps the status code ordinal and the status message to an error code.
          int ordinal = statusException.getStatus().getCode().ordinal();
          // The ordinals follow the io.grpc.Status.Code declaration order: 3 INVALID_ARGUMENT, 7
          // PERMISSION_DENIED, 11 OUT_OF_RANGE, 13 INTERNAL, 14 UNAVAILABLE. Within a case,
          // substrings are tested in order and the first match wins. Other codes, and messages
          // matching none of the substrings, give 2.
          switch (ordinal) {
            case 3:
              if (statusException.getMessage().contains("Request contains an invalid argument")) {
                errorCode = 34;
              } else if (statusException
                  .getMessage()
                  .contains("Application credential header not valid")) {
                errorCode = 35;
              } else {
                errorCode = 2;
              }
              break;
            case 7:
              if (statusException
                  .getMessage()
                  .contains("Rejected by (1st-party only Allowlist)")) {
                errorCode = 37;
              } else {
                errorCode = 2;
              }
              break;
            case 11:
              if (statusException.getMessage().contains("Exceeded maximum allowed stream")) {
                errorCode = 32;
              } else if (statusException.getMessage().contains("Audio Timeout Error")) {
                errorCode = 33;
              } else {
                errorCode = 2;
              }
              break;
            case 13:
              if (statusException.getMessage().contains("Internal error Rst Stream")) {
                errorCode = 31;
              } else if (statusException.getMessage().contains("Internal error encountered")) {
                errorCode = 30;
              } else {
                errorCode = 2;
              }
              break;
            case 14:
              // This is the only place the root cause found above is used. An UnknownHostException
              // at the end of the chain gives 24 before any message test, so "Unable to resolve
              // host" text yields 36 only when the root is some other type.
              if (rootCause instanceof UnknownHostException) {
                errorCode = 24;
              } else if (statusException.getMessage().contains("End of stream or IOException")) {
                errorCode = 25;
              } else if (statusException
                  .getMessage()
                  .contains("Failed trying to connect with proxy")) {
                errorCode = 26;
              } else if (statusException
                  .getMessage()
                  .contains("Response returned from proxy was not successful")) {
                errorCode = 27;
              } else if (statusException.getMessage().contains("Subchannel shutdown invoked")) {
                errorCode = 28;
              } else if (statusException.getMessage().contains("HTTP/2 error")) {
                errorCode = 29;
              } else if (statusException
                  .getMessage()
                  .contains("The service is currently unavailable")) {
                errorCode = 23;
              } else if (statusException.getMessage().contains("Unable to resolve host")) {
                errorCode = 36;
              } else {
                errorCode = 2;
              }
              break;
            default:
              errorCode = 2;
              break;
          }
        } else {
          // Exceptions of any other type are reported as the unclassified code 2.
          errorCode = 2;
        }
        // Code 2 marks an unclassified error, so its log entry also carries the exception's simple
        // class name and, when present, its message. Classified codes log only the error type.
        if (errorCode == 2) {
          MessageBuilder eventBuilder = ScribeLogEvent.DEFAULT_INSTANCE.createBuilder();
          MessageBuilder errorBuilder = ErrorDetails.DEFAULT_INSTANCE.createBuilder();
          String simpleName = e.getClass().getSimpleName();
          if (!errorBuilder.instance.isMutable()) {
            errorBuilder.copyOnWrite();
          }
          ErrorDetails detailsWithName = (ErrorDetails) errorBuilder.instance;
          detailsWithName.bitField0 |= 1;
          detailsWithName.exceptionName = simpleName;
          String message = e.getMessage();
          // A null message leaves presence bit 2 unset instead of storing a value.
          if (e.getMessage() != null) {
            if (!errorBuilder.instance.isMutable()) {
              errorBuilder.copyOnWrite();
            }
            ErrorDetails detailsWithMessage = (ErrorDetails) errorBuilder.instance;
            detailsWithMessage.bitField0 |= 2;
            detailsWithMessage.message = message;
          }
          if (!errorBuilder.instance.isMutable()) {
            errorBuilder.copyOnWrite();
          }
          ErrorDetails detailsWithType = (ErrorDetails) errorBuilder.instance;
          detailsWithType.errorType = ErrorTypes.fromCode(2);
          detailsWithType.bitField0 |= 4;
          ErrorDetails errorDetails = (ErrorDetails) errorBuilder.build();
          if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
          }
          ScribeLogEvent logEvent = (ScribeLogEvent) eventBuilder.instance;
          logEvent.payload = errorDetails;
          // Both branches set payloadCase 16 with the ErrorDetails as payload and pass the builder
          // itself, not a built event, to logEvent.
          logEvent.payloadCase = 16;
          speechLogger.logEvent(eventBuilder);
        } else {
          MessageBuilder eventBuilder = ScribeLogEvent.DEFAULT_INSTANCE.createBuilder();
          MessageBuilder errorBuilder = ErrorDetails.DEFAULT_INSTANCE.createBuilder();
          if (!errorBuilder.instance.isMutable()) {
            errorBuilder.copyOnWrite();
          }
          ErrorDetails detailsWithType = (ErrorDetails) errorBuilder.instance;
          detailsWithType.errorType = ErrorTypes.fromCode(errorCode);
          detailsWithType.bitField0 |= 4;
          if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
          }
          ScribeLogEvent logEvent = (ScribeLogEvent) eventBuilder.instance;
          ErrorDetails errorDetails = (ErrorDetails) errorBuilder.build();
          logEvent.payload = errorDetails;
          logEvent.payloadCase = 16;
          speechLogger.logEvent(eventBuilder);
        }
        // Emitted after the log call, with the same code that was logged as the error type.
        speechLogger.emitError(new ErrorEvent(errorCode, e, 2));
      }
    }
  }
}
