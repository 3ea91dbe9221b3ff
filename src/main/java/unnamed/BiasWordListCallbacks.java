package unnamed;

/** Callbacks for changes made in the bias word list. */
public interface BiasWordListCallbacks extends BiasWordListener {

  public void onWordAdded(BiasWord newText);

  public void updateTitle();

  /**
   * Called with the word before and after an edit; the two may be equal.
   */
  public void onWordEdited(BiasWord oldItem, BiasWord newItem);

  /** A list row's change of a word, reported as an edit. */
  @Override
  default void onWordChanged(BiasWord oldWord, BiasWord newWord) {
    onWordEdited(oldWord, newWord);
  }

  /** Clearing the words changes only the count the title shows. */
  @Override
  default void onWordsCleared() {
    updateTitle();
  }
}
