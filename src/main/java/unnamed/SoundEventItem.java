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
      if (!SoundEventLabel.UNKNOWN.id.equals(soundEventId)) {
        Optional soundEventInfo =
            IntentFactory.findById(IntentFactory.soundEventInfoMap().values(), (String) soundEventId);
        // An id missing from the info map makes get() throw.
        return ((Context) context).getString(((SoundEventInfo) soundEventInfo.get()).nameResId);
      }
    }
    // Custom sounds and unknown labels show the stored label.
    return ((RecordingData) value).soundEventLabelId;
  }

  public final String getName() {
    return ((RecordingData) value).soundEventName;
  }

  public final String getSoundEventId() {
    return (String) ((RecordingData) value).audioData;
  }

  // The sound-chip and event-list callers read the same values under these names.

  public final SoundCategory category() {
    return getCategory();
  }

  // The sound-event constructor of RecordingData keeps the detection's start in soundEventId
  // (which getEndTime returns: the recording list compares it with the trigger time) and its end
  // in savedTime (getStartTime).

  public final Instant startTime() {
    return getEndTime();
  }

  public final Instant endTime() {
    return getStartTime();
  }

  public final Instant getTimestamp() {
    return startTime();
  }

  /** The end of the event; the chip view model passes it back as the chip's duration. */
  public final Instant getDuration() {
    return endTime();
  }

  /**
   * The event id (sound_event_id): SoundChipViewModel.updateSoundChip finds a repeat's chip by it,
   * as every caller hands it the event id.
   */
  public final String getSoundId() {
    return getName();
  }

  /** The event id, as getSoundId: the adapter compares the two and looks recordings up by it. */
  public final String id() {
    return getName();
  }

  /** The id of the event itself ("DemoEventId" for the demo entry). */
  public final String getId() {
    return getName();
  }

  public final String getEventId() {
    return getName();
  }

  public final String getRecordingId() {
    return getName();
  }

  public final String getStringValue() {
    return getName();
  }

  /** The name shown for the event. */
  public final String label() {
    return getDisplayName();
  }

  public final String getLabel() {
    return getDisplayName();
  }

  public final String title() {
    return getDisplayName();
  }

  public final Instant timestamp() {
    return startTime();
  }

  public final String soundId() {
    return getSoundEventId();
  }

  public final String soundLabel() {
    return getSoundEventId();
  }
}
