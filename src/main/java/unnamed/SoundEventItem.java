package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.Optional;
import androidx.room.RoomDatabase;

/**
 * Reads display values from a {@link RecordingData} entry, or holds a database with the
 * recording data insert adapter.
 */
public final class SoundEventItem {
  /**
   * Holds a RecordingData or a BaseDatabase, depending on the constructor.
   */
  public final Object value;
  /**
   * Holds a Context, or a RecordingDataInsertAdapter when built from a database.
   */
  public final Object context;

  public SoundEventItem() {
    // Always throws a NullPointerException.
    throw null;
  }

  public SoundEventItem(RoomDatabase database) {
    this.value = database;
    context = new RecordingDataInsertAdapter();
  }

  public SoundEventItem(Context context1, RecordingData value1) {
    context = context1;
    this.value = value1;
  }

  /**
   * All getters cast value to RecordingData, so they work only on instances built with (Context,
   * RecordingData).
   */
  public final SoundCategory getCategory() {
    // The sound-event constructor of RecordingData stores the category in duration.
    return (SoundCategory) ((RecordingData) value).duration;
  }

  public final Instant getStartTime() {
    return ((RecordingData) value).savedTime;
  }

  public final Instant getEndTime() {
    // The end time is stored in soundEventId.
    return (Instant) ((RecordingData) value).soundEventId;
  }

  public final String getDisplayName() {
    Object category = ((RecordingData) value).duration;
    if (!((SoundCategory) category).equals(SoundCategory.CUSTOM_SOUNDS)) {
      // The sound event id is stored in audioData.
      Object soundEventId = ((RecordingData) value).audioData;
      if (!SoundLabel.UNKNOWN.id.equals(soundEventId)) {
        Optional soundEventInfo =
            IntentFactory.findById(IntentFactory.soundEventInfoMap().values(), (String) soundEventId);
        // An id missing from the info map makes get() throw.
        return ((Context) context).getString(((SoundEventInfo) soundEventInfo.get()).nameResId);
      }
    }
    // Custom sounds and unknown labels show the stored label.
    return ((RecordingData) value).labelId;
  }

  public final String getName() {
    return ((RecordingData) value).name;
  }

  public final String getSoundEventId() {
    return (String) ((RecordingData) value).audioData;
  }
}
