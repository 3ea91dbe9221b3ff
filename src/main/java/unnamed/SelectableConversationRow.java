package unnamed;

/** A conversation row that shows a text selection; null clears it. */
public interface SelectableConversationRow {
  void setSelection(Object selection);
}
