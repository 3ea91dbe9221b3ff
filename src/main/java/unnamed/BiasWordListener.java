/*
 * Callbacks a bias word list reports to: a word added, all words cleared, or one word replaced by
 * another.
 */
package unnamed;

public interface BiasWordListener {
  void onWordAdded(BiasWord term);
  void onWordsCleared();
  void onWordChanged(BiasWord oldWord, BiasWord newWord);
}
