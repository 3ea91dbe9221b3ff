package unnamed;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds a counter observable that starts at zero.
 */
public final class TranscriptionCounterHolder extends ViewModel {

  /**
   * Observers read zero until the first update is set.
   */
  public final MutableLiveData counter = new MutableLiveData<>(0);
}
