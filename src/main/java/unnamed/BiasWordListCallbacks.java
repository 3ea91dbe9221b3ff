package unnamed;

/** Callbacks for changes made in the bias word list. */
public interface BiasWordListCallbacks {

  public void onWordAdded(BiasWord newText);

  public void updateTitle();

  /**
   * Called with the word before and after an edit; the two may be equal.
   */
  public void onWordEdited(BiasWord oldItem, BiasWord newItem);
}
