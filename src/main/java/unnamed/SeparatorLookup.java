package unnamed;

/**
 * The separator CommitClickListener puts between the sentences of typed text, by the formatter
 * config's separatorStyle: 1 starts each sentence on a new line, 2 leaves an empty line between
 * sentences. The tree names no other style, so any other positive style keeps one space.
 */
public final class SeparatorLookup {

    private SeparatorLookup() {
    }

    public static String getSeparator(int separatorStyle) {
        switch (separatorStyle) {
            case 1:
                return "\n";
            case 2:
                return "\n\n";
            default:
                return " ";
        }
    }
}
