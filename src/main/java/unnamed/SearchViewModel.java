/*
 * Runs searches through LiveData. Each call to search posts a new query, and switchMap swaps in
 * the LiveData that RoomQueryFunction builds for that query. Callers always get back the same
 * results object, so one observer sees every search.
 */
package unnamed;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;

public final class SearchViewModel extends ViewModel {
    private final MutableLiveData searchQuery;
    private final LiveData results;

    public SearchViewModel() {
        DolphinRepository repository = DolphinRepository.getInstance2();
        searchQuery = new MutableLiveData<>();
        results = Transformations.switchMap(searchQuery, (kotlin.jvm.functions.Function1) new RoomQueryFunction(repository, 1));
    }

    public final LiveData search(String str) {
        // setValue must be called on the main thread.
        searchQuery.setValue(str);
        return results;
    }
}
