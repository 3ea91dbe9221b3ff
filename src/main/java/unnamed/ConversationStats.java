package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Figures about the user's conversations, read from preferences and the speech config. */
public final class ConversationStats {
  /** Logged transcription mode: 2 is cloud, 3 is on-device. */
  public static final int MODE_CLOUD = 2;
  public static final int MODE_ON_DEVICE = 3;

  private ConversationStats() {}

  /** Only the gRPC service runs the on-device model; every other service is the cloud. */
  public static int transcriptionModeFor(SpeechConfig speechConfig) {
    return speechConfig == SpeechConfig.SSBG_GRPC ? MODE_ON_DEVICE : MODE_CLOUD;
  }

  /** Parses decimal epoch-millis strings into a mutable list; entries that are no number are skipped. */
  public static List<Long> parseTimestamps(Collection<String> values) {
    List<Long> timestamps = new ArrayList<>();
    for (String value : values) {
      try {
        timestamps.add(Long.parseLong(value));
      } catch (NumberFormatException e) {
        // Not a timestamp: skipped.
      }
    }
    return timestamps;
  }

  /** A permanent user is one who has held at least one long conversation. */
  public static boolean isPermanentUser(Context context) {
    return !AppPreferences.get(context).getStringSet("using_long_conversation_during", new java.util.HashSet<>()).isEmpty();
  }
}
