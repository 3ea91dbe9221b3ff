/*
 * Exposes two LiveData streams built from Room invalidation trackers. transcripts re-runs a query
 * whenever the transcripts table changes and passes the rows through ScribeQuery(9), which groups
 * them by segment. recentSearches re-runs ScribeQuery(5) to get the ten newest searches.
 * searchRecentSearches feeds a query holder that a switchMap turns into search results.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.time.Duration;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import com.google.common.base.Optional;
import androidx.room.RoomDatabase;

/**
 * View model for the list of transcripts and recent searches.
 */
public final class TranscriptsViewModel extends ViewModel {
  /**
   * TranscriptSession uses these two durations to choose the retention hours it schedules.
   */
  public static final Duration LONG_RETENTION = Duration.ofDays(3);
  public static final Duration SHORT_RETENTION = Duration.ofDays(1);
  public final LiveData transcripts;
  public final LiveData recentSearches;

  private final StateHolder query = new StateHolder();
  private Optional searchSource = Optional.absent();
  public final TranscriptRepository repository;

  /**
   * Create a new instance of TranscriptsViewModel, and query the database for the list of
   * transcripts and recent searches.
   */
  public TranscriptsViewModel() {
    super();
    this.repository = TranscriptRepository.getInstance();
    long toHours = LONG_RETENTION.toHours();
    TranscriptDao transcriptDao = ((TranscriptRoomDatabase) repository.database).getTranscriptDao();
    // 72 hours becomes 259,200,000 ms, which is passed to LongArgQuery as its argument.
    long toMillis = Duration.ofHours(toHours).toMillis();
    LiveData source =
      ((RoomDatabase) transcriptDao.database).getInvalidationTracker()
        .createLiveData(
          new java.lang.String[] {"transcripts"}, false,
          new LongArgQuery(toMillis, 3));

    // Maps every emitted list of transcripts through the grouping query.
    SqlFunction mapper = new ScribeQuery(9);
    MediatorLiveData mediator;
    // If the source already holds a value, the mediator starts with its grouped form instead of
    // waiting for the next change.
    if (source.isInitialized()) {
      mediator = new MediatorLiveData(mapper.apply(source.getValue()));
    } else {
      mediator = new MediatorLiveData();
    }
    SourceMapper sourceMapper = new SourceMapper(mediator, mapper, 0);
    // Later emissions go through SourceObserver and SourceMapper, which apply the same mapper and
    // update the mediator.
    mediator.addSource(source, new SourceObserver(sourceMapper));
    this.transcripts = mediator;

    // Re-runs the ten-newest query whenever recent_search changes.
    this.recentSearches =
      ((RoomDatabase) ((TranscriptRoomDatabase) repository.database).getRecentSearchDao().store).getInvalidationTracker()
        .createLiveData(
          new java.lang.String[] {"recent_search"}, false,
          new ScribeQuery(5));
  }

  /**
   * Sets the search query and returns the data switched on it.
   */
  public final LiveData searchRecentSearches(java.lang.String query) {
    this.query.setValue(query);
    // The switchMap is built only on the first call. Later calls just update query and return the
    // same LiveData.
    if (!this.searchSource.isPresent())
      {
        LiveData _tmp_1;
        SearchSwitchFunction function = new SearchSwitchFunction(this, 6);
        _tmp_1 = androidx.lifecycle.Transformations.switchMap(this.query, (kotlin.jvm.functions.Function1) function);

        Optional _tmp_4 = Optional.of(_tmp_1);
        this.searchSource = _tmp_4;
      }
    return (LiveData) this.searchSource.get();
  }

}
