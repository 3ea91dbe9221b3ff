/*
 * Loads the saved custom sounds at construction. The list of sound ids comes from default
 * SharedPreferences, and each id's DetectionEvent config is parsed from its own file into a
 * CustomSoundRecording kept in soundMap. Ids whose file cannot be read are dropped, and the pruned
 * list is written back so later starts skip them. As a Consumer, accept subscribes a sound model
 * with a TaggedConsumer2 tied to this storage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import androidx.preference.PreferenceManager;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableSet;

public final class CustomSoundsDataStorage implements Consumer<SoundModelSource> {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage");

  public final SharedPreferences prefs;

  public final Context context;

  /**
   * Maps each sound id to its loaded source. It is filled in the constructor, and getSound returns
   * null for an unknown id.
   */
  public final Map<String, SoundModelSource> soundMap = new HashMap<>();

  public Optional pendingUpdate = Optional.empty();

  /** Builds the file path for storing the recording data. */
  public final String getFilePath(String soundId) {
    // E.g. soundId "abc" gives the name "CUSTOM_SOUND_UPDATE_abc", which FileUtils.buildFilePath
    // resolves with empty extra parts.
    return FileUtils.buildFilePath(context, "CUSTOM_SOUND_UPDATE_".concat(soundId), "", "");
  }

  /** Returns the SharedPreferences key for the recording data. */
  public final String getPrefsKey() {
    // Read from resources on each call; the constructor uses it for both the read and the
    // write-back, so the two always address the same preference.
    return context.getString(2131952821);
  }

  public CustomSoundsDataStorage(Context context) {
    this.context = context;
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // Load the list of recordings.
    Set<String> soundIds = new HashSet<>();
    // The ids are copied into a fresh HashSet because the set returned by getStringSet must not be
    // modified, and failed ids are removed from it below.
    soundIds.addAll(prefs.getStringSet(getPrefsKey(), java.util.Collections.emptySet()));
    // Load the recording data.
    Iterator iterator = ImmutableSet.copyOf(soundIds).iterator();
    while (iterator.hasNext()) {
      String soundId = (String) iterator.next();
      try (FileInputStream inputStream = new FileInputStream(getFilePath(soundId))) {
        ifp extensionRegistry = ifp.a();
        DetectionEvent config =
            (DetectionEvent) iga.v(DetectionEvent.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        soundMap.put(soundId, new CustomSoundRecording(this.context, soundId, config));
      } catch (IOException e) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning()).withCause(e))
                .withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage",
                    "loadRecordingData",
                    139,
                    "CustomSoundsDataStorage.java"))
            .log("Failed to load recording data.");
        // Only an IOException drops an id, and its file is left on disk; the pruned set is then
        // committed synchronously, so the id is gone on the next start.
        soundIds.remove(soundId);
      }
    }
    // Update the list of recordings.
    prefs.edit().putStringSet(getPrefsKey(), soundIds).commit();
  }

  public final SoundModelSource getSound(String soundId) {
    return soundMap.get(soundId);
  }

  public final boolean hasSound(String soundId) {
    return soundMap.containsKey(soundId);
  }

  /** Deletes the file if it was last modified before the given threshold. */
  public static final void deleteStaleFile(String fileName, Instant deleteThreshold) {
    // lastModified returns 0 for a missing file, which is why existence is checked as well before
    // deleting.
    File file = new File(fileName);
    var updateTime = Instant.ofEpochMilli(file.lastModified());
    // Deletes only strictly older files: with a threshold of 10:00, a file modified at 09:59 is
    // deleted and one modified at exactly 10:00 is kept. The delete result is ignored, so a failed
    // delete is silent.
    if (file.exists() && deleteThreshold.isAfter(updateTime)) {
      boolean ignored = file.delete();
    }
  }

  @Override
  public final void accept(SoundModelSource soundModel) {
    // The model's own name is used as the title, so a CustomSoundRecording named "abc" emits a
    // session labelled "[USER] abc".
    soundModel.subscribe(soundModel.getName(), new TaggedConsumer2(this, soundModel, 4));
  }
}
