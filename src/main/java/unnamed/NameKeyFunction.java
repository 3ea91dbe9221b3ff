package unnamed;

import java.util.Comparator;

/**
 * Tie-break comparator of ValueChangeObserver's locale sort (kind 12). Its comparison is not in
 * the tree, so equal keys stay equal.
 */
public final class NameKeyFunction implements Comparator {
    private final int kind;

    public NameKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            default:
                // Kind 12: only ValueChangeObserver kind 19 uses it, for TtsLanguageListFragment, which no screen in the build opens.
                return 0;
        }
    }
}
