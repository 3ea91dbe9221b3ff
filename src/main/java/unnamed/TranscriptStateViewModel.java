package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Keeps one transcript's snapshot while the screen is recreated. */
public final class TranscriptStateViewModel extends ViewModel {
  public final MutableLiveData<TranscriptSnapshot> savedState = new MutableLiveData<>();
}
