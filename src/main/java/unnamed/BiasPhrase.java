package unnamed;

/** Bias word that also records whether its text is matched as plain text. */
public final class BiasPhrase extends BiasWord {
  public final boolean literal;

  public BiasPhrase(String text, int type) {
    super(text, type);
    // Computed once here; both the literal search and the regex building branch on it.
    this.literal = LiteralChecker.isLiteral(text);
  }
}
