/*
 * Copies an audio history buffer into a byte array so it can be saved. It logs the size at info
 * level, or logs a warning with the cause if writing fails.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import com.google.common.flogger.GoogleLogger;

public final class AudioLogUtils {
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/AudioLogUtils");

    /**
     * Passes 0.0f and audioHistory.length to writeTo as the range to write into an in-memory
     * stream. audioData starts as a zero-length array and is replaced only after writeTo returns,
     * so an IOException leaves it empty.
     */
    public static byte[] getSavedAudioSamples(SmootherHolder audioHistory) {
        byte[] audioData = new byte[0];
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            audioHistory.writeTo(outputStream, 0.0f, audioHistory.length);
            audioData = outputStream.toByteArray();
            ((GoogleLogger.Api)(((GoogleLogger.Api)(logger.atInfo())).
                    withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/AudioLogUtils",
                            "getSavedAudioSamples", 19, "AudioLogUtils.java")))
                    .log("Audio data added, size:%d", audioData.length);
        } catch(IOException e) {
            ((GoogleLogger.Api)(((GoogleLogger.Api)(((GoogleLogger.Api)(logger.atWarning()))
                    .withCause(e))).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/AudioLogUtils",
                            "getSavedAudioSamples", 21, "AudioLogUtils.java")))
                    .log("Failed to read audio data.");
        }
        // On failure callers get a zero-length array, never null.
        return audioData;
    }
}
