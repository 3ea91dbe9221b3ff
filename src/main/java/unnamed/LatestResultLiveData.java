package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

/**
 * The sound events that sound notifications know, by name (an ImmutableMap of EventInfo). The
 * service's alert policy and notification manager observe it, and so does the notification
 * receiver's manager.
 */
public final class LatestResultLiveData extends LiveData {
  public LatestResultLiveData(Context context) {
    super(SoundEventRegistry.getSoundEventMap());
  }
}
