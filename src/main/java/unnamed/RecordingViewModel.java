package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * The recording of a sound event, for the play-sound dialog: loadRecording gives the stored
 * RecordingData of an event id as LiveData (the same Room query SearchViewModel runs), kept up to
 * date as the recordings table changes. playingAudio is the id of the sound whose recording is
 * playing, or null.
 */
public final class RecordingViewModel extends ViewModel {
  private final DolphinRepository repository = DolphinRepository.getInstance2();
  public String playingAudio;

  public LiveData loadRecording(String eventId) {
    return (LiveData) new RoomQueryFunction(repository, 1).invoke(eventId);
  }
}
