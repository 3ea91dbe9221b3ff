package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps one transcript's snapshot while the screen is recreated. updates is the name the
 * transcript's layout listener reads it under.
 */
public final class TranscriptStateViewModel extends ViewModel {
  public final MutableLiveData<TranscriptSnapshot> savedState = new MutableLiveData<>();
  public final MutableLiveData<TranscriptSnapshot> updates = savedState;
}
