/*
 * Cuts the most recent stretch of a WavLogger's audio into a RecordingData. createClip sizes the
 * window from the sound duration tied to the input's label, has the recorder write that range into
 * memory, and packages the bytes with the input's name, address and label. The instance only holds
 * a recorder and a one-thread scheduled executor, while createClip is static and takes its
 * recorder as an argument.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.common.flogger.GoogleLogger;
import com.google.common.math.DoubleMath;

/** Creates a {@link RecordingData} from an {@link AudioInputInfo}. */
public final class DolphinRecordingSaver {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinRecordingSaver");

  public final WavLogger recorder;
  public final ScheduledThreadPoolExecutor executor;

  public DolphinRecordingSaver(WavLogger recorder) {
    this.recorder = recorder;
    executor = new ScheduledThreadPoolExecutor(1);
  }

  public static RecordingData createClip(AudioInputInfo audioInputInfo, WavLogger recorder)
      throws IOException {
    Duration durationBackward =
        IntentFactory.getSoundDuration(ScribeUtils2.toSoundLabel(audioInputInfo));

    // The window reaches back the label's duration but never before the recording's start: with
    // 12.5 s recorded and a 10 s duration it spans 2.5 to 12.5 s, and with 4 s recorded it spans 0
    // to 4 s.
    float recordingStart = Math.max(0.0F, recorder.getDurationSeconds() - durationBackward.toSeconds());
    float recordingEnd = recorder.getDurationSeconds();
    double seconds = recordingEnd - recordingStart;
    // Converts the clip length in seconds to a Duration, saturating at the representable bounds.
    Duration recordingDuration;
    if (seconds >= 9.223372036854776E18) {
      recordingDuration = DurationConversions.MAX_DURATION;
    } else if (seconds <= DurationConversions.MIN_SECONDS) {
      recordingDuration = DurationConversions.MIN_DURATION;
    } else {
      // Splits the length into whole seconds and nanoseconds, both rounded down: 2.75 s gives 2 s
      // plus 750000000 ns.
      long wholeSeconds = DoubleMath.roundToLong(seconds, RoundingMode.FLOOR);
      recordingDuration = Duration.ofSeconds(wholeSeconds,
          DoubleMath.roundToLong((seconds - wholeSeconds) * 1E09, RoundingMode.FLOOR));
    }

    ByteArrayOutputStream clipStream = new ByteArrayOutputStream();
    recorder.save(clipStream, recordingStart, recordingEnd);
    return new RecordingData(
        Instant.now(), // The end time is now.
        recordingDuration,
        audioInputInfo.audioInputName,
        audioInputInfo.audioInputAddress,
        audioInputInfo.label,
        clipStream.toByteArray());
  }
}
