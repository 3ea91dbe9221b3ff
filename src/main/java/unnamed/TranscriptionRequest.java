package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A request queued to the transcription result formatter's worker thread; type says what the
 * worker does with it (the callers use 1 for new colour settings, 2 for a reset, 5 to finalize the
 * current hypothesis, and their own types to set or read a result). Requests that return a value
 * carry a future the worker completes.
 */
public final class TranscriptionRequest {
    public final int type;
    public TranscriptionResult transcriptionResult;
    public ColorSettings colorSettings;
    /** Completed with a Boolean by a finalize request. */
    public final SettableFuture finalizeFuture = SettableFuture.create();
    /** Completed with a TextResult by a read request. */
    public final SettableFuture textResultFuture = SettableFuture.create();

    public TranscriptionRequest(int type) {
        this.type = type;
    }
}
