/*
 * Takes the engine's initialization result and records it in the manager's speakingState, which
 * TtsManager.getStatus turns into SUCCESS or ERROR; the outcome is also logged.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import com.google.common.flogger.GoogleLogger;

/** Listener that is called when the TTS engine is initialized. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TtsManager tts;

    public TtsInitListener(TtsManager tts) {
        this.tts = tts;
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS (0) counts as failure. setValue updates observers at once
        // and, as LiveData requires, must run on the main thread.
        if (status == TextToSpeech.SUCCESS) {
            tts.speakingState.setValue(Boolean.TRUE);
            ((GoogleLogger.Api) ((GoogleLogger.Api) TtsManager.logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsManager", "<init>", 108, "TtsManager.java"))
                    .log("TTS engine initialized.");
        } else {
            tts.speakingState.setValue(Boolean.FALSE);
            ((GoogleLogger.Api) ((GoogleLogger.Api) TtsManager.logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsManager", "<init>", 111, "TtsManager.java"))
                    .log("Failed to initialize TTS engine.");
        }
    }
}
