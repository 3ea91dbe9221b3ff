package unnamed;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import com.google.common.collect.ImmutableMap;
import java.util.List;

/**
 * The sound events that sound notifications know (an ImmutableMap of EventInfo): the built-in
 * sounds by label and the stored custom sounds by id, as the audio engine's custom-sound detector
 * lists them (a custom sound's detections carry its id). The service's alert policy and
 * notification manager observe it, and so does the notification receiver's manager.
 */
public final class LatestResultLiveData extends MediatorLiveData {
  public LatestResultLiveData(Context context) {
    super(SoundEventRegistry.getSoundEventMap());
    addSource(
        ScribeAudioEngine.getInstance(context).getLevelData(),
        sounds -> setValue(withCustomSounds((List) sounds)));
  }

  private static ImmutableMap withCustomSounds(List sounds) {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    builder.putAll(SoundEventRegistry.getSoundEventMap());
    for (ScribeConfigMessage sound : (List<ScribeConfigMessage>) sounds) {
      builder.put(sound.labelName, new EventInfo(sound.summary, sound.labelName));
    }
    return builder.buildKeepingLast();
  }
}
