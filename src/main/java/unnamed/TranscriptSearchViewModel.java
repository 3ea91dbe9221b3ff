/*
 * Backs transcript search with three LiveData values: transcripts from the last three days passed
 * through a mapper, the recent_search rows, and search results that follow the submitted query.
 * Room re-runs each query when its watched table changes. search stores the query in queryInput
 * and, on the first call only, builds a switchMap that turns each query into a kind-0
 * RoomQueryFunction result; later calls reuse that same LiveData.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.time.Duration;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import com.google.common.base.Optional;
import androidx.room.RoomDatabase;

public final class TranscriptSearchViewModel extends ViewModel {
	public static final Duration RETENTION_PERIOD = Duration.ofDays(3);
	public static final Duration ONE_DAY = Duration.ofDays(1);
	/**
	 * Filled on the first search and then reused, so only one switchMap ever follows queryInput.
	 */
	private Optional searchResult = Optional.absent();
	public final DatabaseHolder dbHolder;
	public final LiveData transcripts;
	private final MutableLiveData queryInput = new MutableLiveData<>();
	public final LiveData recentSearches;

	public TranscriptSearchViewModel() {
		DatabaseHolder databaseHolder = DatabaseHolder.getInstance3();
		this.dbHolder = databaseHolder;
		long hours = RETENTION_PERIOD.toHours();
		TranscriptRoomDatabase store = (TranscriptRoomDatabase) databaseHolder.store;
		TranscriptDao transcriptDao = store.transcriptDao();
		// Days pass through hours to milliseconds: 3 days is 72 hours, which is 259200000 ms
		// handed to the query function.
		Duration duration = Duration.ofHours(hours);
		long millis = duration.toMillis();
		final LiveData fetch = ((RoomDatabase) transcriptDao.database).getInvalidationTracker()
				.createLiveData(new String[] {"transcripts"}, false, new LongCaseFunction(millis, 3));
		// Derived LiveData that applies the mapper to every value of the source.
		CaptureCheck mapper = new CaseFunction(14);
		MediatorLiveData mapped;
		// Seeds the mediator with the mapped current value when the source already has one, so
		// observers do not wait for the next change.
		if (fetch.isInitialized()) {
			mapped = new MediatorLiveData(mapper.apply(fetch.getValue()));
		} else {
			mapped = new MediatorLiveData();
		}
		MapSourceCallback callback = new MapSourceCallback(mapped, mapper, 9);
		mapped.addSource(fetch, new ObserverAdapter(callback));
		this.transcripts = mapped;
		this.recentSearches = ((RoomDatabase) ((TranscriptRoomDatabase) databaseHolder.store).getRecentSearchDao().store)
				.getInvalidationTracker().createLiveData(new String[] {"recent_search"}, false, new CaseFunction(10));
	}

	public final LiveData search(final String query) {
		final MutableLiveData input = this.queryInput;
		// setValue must run on the main thread, and the new query reaches any existing switchMap
		// at once.
		input.setValue(query);
		if (!this.searchResult.isPresent()) {
			// switchMap drops the previous query's LiveData as soon as a new query arrives.
			this.searchResult = Optional.of(Transformations.switchMap(input, (kotlin.jvm.functions.Function1) new RoomQueryFunction(this, 0)));
		}
		return (LiveData) this.searchResult.get();
	}
}
