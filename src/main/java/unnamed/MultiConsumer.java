/*
 * Packs six unrelated Consumer behaviours into one class, chosen by kind in accept. owner,
 * argument and the consumed value are untyped, and each branch casts them to the types it expects,
 * so each constructor call must pair its objects with the matching kind. Branches cover recording
 * a selected sound index in a Bundle, running a SQL update, configuring a feedback dialog,
 * wrapping recordings as chips, saving a custom-sound recording, and copying map entries into a
 * builder.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;


import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatDialog;
import com.google.common.collect.ImmutableMap;

/** Consumer whose behaviour is selected by {@code kind}. */
public final class MultiConsumer implements Consumer {

  public final Object owner;
  public final Object argument;
  private final int kind;

  /**
   * Stores a fixed SQL update as argument; kind 1 passes it to owner.h, with the consumed
   * settings' name and path as the two bind values.
   */
  public MultiConsumer(aiw owner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument =
        "UPDATE sound_alert SET sound_label_id = ? WHERE name = ? AND sound_label_id ="
            + " 'UNKNOWN'";
  }

  /**
   * The activity becomes argument and the Bundle becomes owner, the layout that kind 0 expects.
   */
  public MultiConsumer(DolphinFeedbackDialogActivity argument, Bundle owner, int kind) {
    this.kind = kind;
    this.argument = argument;
    this.owner = owner;
  }

  public MultiConsumer(Object owner, Object argument, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public void accept(Object obj) {
    switch (kind) {
      case 0:
        DolphinFeedbackDialogActivity dfa = (DolphinFeedbackDialogActivity) argument;
        String primarySoundIdcand =
            (String) obj;
        // indexOf yields -1 when the id is not in soundIds, and that -1 is still stored.
        int selectedPrimarySound =
                dfa.soundIds.indexOf(primarySoundIdcand);
        ((Bundle) owner).putInt(
                "SELECTED_SOUND_EVENT_INDEX",
                selectedPrimarySound);
        return;
      case 1:
        String result =
            ((SoundEventSettings) obj).name;
        String languageCode = ((SoundEventSettings) obj).path;
        ((aiw) owner).h((String)
                 argument, new String[] {result, languageCode});
        return;
      case 2:
        // Sets the dialog title and two buttons: the positive one uses DialogClickListener with
        // this consumer's owner and argument, the negative one uses SwitchingClickListener(owner,
        // 5).
        AppCompatDialog dialog = (AppCompatDialog) obj;
        DolphinFeedbackDialogActivity parent = (DolphinFeedbackDialogActivity) owner;
        dialog.e(parent.createTitleView(2131951940));
        dialog.c(
                DialogInterface.BUTTON_POSITIVE,
                parent.getString(2131951894),
                new DialogClickListener(owner, argument, 0));

        dialog.c(
                DialogInterface.BUTTON_NEGATIVE,
                parent.getString(2131951719),
                new SwitchingClickListener(owner, 5));
        return;
      case 3:
        DataRecording recording = (DataRecording) obj;
        // Only custom-sound recordings update existing recent chips whose text equals the
        // recording name; every recording still gets a new SoundEventItem appended to the argument
        // list.
        if (((DataSource) recording.dataSource).equals(DataSource.CUSTOM_SOUNDS)) {
          ((SoundChipViewModel) owner).recentChips.stream()
              .filter(c -> ((SoundEventItem) c).getText().equals(recording.getName()))
              .forEach(c -> ((SoundEventItem) c).setDataRecording(recording));
        }
        ((List) argument).add(
            new SoundEventItem(((SoundChipViewModel) owner).appContext, recording));
        return;
      case 4:
        SoundEvent value =
                (SoundEvent) obj;
            // Writes the event to the recording's file path, caches it, adds its name to the
            // stored set and then notifies any pending consumer; an IOException is logged and
            // skips all later steps.
            try {
              String recordingName = ((SoundOption) argument).getRecordingName();
              String customSoundFileName =
                  ((CustomSoundsStorage) owner).getRecordingPath(recordingName);
              try (FileOutputStream out = new FileOutputStream(customSoundFileName)) {
                value.h(out);
              }
              CustomSoundRecording recordingObj =
                  new CustomSoundRecording(
                          ((CustomSoundsStorage) owner).context,
                          ((SoundOption) argument).getRecordingName(),
                          value);
              ((CustomSoundsStorage) owner)
                  .recordings.put(((SoundOption) argument).getRecordingName(), recordingObj);
              // Copies into a new set because the set returned by getStringSet must not be
              // modified in place.
              Set<String> storedRecordingNames = new HashSet<>();
              storedRecordingNames.addAll(
                  ((CustomSoundsStorage) owner)
                      .preferences.getStringSet(
                          ((CustomSoundsStorage) owner).getPreferencesKey(), evh.a));
              storedRecordingNames.add(((SoundOption) argument).getRecordingName());
              ((CustomSoundsStorage) owner).preferences.edit()
                  .putStringSet(
                      ((CustomSoundsStorage) owner).getPreferencesKey(), storedRecordingNames)
                  .commit();
              // The pending consumer receives the new recording only after it is written to disk
              // and stored in preferences.
              if (((CustomSoundsStorage) owner).pendingRecording.isPresent()) {
                ((Consumer) ((CustomSoundsStorage) owner).pendingRecording.get())
                    .accept(recordingObj);
              }
            } catch (IOException e) {
              ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsStorage.logger.atWarning()).withCause(e))
                      .withInjectedLogSite(
                          "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage",
                          "accept",
                          103,
                          "CustomSoundsDataStorage.java"))
                  .log("Failed to save recording data.");
            }
        return;
      default:
        String key = (String) obj;
        // Copies the key's minimum duration from the argument map into the owner builder; a key
        // absent from the map yields null, which ImmutableMap.Builder rejects with an exception.
        Float minDuration =
                (Float) ((ImmutableMap) argument).get(key);
            ((ImmutableMap.Builder) owner).put(key, minDuration);
    }
  }
}
