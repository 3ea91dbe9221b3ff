/*
 * Binder that gives bound clients direct access to one DolphinForegroundService: every method
 * reads or changes that service's fields or calls its methods. Listener registration goes straight
 * into the service's eventListeners and stateListeners collections. removeLabel carries the one
 * multi-step flow, deleting a custom sound from the updater's stored or pending labels, from disk
 * and from the live model.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.time.Instant;
import java.util.Optional;

import java.io.File;
import java.util.Map;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public final class DolphinServiceBinder extends Binder {
  public final DolphinForegroundService service;

  public DolphinServiceBinder(DolphinForegroundService service) {
    this.service = service;
  }

  public final LiveData getRecordingState() {
    return service.soundEventManager.getState();
  }

  public final LiveData getRecordingStatus() {
    return service.recordingStatus;
  }

  public final void addEventListener(DolphinEventListener listener) {
    service.eventListeners.add(listener);
  }

  public final void addStateListener(RunningStateListener listener) {
    DolphinForegroundService service = this.service;
    service.stateListeners.add(listener);
    // Reports the current running state to the new listener at once, so it does not wait for the
    // next change to learn it.
    listener.onRunningChanged(service.isRunning());
  }

  public final void setStartTime(Instant isoDateTime) {
    service.startTime = Optional.of(isoDateTime);
  }

  public final void startRecording() {
    service.start();
  }

  public final void stopRecording() {
    service.stop();
  }

  public final void removeEventListener(DolphinEventListener listener) {
    service.eventListeners.remove(listener);
  }

  public final void removeStateListener(RunningStateListener listener) {
    service.stateListeners.remove(listener);
  }

  public final boolean isLabelEnabled(String label) {
    return service.soundEventManager.isLabelEnabled(label);
  }

  public final boolean isRecording() {
    return service.isRunning();
  }

  public final byte[] readLabelBytes(String label) {
    SoundEventManager manager = service.soundEventManager;
    // Returns null while the sound event manager is not initialized; otherwise returns the label's
    // stored embedding as bytes.
    if (manager.isInitialized()) {
      return ((CustomSoundsModel) manager.customSounds.modelSupplier.get()).embeddings.get(label).toByteArray();
    }
    return null;
  }

  public final void removeLabel(String label) {
    SoundEventManager manager = service.soundEventManager;
    if (manager.isInitialized()) {
      CustomSoundsModel model = (CustomSoundsModel) manager.customSounds.modelSupplier.get();
      // Proceeds only when some value in updater.labels passes the FilterPredicate for this label;
      // checkState then requires that a matching key was found.
      if (model.updater.labels.values().stream().anyMatch(new FilterPredicate(label, 15))) {
        CustomSoundsModelUpdater updater = model.updater;
        Optional labelKey = updater.labels.entrySet().stream().filter(new FilterPredicate(label, 18)).map(new ModeFunction(16))
            .findFirst();
        ScribeUtils2.checkState(labelKey.isPresent());
        Map map;
        // Rebuilds the stored label map, reading content only when contentCase is 2 and using the
        // default LabelMap otherwise; with nothing stored the map is empty, and since containsKey
        // then fails, that immutable map is never modified.
        if (updater.storedLabels.isPresent()) {
          StoredLabels stored = (StoredLabels) updater.storedLabels.get();
          map = updater.toMap(stored.contentCase == 2 ? (LabelMap) stored.content : LabelMap.DEFAULT_INSTANCE);
        } else {
          map = ImmutableMap.of();
        }
        if (map.containsKey(labelKey.get())) {
          map.remove(labelKey.get());
          // Clears storedLabels entirely once the last stored label is gone, instead of keeping an
          // empty map.
          updater.storedLabels = map.isEmpty() ? Optional.empty() : Optional.of(updater.fromMap(map));
        } else {
          // A key absent from the stored map is taken out of pendingLabels instead.
          updater.pendingLabels.removeIf(new FilterPredicate(labelKey, 19));
        }
        Context context = updater.context;
        // Read before the label is removed from updater.labels below; its audioFileName and
        // modelFileName locate the files to delete.
        CustomSoundLabel soundLabel = (CustomSoundLabel) updater.labels.get(labelKey.get());
        Set protoFiles = CustomSoundsModelUpdateUtils.getProtoFiles(context);
        Optional protoFile = protoFiles.stream().filter(new ProtoFileMatcher(soundLabel)).findAny();
        if (protoFile.isEmpty()) {
          ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsModelUpdateUtils.logger.atWarning())
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateUtils",
                  "removeLabelProtoFile", 120, "CustomSoundsModelUpdateUtils.java"))
              .log("Failed to remove proto, proto file not exists.");
        } else {
          // Deletes the proto file together with the two files stored next to it.
          File file = new File((String) protoFile.get());
          // The audio and model files are resolved in the proto file's directory, and the
          // remaining proto paths are then written back through setProtoFiles.
          new File(file.getParent().concat(File.separator).concat(soundLabel.audioFileName)).delete();
          new File(file.getParent().concat(File.separator).concat(soundLabel.modelFileName)).delete();
          file.delete();
          protoFiles.remove(protoFile.get());
          CustomSoundsModelUpdateUtils.setProtoFiles(context,
              (Set) protoFiles.stream().map(new ModeFunction(19)).collect(ImmutableSet.toImmutableSet()));
        }
        // Removes the label, persists the updater, and then refreshes the model from the updater's
        // remaining labels.
        updater.labels.remove(labelKey.get());
        updater.save();
        model.update(model.updater.getLabels());
      }
    }
  }
}
