package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import j$.time.Duration;

public final class TranscriptSearchViewModel extends ViewModel {
	public static final Duration RETENTION_PERIOD = Duration.ofDays(3);
	public static final Duration ONE_DAY = Duration.ofDays(1);
	private TaskParams searchResult = NullValue.INSTANCE;
	public final DatabaseHolder dbHolder;
	public final LiveDataHandle transcripts;
	private final MutableObservable queryInput = new MutableObservable<>(0);
	public final LiveDataHandle recentSearches;

	public TranscriptSearchViewModel() {
		DatabaseHolder databaseHolder = DatabaseHolder.getInstance3();
		this.dbHolder = databaseHolder;
		// Three days become 72 hours, or 259,200,000 ms, which is passed to the transcripts query.
		long hours = RETENTION_PERIOD.toHours();
		TranscriptRoomDatabase store = (TranscriptRoomDatabase) databaseHolder.store;
		TranscriptDao transcriptDao = store.transcriptDao();
		Duration duration = Duration.ofHours(hours);
		long millis = duration.toMillis();
		final LiveDataHandle fetch = ((RoomDatabaseWrapper) transcriptDao.database).getInvalidationTracker()
				.createLiveData(new String[] {"transcripts"}, new LongCaseFunction(millis, 3));
		// Derived LiveData that applies the mapper to every value of the source.
		CaptureCheck mapper = new CaseFunction(14);
		LiveDataMerger mapped;
		// If the source already holds a value, the derived data starts with its mapped form, so
		// observers do not wait for the next emission.
		if (fetch.isInitialized()) {
			mapped = new LiveDataMerger(mapper.apply(fetch.getValue()));
		} else {
			mapped = new LiveDataMerger();
		}
		MapSourceCallback callback = new MapSourceCallback(mapped, mapper, 9);
		mapped.addSource(fetch, new ObserverAdapter(callback));
		this.transcripts = mapped;
		this.recentSearches = ((RoomDatabaseWrapper) ((TranscriptRoomDatabase) databaseHolder.store).recentSearchDao().channel)
				.getInvalidationTracker().createLiveData(new String[] {"recent_search"}, new CaseFunction(10));
	}

	public final LiveDataHandle search(final String query) {
		final MutableObservable input = this.queryInput;
		input.setValue(query);
		// The pipeline is built once and reused while active. Later calls only push a new query
		// into it and return the same handle.
		if (!this.searchResult.isActive()) {
			this.searchResult = TaskParams.of(LiveDataTransforms.map(input, new RoomQueryFunction(this, 0)));
		}
		return (LiveDataHandle) this.searchResult.get();
	}
}
