package unnamed;

/**
 * What kind of event a timeline entry is (TimelineViewModel.recordInNextSlot); TimelineEvent keeps
 * it as its kind.
 */
public enum EventKind {
  /** A sound the detector recognised. */
  SOUND,
  /** Speech that was transcribed. */
  SPEECH
}
