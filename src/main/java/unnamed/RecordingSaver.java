/*
 * Holds a WAV logger and a single-thread scheduled executor that runs submitted tasks one at a
 * time. createRecording takes the trailing detection window for the event's label from the
 * logger's buffered audio, clamped so it starts no earlier than zero. It converts that clip length
 * into a Duration and writes the span as WAV bytes. It then packs those bytes with the event's
 * name, address and label and the current wall-clock time.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;
import com.google.common.math.DoubleMath;

public final class RecordingSaver {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinRecordingSaver");

    public final WavLogger saver;
    public final ScheduledThreadPoolExecutor executor;

    public RecordingSaver(final WavLogger saver) {
        this.saver = saver;
        this.executor = new ScheduledThreadPoolExecutor(1);
    }

    public static RecordingData createRecording(final ScribeSettingsMessage soundItem, final WavLogger wavLogger) throws IOException {
        // checkNotNull throws NullPointerException for a null soundItem before its address is used
        // to look up the window.
        final Duration eventDuration = SoundEventRegistry.getDetectionWindow(SoundEventLabel.fromKey(Preconditions.checkNotNull(soundItem).address_));
        // toSeconds drops any fractional part of the window. For example, 12.5 s buffered with a 3
        // s window gives a start of 9.5, while only 2 s buffered clamps the start to 0.
        final float start = (float) Math.max(0.0F, wavLogger.getDurationSeconds() - (float) eventDuration.toSeconds());
        final float durationSeconds = wavLogger.getDurationSeconds();
        Duration recordingDuration = DurationConversions.MIN_DURATION;
        final double length = durationSeconds - start;

        // Convert the clip length in seconds to a Duration, saturating outside the long range.
        if (length >= 9.223372036854776E18D) {
            recordingDuration = DurationConversions.MAX_DURATION;
        }
        else if (length <= -9.223372036854776E18D) {
            recordingDuration = DurationConversions.MIN_DURATION;
        }
        else {
            long seconds;

            // FLOOR splits the length into whole seconds and the remaining nanoseconds; for
            // example, 3.25 gives 3 s and 250,000,000 ns.
            seconds = DoubleMath.roundToLong(length, RoundingMode.FLOOR);
            recordingDuration = Duration.ofSeconds(seconds, DoubleMath.roundToLong((length - seconds) * 1E09, RoundingMode.FLOOR));
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        wavLogger.save(out, start, durationSeconds);

        // The timestamp is taken with Instant.now, so it is wall-clock time at creation, not the
        // time the sound was heard.
        return new RecordingData(
                Instant.now(),
                recordingDuration,
                soundItem.name_,
                soundItem.address_,
                soundItem.label_,
                        out.toByteArray());
    }
}
