package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Objects;

/**
 * Stands between the sound event detector and one callback registered through
 * ScribeAudioEngine.addSoundEventCallback: forwards everything to the callback and also posts each
 * batch of detected events to the engine's detectionEvents stream. Equal to any relay of the same
 * callback, so removing the callback removes its relay.
 */
public final class DetectionEventRelay implements SoundEventListener {
  public final TextSink callback;
  public final MutableLiveData events;

  public DetectionEventRelay(TextSink callback, MutableLiveData events) {
    this.callback = callback;
    this.events = events;
  }

  @Override
  public String getText() {
    return callback.getText();
  }

  @Override
  public void setItems(List list) {
    // The detector calls back off the main thread.
    events.postValue(list);
    callback.setItems(list);
  }

  @Override
  public void setItemEnabled(String item, boolean enabled) {
    callback.setItemEnabled(item, enabled);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DetectionEventRelay && ((DetectionEventRelay) other).callback.equals(callback);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(callback);
  }
}
