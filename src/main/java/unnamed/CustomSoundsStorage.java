/*
 * Loads the custom sound recordings whose ids are kept as a string set in shared preferences, and
 * keeps them in an in-memory map keyed by id. The constructor reads each id's file twice: once
 * through a generic message schema, and once as a DetectionEvent wrapped in a
 * CustomSoundRecording. If loading an id raises an IOException, the id is dropped from the set,
 * and the pruned set is written back once all ids have been tried. Lookups read only the map, and
 * accept hands each sound option's own id and a callback to that option's dispatch.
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
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableSet;

public final class CustomSoundsStorage implements Consumer {
  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage");
  /**
   * Filled by the constructor, one entry per stored id that loaded without an IOException.
   */
  public final Map recordings = new HashMap<>();
  public final SharedPreferences preferences;
  public final Context context;
  public Optional pendingRecording = Optional.empty();

  public CustomSoundsStorage(Context context) {
    this.context = context;
    this.preferences = AppPreferences.c(context);
    Set<String> ids = new HashSet<>();
    // Copied into a fresh HashSet because the set returned by getStringSet must not be modified; a
    // missing key yields an empty set.
    ids.addAll(preferences.getStringSet(getPreferencesKey(), ImmutableSet.of()));
    // The loop walks an immutable snapshot, so removing failed ids from ids inside the loop cannot
    // disturb the iteration.
    ImmutableSet sorted = ImmutableSet.copyOf(ids);
    Iterator it = sorted.iterator();
    while (it.hasNext()) {
      String id = (String) it.next();
      try {
        // Parse the stored recording proto from its file.
        try (FileInputStream stream = new FileInputStream(getRecordingPath(id));
            FileInputStream recordingStream = new FileInputStream(getRecordingPath(id))) {
        ggi registry = ggi.a();
        ggt defaultInstance = gey.a;
        gfz input = gfz.J(stream);
        ggt message = defaultInstance.p();
        // Parse failures leave as ghh: a ghh cause inside an IOException or RuntimeException is
        // unwrapped and rethrown, other IOExceptions are wrapped, and other runtime exceptions
        // pass through unchanged.
        try {
          gio schema = gii.a_2.b(message);
          schema.l(message, gga.p(input), registry);
          schema.g(message);
        } catch (ghh e) {
          ghh error = e;
          if (error.a) {
            error = new ghh(error);
          }
          throw error;
        } catch (giw e) {
          throw e.a();
        } catch (IOException e) {
          if (e.getCause() instanceof ghh) {
            throw (ghh) e.getCause();
          }
          throw new ghh(e);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof ghh) {
            throw (ghh) e.getCause();
          }
          throw e;
        }
        ggt.C(message);
        // The second stream on the same file is read from its start, so the DetectionEvent parse
        // does not depend on how far the first parse went.
        CustomSoundRecording recording =
            new CustomSoundRecording(this.context, id, (DetectionEvent) iga.v(DetectionEvent.DEFAULT_INSTANCE, recordingStream, ifp.a()));
        recordings.put(id, recording);
        }
      } catch (IOException e) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning()).withCause(e))
                .withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage",
                    "loadRecordingData", 139, "CustomSoundsDataStorage.java"))
            .log("Failed to load recording data.");
        // Dropping the id here means the preferences no longer list it after the write below.
        ids.remove(id);
      }
    }
    // Written back even when no id failed; commit writes synchronously before the constructor
    // returns.
    this.preferences.edit().putStringSet(getPreferencesKey(), ids).commit();
  }

  /**
   * Deletes the file only when createdAt is strictly after its last-modified time: modified at
   * 1000 ms and createdAt 2000 ms deletes it, equal times keep it, and a missing path does
   * nothing.
   */
  public static final void deleteStaleFile(String path, Instant createdAt) {
    File file = new File(path);
    if (file.exists()) {
      Instant modifiedAt = Instant.ofEpochMilli(file.lastModified());
      if (createdAt.isAfter(modifiedAt)) {
        file.delete();
      }
    }
  }

  public final boolean hasRecording(String recordingId) {
    return recordings.containsKey(recordingId);
  }

  /**
   * Returns null when the id has no entry.
   */
  public final SoundOption getRecording(String recordingId) {
    return (SoundOption) recordings.get(recordingId);
  }

  @Override
  public final void accept(Object object) {
    SoundOption recording = (SoundOption) object;
    // The option is dispatched with its own id as the event id, and the callback captures both
    // this storage and the option.
    recording.dispatch(recording.getId(), new eaq(this, recording, 5));
  }

  /**
   * The preferences key comes from a string resource, so it follows the app's resources rather
   * than a literal.
   */
  public final String getPreferencesKey() {
    return context.getString(2131952634);
  }

  public final String getRecordingPath(String recordingId) {
    // The path is derived only from the fixed prefix plus the id, so the same id always maps to
    // the same file.
    return FileUtils.buildFilePath(context, "CUSTOM_SOUND_UPDATE_".concat(recordingId), "", "");
  }
}
