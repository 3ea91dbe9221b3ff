/*
 * Observes the streamed progress of one voice model download and turns it into TtsModelManager
 * state and listener events. A download belongs to this callback only while
 * TtsModelManager.pendingDownloads maps its model id to this callback's token. Ending paths
 * release the token through releaseDownloadToken, which succeeds only for the matching token, so a
 * superseded callback cannot report on a newer download. A type-2 message reports progress, and a
 * type-1 message is the end event and sets finished. Completion or an error without an end event
 * is reported as a failure.
 */
package unnamed;

import java.util.Objects;
import com.google.common.flogger.GoogleLogger;

final class ModelDownloadCallback implements io.grpc.stub.StreamObserver {
    final String modelId;
    /**
     * Identity object created by triggerTtsModelDownload and compared with Objects.equals against
     * pendingDownloads entries.
     */
    final Object token;
    final TtsModelManager manager;
    private boolean finished;

    public ModelDownloadCallback(TtsModelManager ttsModelManager, String str, Object obj) {
        this.modelId = str;
        this.token = obj;
        this.manager = ttsModelManager;
        this.finished = false;
    }

    @Override
    public final void onCompleted() {
        // Once an end event has been handled, the stream closing is expected and is ignored.
        if (this.manager.shutdown || this.finished) {
            return;
        }
        String str = this.modelId;
        // Only the callback still holding the token reports, so a stale stream ending does not
        // fail a newer download.
        if (this.manager.releaseDownloadToken(str, this.token)) {
            TtsModelManager.clearAvailabilityCache();
            ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$2", "onCompleted", 574, "TtsModelManager.java")).log("Voice DM model %s download stream completed without end event.", str);
            this.manager.notifyDownloadFailed(str, DownloadFailureReason.UNKNOWN);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.manager.shutdown || this.finished) {
            return;
        }
        String str = this.modelId;
        if (this.manager.releaseDownloadToken(str, this.token)) {
            TtsModelManager.clearAvailabilityCache();
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atSevere()).withCause(th)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$2", "onError", 559, "TtsModelManager.java")).log("Failed to download TTS model: %s", str);
            // DOWNLOAD_ERROR is not recoverable, so notifyDownloadFailed also clears any paused
            // download.
            this.manager.notifyDownloadFailed(str, DownloadFailureReason.DOWNLOAD_ERROR);
        }
    }

    @Override
    public final void onNext(Object obj) {
        PairMessage pairMessage = (PairMessage) obj;
        TtsModelManager ttsModelManager = this.manager;
        if (ttsModelManager.shutdown) {
            return;
        }
        int i = pairMessage.b;
        if (i == 2) {
            String str = this.modelId;
            // Progress is forwarded only while this callback still owns the download.
            if (Objects.equals(TtsModelManager.pendingDownloads.get(str), this.token)) {
                int i2 = (i == 2 ? (TimeRangeMessage) pairMessage.c : TimeRangeMessage.DEFAULT_INSTANCE).b;
                long j = (i == 2 ? (TimeRangeMessage) pairMessage.c : TimeRangeMessage.DEFAULT_INSTANCE).c;
                long j2 = (i == 2 ? (TimeRangeMessage) pairMessage.c : TimeRangeMessage.DEFAULT_INSTANCE).d;
                // A positive total replaces the cached size; zero or less keeps the earlier value.
                if (j2 > 0) {
                    TtsModelManager.modelSizes.put(str, Long.valueOf(j2));
                }
                ttsModelManager.mainHandler.post(new DownloadEventDispatcher(ttsModelManager, str, i2, j2));
                return;
            }
            return;
        }
        // The finished flag lets only the first end event through.
        if (i == 1 && !this.finished) {
            this.finished = true;
            int parseCode = TableInfoFormatter.toNumber(((VersionMessage) pairMessage.c).b);
            // A code of 0 is treated as 1, which the failure mapping below turns into UNKNOWN.
            if (parseCode == 0) {
                parseCode = 1;
            }
            String str2 = this.modelId;
            if (parseCode == 2) {
                Object obj2 = TtsModelManager.pendingDownloads.get(str2);
                // Success also proceeds when no download is pending for the id, but not when
                // another token now owns it.
                if (obj2 == null || Objects.equals(obj2, this.token)) {
                    ttsModelManager.releaseDownloadToken(str2, this.token);
                    TtsModelManager.clearAvailabilityCache();
                    // A finished download has nothing left to resume, so the persisted paused
                    // state and the cached size are dropped.
                    TtsModelManager.clearPausedDownload(ttsModelManager.context);
                    TtsModelManager.modelSizes.remove(str2);
                    ttsModelManager.mainHandler.post(new BackgroundTask(ttsModelManager, str2, 10));
                    return;
                }
                return;
            }
            if (ttsModelManager.releaseDownloadToken(str2, this.token)) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$2", "onNext", 541, "TtsModelManager.java")).log("Voice DM model %s download ended with non-success reason: %s", str2, ErrorTypes.describe(parseCode));
                // Map the end reason code to a failure reason.
                DownloadFailureReason downloadFailureReason;
                // Shifted by one: code 4 gives case 3, MODEL_UNAVAILABLE, and code 6 gives case 5,
                // NO_INTERNET; any code outside 3 to 6 gives UNKNOWN.
                switch (parseCode - 1) {
                    case 2:
                        downloadFailureReason = DownloadFailureReason.SCHEDULED;
                        break;
                    case 3:
                        downloadFailureReason = DownloadFailureReason.MODEL_UNAVAILABLE;
                        break;
                    case 4:
                        downloadFailureReason = DownloadFailureReason.DOWNLOAD_ERROR;
                        break;
                    case 5:
                        downloadFailureReason = DownloadFailureReason.NO_INTERNET;
                        break;
                    default:
                        downloadFailureReason = DownloadFailureReason.UNKNOWN;
                        break;
                }
                // SCHEDULED and NO_INTERNET keep the availability cache, since
                // notifyDownloadFailed stores them as a paused download.
                if (!downloadFailureReason.isRecoverable()) {
                    TtsModelManager.clearAvailabilityCache();
                }
                ttsModelManager.notifyDownloadFailed(str2, downloadFailureReason);
            }
        }
    }
}
