/*
 * A bias word that records at construction whether LiteralChecker treats its text as literal.
 */
package unnamed;

public final class BiasWordEntry extends BiasWord implements KeywordPattern {
    public final boolean isLiteral;

    public BiasWordEntry(String str, int i) {
        super(str, i);
        isLiteral = LiteralChecker.isLiteral(str);
    }
}
