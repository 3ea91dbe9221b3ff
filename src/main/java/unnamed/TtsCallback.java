/*
 * Routes text-to-speech utterance events to one of two owners, picked by the kind given at
 * construction. Kind 0 means the owner is a voice settings fragment, and any other kind means it
 * is a transcript TTS controller. Fragment events either show the utterance id as a message or
 * post a TaskRunnable or RangeRunnable to the activity's UI thread. Controller events parse a
 * request id from the utterance id and drop that id from the controller's pending requests. They
 * compare it with the controller's current request id and speaking flag, then post follow-up
 * runnables to the controller's TTS or main handler.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

/**
 * Listener for TTS utterance progress events.
 *
 * <p>Forwards each event either to a transcript TTS controller or to a voice settings fragment,
 * depending on the kind it was created with.
 */
public final class TtsCallback implements DownloadObserver {

  /**
   * Decides how every callback casts owner: 0 means VoiceSettingsFragment or Fragment, and
   * anything else means TtsController, so an owner of the wrong type fails with ClassCastException
   * on its first event.
   */
  private final int kind;
  public final Object owner;

  public TtsCallback(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onStarted(String utteranceId) {
    int id = this.kind;
    Object obj = this.owner;
    // On the controller path the utterance is first recorded with the event logger when one is
    // set, then the parsed request id goes to the TTS handler with dispatch code 15.
    if (id != 0) {
      TtsController controller = (TtsController) obj;
      AsrEventLogger logger = controller.scribeLogger;
      if (logger != null) {
        logger.recordUtterance(utteranceId);
      }
      int requestId = TtsController.parseId(utteranceId);
      controller.ttsHandler.post(new DispatchRunnable(this, requestId, 15));
    } else {
       VoiceSettingsFragment controller = (VoiceSettingsFragment) obj;
       controller.showMessage(utteranceId);
    }
  }

  @Override
  public void onFinished(String utteranceId) {
    int id = this.kind;
    Object obj = this.owner;
    if (id == 0) {
       Fragment controller = (Fragment) obj;
       FragmentActivity activity = controller.getActivity();
       // A detached fragment has no activity, so the event is dropped rather than queued for
       // later.
       if (activity != null) {
          activity.runOnUiThread(new TaskRunnable(this, utteranceId, 12));
       }
    } else {
      int requestId = TtsController.parseId(utteranceId);
      TtsController controller = (TtsController) obj;
      // The request leaves the pending requests before the validity check, so it is discarded even
      // when this finish is then ignored.
      SpeechRequest pendingRequest = (SpeechRequest) controller.pendingRequests.remove(requestId);
      // A finish counts only for the current request while speaking is false, and ids above 0 also
      // need a pending entry. Example: current id 5, speaking false and an entry present gives
      // true; id 4 gives false; current id 0 passes with no entry.
      boolean valid = requestId == controller.currentRequestId
           && !controller.speaking
           && (requestId <= 0 || pendingRequest != null);
      if (valid) {
        AsrEventLogger logger = controller.scribeLogger;
        if (logger != null && pendingRequest != null) {
          Object currentText = pendingRequest.text;
          int idx = pendingRequest.index;
          int start = pendingRequest.start;
          int end = pendingRequest.end;
          // Under the logger's lock, any earlier held event is flushed first, so at most one
          // utterance event waits at a time; the new one carries this request's text, index,
          // offsets and the current time.
          synchronized (logger.lock) {
            if (logger.pendingEvent.isPresent()) {
              logger.flushPendingEvent();
            }
            String text = (String) currentText;
            TtsUtteranceEvent event = new TtsUtteranceEvent(utteranceId, Instant.now(), end, start, idx, text);
            logger.pendingEvent = Optional.of(event);
          }
        }
        // Completion is posted to the main handler with code 14 whether or not a logger exists.
        Object finalObj = TtsCallback.this.owner;
        DispatchRunnable runnable = new DispatchRunnable(
            TtsCallback.this, requestId, 14);
        ((TtsController) finalObj).mainHandler.post(runnable);
      }
    }
  }

  @Override
  public void onCancelled(String utteranceId) {
    int id = this.kind;
    Object obj = this.owner;
    if (id == 0) {
      VoiceSettingsFragment controller = (VoiceSettingsFragment) obj;
      controller.showMessage(utteranceId);
    } else {
      TtsController controller = (TtsController) obj;
      AsrEventLogger logger = controller.scribeLogger;
      if (logger != null) {
        logger.recordUtterance(utteranceId);
      }
      int requestId = TtsController.parseId(utteranceId);
      controller.pendingRequests.remove(requestId);
      // A cancel for another request only resets pending state, and so does one that arrives while
      // pendingIndex is positive and the current id is above it. Example: pendingIndex 3, current
      // 5, cancelled 5 gives a reset only.
      if (requestId != controller.currentRequestId) {
        TtsController.resetPending(controller);
      } else if (controller.pendingIndex > 0 && controller.currentRequestId > controller.pendingIndex) {
        TtsController.resetPending(controller);
      } else {
        // Speaking is read before resetPending runs, so postFinish receives the value as it stood
        // before the reset.
        boolean isSpeaking = controller.speaking;
        TtsController.resetPending(controller);
        controller.postFinish(isSpeaking, requestId);
      }
    }
  }

  @Override
  public void onProgress(String utteranceId, int errorCode) {
    int id = this.kind;
    Object obj = this.owner;
    if (id == 0) {
      Fragment controller = (Fragment) obj;
      FragmentActivity activity = controller.getActivity();
      if (activity != null) {
        activity.runOnUiThread(new TaskRunnable(this, utteranceId, 13));
      }
    } else {
      TtsController controller = (TtsController) obj;
      AsrEventLogger logger = controller.scribeLogger;
      if (logger != null) {
        logger.recordUtterance(utteranceId);
      }
      // The controller path logs the utterance id and error code, removes the pending request and
      // posts code 13 to the TTS handler.
      String errorMessage = "TTS failed for utterance %s with error code %d.";
      ((GoogleLogger.Api) ((GoogleLogger.Api) TtsController.logger
          .atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController$1", "onError", 209, "TranscriptTtsController.java"))
          .log(errorMessage, utteranceId, errorCode);
      int requestId = TtsController.parseId(utteranceId);
      controller.pendingRequests.remove(requestId);
      controller.ttsHandler.post(new DispatchRunnable(this, requestId, 13));
    }
  }

  @Override
  public void onRangeProgress(String utteranceId, int start, int end) {
    int id = this.kind;
    Object obj = this.owner;
    if (id == 0) {
       Fragment controller = (Fragment) obj;
       FragmentActivity activity = controller.getActivity();
       if (activity != null) {
         Runnable runnable = new RangeRunnable(this, utteranceId, activity, end, 3);
         activity.runOnUiThread(runnable);
       }
    } else {
      TtsController controller = (TtsController) obj;
      // Range updates apply only when speaking is false, the request is the current one,
      // currentText is set and requestIndex is 0 or more.
      if (!controller.speaking) {
        int requestId = TtsController.parseId(utteranceId);
        if (requestId == controller.currentRequestId) {
          String text = controller.currentText;
          if (text != null && controller.requestIndex >= 0) {
            // When currentSpeech is set, it replaces currentText as the string that start and end
            // are measured against.
            String speechText = controller.currentSpeech;
            if (speechText != null) {
              text = speechText;
            }
            int startOffset;
            int endOffset;
            try {
              // The engine reports start and end in code points, so offsetByCodePoints turns them
              // into char indices and charOffset shifts them into the full text. Example: if the
              // second code point is a surrogate pair, start 2 becomes char index 3, and with
              // charOffset 10 the start offset is 13.
              int cp1 = text.offsetByCodePoints(0, start);
              int cp2 = text.offsetByCodePoints(0, end);
              startOffset = controller.charOffset + cp1;
              endOffset = controller.charOffset + cp2;
            } catch (IndexOutOfBoundsException e) {
              ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsController.logger
                  .atSevere()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController$1", "onRangeStart", 277, "TranscriptTtsController.java"))
                  .log("onRangeStart failed to get char offsets for start %d end %d.", start, end);
              // Offsets beyond the text are logged and the update is dropped, leaving lastOffset
              // unchanged.
              return;
            }
            // lastOffset takes the start offset before the request id, index and both offsets are
            // posted to the main handler.
            controller.lastOffset = startOffset;
            int reqIdx = controller.requestIndex;
            ProgressUpdateRunnable runnable = new ProgressUpdateRunnable(this, requestId,
                reqIdx, startOffset, endOffset);
            controller.mainHandler.post(runnable);
          }
        }
      }
    }
  }
}
