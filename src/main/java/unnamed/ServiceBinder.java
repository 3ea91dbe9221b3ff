/*
 * Binder handed to clients of the foreground service; each call acts directly on that service's
 * fields or methods. Clients register DND state listeners and detection callbacks, read the
 * detecting state, start or stop detection, set a mute end time, and read the level and
 * selected-sounds LiveData. Custom sounds are looked up and removed through the scribe client's
 * sound event detector, reached via its DetectionFacade. Removal updates the model state, deletes
 * the label's files and republishes the labels. Methods run on the calling thread and take no
 * locks of their own.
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
import com.google.common.base.Preconditions;

public final class ServiceBinder extends Binder {
    public final DolphinForegroundService service;

    public ServiceBinder(final DolphinForegroundService service) {
        this.service = service;
    }

    public final void addDetectionCallback(final DetectionChangeListener detectionChangeListener) {
        // Detection callbacks are kept in the service's cleanupCallbacks collection, which
        // removeDetectionCallback removes them from again.
        this.service.cleanupCallbacks.add(detectionChangeListener);
    }

    public final void addStateListener(final DndStateListener listener) {
        this.service.listeners.add(listener);
        // The new listener is called at once, on the caller's thread, with the current detecting
        // state, so it need not wait for the next change.
        listener.onDndChanged(this.service.isDetecting());
    }

    public final byte[] getLabelProto(final String s) {
        final ScribeAudioEngine audioEngine = this.service.scribeClient;
        // Returns null when sound event detection is off; otherwise returns the stored sound data
        // for the label, looked up through the detector's facade.
        if (audioEngine.isSoundEventEnabled()) {
            // The casts assume the detector is a SoundEventDetector2 and its audio source holds a
            // DetectionFacade; anything else throws ClassCastException.
            final SoundEventDetector2 soundEventDetector2 = (SoundEventDetector2)audioEngine.soundEventDetector;
            return ((DetectionFacade) soundEventDetector2.audioSource.get()).store
                    .getSound(s)
                    .getData();
        }
        return null;
    }

    public final boolean hasSoundModel(final String s) {
        return this.service.scribeClient.isModelAvailable(s);
    }

    public final boolean isDetecting() {
        return this.service.isDetecting();
    }

    /**
     * Whether the recorded sound of the given event can be saved as a custom sound: the detection
     * saved its clip under the event id (CustomSoundsDetector.saveRecordings).
     */
    public final boolean canSaveSound(final String eventId) {
        return new File(PathUtils.buildPath(this.service, eventId, "audio", ".wav")).exists();
    }

    public final void removeCustomSound(final String labelName) {
        final ScribeAudioEngine audioEngine = this.service.scribeClient;
        // Does nothing when sound event detection is off or when no model in labelToModel matches
        // labelName.
        if (audioEngine.isSoundEventEnabled()) {
            final SoundEventDetector2 soundEventDetector2 = (SoundEventDetector2) audioEngine.soundEventDetector;
            final DetectionFacade detectionFacade = (DetectionFacade) soundEventDetector2.audioSource.get();

            final CustomSoundsModelUpdateManager customSoundsManager = detectionFacade.modelManager;

            final Map labelToModel = customSoundsManager.labelToModel;
            final boolean anyMatch = labelToModel.values().stream().anyMatch(new CustomSoundPredicate(labelName, 1));
            if (anyMatch) {
                // The first entry that passes filter kind 3 is turned by FunctionAdapter(11) into
                // the key used below for the feature map, labelToModel and the pending models.
                final Optional map = labelToModel.entrySet().stream()
                                                   .filter(new CustomSoundPredicate(labelName, 3))
                                                   .map(new FunctionAdapter(11))
                                                   .findFirst();

                boolean b;
                if (map.isPresent()) {
                    b = true;
                } else {
                    b = false;
                }
                // Throws IllegalArgumentException when a model value passed filter kind 1 but no
                // entry passes kind 3, since those are different predicate kinds.
                Preconditions.checkArgument(b);
                final Optional currentModel = customSoundsManager.currentModel;

                final Map empty;
                if (currentModel.isPresent()) {
                    final ModelUpdate modelProto = (ModelUpdate)currentModel.get();
                    FeatureModelUpdate featureModel;
                    // Only updateCase 2 casts the update to a FeatureModelUpdate; every other case
                    // parses the default instance.
                    if (modelProto.updateCase == 2) {
                        featureModel = (FeatureModelUpdate)modelProto.update;
                    }
                    else {
                        featureModel = FeatureModelUpdate.DEFAULT_INSTANCE;
                    }
                    empty = customSoundsManager.parseFeatureMap(featureModel);
                }
                else {
                    // The empty immutable map is never changed: containsKey is false for it, so
                    // the pending models are searched instead.
                    empty = ImmutableMap.of();
                }

                // A key found in the current model's features rebuilds that model without it, or
                // clears the model when it was the only feature; otherwise matching pending models
                // are removed.
                if (empty.containsKey(map.get())) {
                    empty.remove(map.get());
                    if (empty.isEmpty()) {
                        customSoundsManager.currentModel = Optional.empty();
                    }
                    else {
                        customSoundsManager.currentModel = Optional.of(customSoundsManager.toProto(empty));
                    }
                }
                else {
                    customSoundsManager.pendingModels.removeIf(new CustomSoundPredicate(map, 4));
                }

                final Context context = customSoundsManager.context;

                // Read before the label is removed from labelToModel further down, so its model
                // and recording file names are still available for deletion.
                final ScribeConfigMessage labelConfig = (ScribeConfigMessage)labelToModel.get(map.get());

                // Delete proto relative files.
                final Set s = CustomSoundsModelUpdateUtils.loadLabelFilePaths(context);
                // The model and recording files are deleted from the proto's directory along with the
                // proto, and the saved path set is rewritten without it.
                final Optional findAny = s.stream()
                                                       .filter(new CustomSoundPredicate(labelConfig, 6))
                                                       .findAny();
                // With no saved path matching the label, only a severe log is written and no files
                // are deleted, but the label is still removed below.
                if (findAny.isEmpty()) {
                    final GoogleLogger.Api logBuilder = (GoogleLogger.Api)((GoogleLogger.Api)CustomSoundsModelUpdateUtils.LOGGER.atSevere()).withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateUtils",
                            "removeLabelProtoFile",
                            120,
                            "CustomSoundsModelUpdateUtils.java");
                    logBuilder.log("Failed to remove proto, proto file not exists.");
                }
                else {
                    final File file = new File((String) findAny.get());
                    // The boolean results of delete are not checked, so an already missing file
                    // does not stop the remaining steps.
                    new File(file.getParent().concat(File.separator).concat(labelConfig.modelFileName)).delete();
                    new File(file.getParent().concat(File.separator).concat(labelConfig.recordingFileName)).delete();
                    file.delete();
                    s.remove(findAny.get());
                    // Saved after the proto's path is removed, so the stored set no longer lists
                    // it.
                    CustomSoundsModelUpdateUtils.saveLabelFilePaths(context, (Set)s.stream().map(new FunctionAdapter(14)).collect(ImmutableSet.toImmutableSet()));
                }

                // Removal from labelToModel, republishing, and pushing the recollected labels to
                // the facade all happen whether or not the proto file was found.
                labelToModel.remove(map.get());
                customSoundsManager.publishLabels();
                detectionFacade.updateLabels(customSoundsManager.collectLabels());
            }
        }
    }

    public final void removeDetectionCallback(final DetectionChangeListener detectionChangeListener) {
        this.service.cleanupCallbacks.remove(detectionChangeListener);
    }

    public final void removeStateListener(final DndStateListener dndStateListener) {
        this.service.listeners.remove(dndStateListener);
    }

    /** removeStateListener under the name TimelineActivity calls it by. */
    public final void unregisterListener(final DndStateListener listener) {
        removeStateListener(listener);
    }

    /** Whether the service is detecting sounds (see isDetecting), as the play-sound dialog asks. */
    public final boolean isReady() {
        return isDetecting();
    }

    public final void setMuteUntil(final Instant until) {
        // Replaces any earlier mute end; SoundEventHandler.setItems drops event batches while
        // isNotExpired reports this time as unexpired.
        this.service.mutedUntil = Optional.of(until);
    }

    public final void startDetection() {
        this.service.startSoundDetection();
    }

    public final void stopDetection() {
        this.service.stopDetection();
    }

    public final LiveData getModel() {
        // Level data comes straight from the scribe client, not from the service's own fields.
        return this.service.scribeClient.getLevelData();
    }

    public final LiveData getSoundEvents() {
        return this.service.selectedSoundsLiveData;
    }

}
