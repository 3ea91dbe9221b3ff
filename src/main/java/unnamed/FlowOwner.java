package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the transcript views subscribe to: the transcription state, observed by lifecycle, and the
 * listeners told when display preferences change.
 */
public final class FlowOwner {
  public final MutableLiveData state = new MutableLiveData();
  public final List<PreferenceListener> listeners = new CopyOnWriteArrayList<>();
}
