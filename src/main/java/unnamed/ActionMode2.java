package unnamed;

/** Kinds of action on transcript text. */
public enum ActionMode2 {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  SELECT,
  HIGHLIGHT,
  TTS
}
