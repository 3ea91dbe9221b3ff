package unnamed;

import com.google.android.gms.common.logging.Logger;
import java.util.regex.Pattern;

/** Holds the one-time code pattern and the logger used for SMS retrieval. */
final class SmsPatterns {
  /**
   * The leading zeros make this an octal int literal equal to 0, not a six-digit string.
   */
  public static final int DEFAULT_VALUE = 000000;

  /** Matches a standalone six-digit code. */
  private static final Pattern p = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

  private static final Logger LOGGER = new Logger("FirebaseAuth", "SmsRetrieverHelper");


}
