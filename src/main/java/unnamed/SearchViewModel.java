package unnamed;

public final class SearchViewModel extends ViewModel {
    private final MutableObservable searchQuery;
    private final Observable results;

    public SearchViewModel() {
        DolphinRepository repository = DolphinRepository.getInstance2();
        // switchMap reruns the repository query each time this value changes.
        searchQuery = new MutableObservable<>(0);
        results = Transformations.switchMap(searchQuery, new RoomQueryFunction(repository, 1));
    }

    /**
     * Always returns the same results observable. The new query replaces the old source rather
     * than adding one.
     */
    public final Observable search(String str) {
        searchQuery.setValue(str);
        return results;
    }
}
