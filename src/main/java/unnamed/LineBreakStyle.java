package unnamed;

/**
 * Where the transcript starts a new line: the values of the line-break-style flag (its numbers
 * are the ordinals, as FlagsWrapper.getLineBreakStyle reads them).
 */
public enum LineBreakStyle {
  UNSPECIFIED_LINE_BREAK_STYLE,
  PARTIAL_FINAL_RESULTS,
  SPEAKER_CHANGE,
  SENTENCE_END,
  NONE;
}
