/*
 * Row object for a bias word: its text, an integer type and a row id. Equality and hashing use
 * only text and type, so two rows with different ids but the same text and type compare equal.
 */
package unnamed;

public class BiasWord {
  public BiasWord() {
    super();
  }

  public java.lang.String text;

  public int biasWordType;

  public long id;

  @Override
  public final boolean equals(java.lang.Object other) {
    if (other instanceof BiasWord) {
      final BiasWord otherItem = (BiasWord) other;
      return this.text.equals(otherItem.text) && this.biasWordType == otherItem.biasWordType;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    if (biasWordType == 0) {
      throw null;
    }
    return  text.hashCode() + biasWordType - 1;
  }

  public BiasWord(java.lang.String word, int biasWordType) {
    super();
    this.text = word;
    this.biasWordType = biasWordType;
  }

}
