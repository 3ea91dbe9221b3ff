package unnamed;

/** The line-break styles the settings screen names as speech modes (see LineBreakStyle). */
final class SpeechMode {
  static final LineBreakStyle UNSPECIFIED_LINE_BREAK_STYLE = LineBreakStyle.UNSPECIFIED_LINE_BREAK_STYLE;
  static final LineBreakStyle SPEAKER_CHANGE = LineBreakStyle.SPEAKER_CHANGE;

  private SpeechMode() {}
}
