package unnamed;

import com.google.common.primitives.Ints;

/** Number parsing that reports a malformed number as null instead of throwing. */
public final class NumberParser {

  private NumberParser() {}

  /** The decimal integer the text holds, or null when it holds none (or is null). */
  public static Integer parseNullable(String text) {
    return text == null ? null : Ints.tryParse(text);
  }
}
