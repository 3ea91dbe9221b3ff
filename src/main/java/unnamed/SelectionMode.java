package unnamed;

/** How a text flow view shows a text selection. */
public enum SelectionMode {
  NONE,
  HIGHLIGHT,
}
