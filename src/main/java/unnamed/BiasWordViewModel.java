package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

public final class BiasWordViewModel extends ViewModel {
    public final LiveData biasWordCountLive;
    private final LiveData biasWordListLive;
    private final LiveData biasWordSearchLive;
    private final LiveData biasWordTotalLive;

    /**
     * Each of the four handles reruns its query whenever the bias_word table changes.
     */
    public BiasWordViewModel() {
        DatabaseHolder instance3 = DatabaseHolder.getInstance3();
        biasWordCountLive = ((RoomDatabase) ((TranscriptRoomDatabase) instance3.store).biasWordDao().database)
                .getInvalidationTracker().createLiveData(new String[] {"bias_word"}, false, new CaseFunction(7));
        biasWordListLive = ((RoomDatabase) ((TranscriptRoomDatabase) instance3.store).biasWordDao().database)
                .getInvalidationTracker().createLiveData(new String[] {"bias_word"}, false, new CaseFunction(6));
        biasWordSearchLive = ((RoomDatabase) ((TranscriptRoomDatabase) instance3.store).biasWordDao().database)
                .getInvalidationTracker().createLiveData(new String[] {"bias_word"}, false, new CaseFunction(8));
        biasWordTotalLive = ((RoomDatabase) ((TranscriptRoomDatabase) instance3.store).biasWordDao().database)
                .getInvalidationTracker().createLiveData(new String[] {"bias_word"}, false, new CaseFunction(5));
        biasWordsLiveData = biasWordCountLive;
    }

    /**
     * Wraps biasWordListLive, not biasWordCountLive, in a read-only handle. biasWordCountLive is
     * public and is read directly.
     */
    public final LiveData getBiasWordCount() {
        return biasWordListLive;
    }

    public final LiveData getBiasWordTotal() {
        return biasWordTotalLive;
    }

    /** The words of bias-word type 1 (query kind 8), the list BiasWordListAdapter shows for type 1. */
    public final LiveData getNonTriggeredBiasWords() {
        return biasWordSearchLive;
    }

    /** The words of bias-word type 2 (query kind 5), the list BiasWordListAdapter shows otherwise. */
    public final LiveData getTriggeredBiasWords() {
        return biasWordTotalLive;
    }

    public final LiveData getBiasWordSearch() {
        return biasWordSearchLive;
    }

    /** Every stored bias word, one per text (query kind 7), which MainActivity observes. */
    public final LiveData biasWordsLiveData;

    /**
     * Every stored bias word (query kind 6), which MainActivity counts by type for the settings
     * log after an app update.
     */
    public final LiveData loadBiasWords() {
        return biasWordListLive;
    }
}
