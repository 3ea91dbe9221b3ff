package unnamed;

/**
 * switchMap function of TranscriptsViewModel's recent-search query (kind 6): maps the query text
 * to the LiveData to follow. That query is not in the tree, so no source is followed.
 */
public final class SearchSwitchFunction implements CaptureCheck {
    private final int kind;
    public final Object owner;

    public SearchSwitchFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object query) {
        switch (kind) {
            default:
                // Kind 6: nothing in the build calls TranscriptsViewModel.searchRecentSearches, which alone builds it.
                return null;
        }
    }
}
