/*
 * Relays each engine utterance event, for any utterance id, to every listener in the manager's
 * utteranceListeners, under a fixed renaming. Start goes to onFinished, done to onStarted, a range
 * to onRangeProgress, stop to onCancelled, and both error forms to onProgress. The copy-on-write
 * set lets listeners change while a relay loop runs.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import java.util.Set;

/**
 * Listener that receives updates on the status of TTS utterances and propagates them to registered
 * listeners.
 */
final class TtsUtteranceListener extends UtteranceProgressListener {

    final TtsManager manager;

    public TtsUtteranceListener(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDone(String utteranceId) {
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            listener.onStarted(utteranceId);
        }
    }

    @Override
    public final void onError(String utteranceId) {
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            // This error form carries no code, so -1 (TextToSpeech.ERROR) is passed.
            listener.onProgress(utteranceId, -1);
        }
    }

    @Override
    public final void onRangeStart(String utteranceId, int start, int end, int frame) {
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            // The audio frame is dropped; only the character range is passed on.
            listener.onRangeProgress(utteranceId, start, end);
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            listener.onFinished(utteranceId);
        }
    }

    @Override
    public final void onStop(String utteranceId, boolean interrupted) {
        // Stops are relayed the same way whether or not speech was interrupted.
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            listener.onCancelled(utteranceId);
        }
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        for (DownloadObserver listener : (Set<DownloadObserver>) manager.utteranceListeners) {
            listener.onProgress(utteranceId, errorCode);
        }
    }
}
