package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Which speaker the transcription attributes the current speech to, for the screen to follow. */
public final class SpeakerState {
  public final MutableLiveData activeSpeaker = new MutableLiveData();
}
