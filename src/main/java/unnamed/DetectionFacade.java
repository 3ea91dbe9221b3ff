/*
 * Connects the audio pipeline to the CustomSoundsDetector obtained through Hilt, passing
 * configure, start and write straight through to it. The constructor links the detector to this
 * facade and to the recording store, gives the store a label-update callback and loads the model
 * manager's labels. updateLabels keeps the custom sound registry and the detector's model updates
 * in step with the model manager. It then restarts the detector, so that a configured graph is
 * rebuilt with the new updates.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import androidx.lifecycle.MutableLiveData;
import dagger.hilt.EntryPoints;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

public final class DetectionFacade extends AudioFacade implements SoundDetector {
    static final ImmutableMap DETECTOR_SIDE_PACKETS;
    public static final int MIN_VERSION;
    public final CustomSoundsDetector detector;
    public final CustomSoundsDataStorage store;
    public final CustomSoundsModelUpdateManager modelManager;

    static {
        MIN_VERSION = 0;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        builder.put(CustomSoundsDetector.BEEP_MODEL_NAME, SoundEventLabel.BEEP_OR_BLEEP.mid);
        DETECTOR_SIDE_PACKETS = builder.buildOrThrow();
    }

    /** Detector label of each built-in model sound to the key (mid) it is notified under. */
    public static final ImmutableMap MODEL_SOUND_KEYS = DETECTOR_SIDE_PACKETS;

    /** The custom sounds the detector knows, by their detector label ("[USER] " + name). */
    public static final class CustomSoundRegistry {
        public final Map<String, CustomSoundEntry> soundsByLabel = new ConcurrentHashMap<>();

        /**
         * Takes the model manager's stored sounds (label to its ScribeConfigMessage), each keyed by
         * its sound id (labelName), the key its detections are notified under.
         */
        void update(Map<?, ?> labelToModel) {
            // Adds or replaces an entry for every given label, then drops the labels the map no
            // longer has. Example: a registry of {A, B} and a map of {B, C} becomes {A, B, C}
            // after the puts and {B, C} after retainAll.
            labelToModel.forEach((label, sound) -> soundsByLabel.put((String) label,
                    new CustomSoundEntry((String) label, ((ScribeConfigMessage) sound).labelName)));
            soundsByLabel.keySet().retainAll(labelToModel.keySet());
        }
    }

    public final CustomSoundRegistry customSoundRegistry = new CustomSoundRegistry();

    public DetectionFacade(Context context) {
        Preconditions.checkArgument(true,
                "Currently this class only supports sample rate %s, %s not supported.",
                16000, 16000);
        DetectionComponent appComponent = EntryPoints.get(context.getApplicationContext(),
                DetectionComponent.class);
        detector = appComponent.getDetector();
        // Links the detector to this facade and, two lines below, to the recording store;
        // store.pendingUpdate calls back into this facade.
        detector.detectionListener = Optional.of(new ActivityHolder(this, null));
        store = appComponent.getRecordingStore();
        detector.recordingSource = Optional.of(new ActivityHolder(store, null));
        store.pendingUpdate = Optional.of(new LabelUpdateCallback(this, 4));
        modelManager = appComponent.getModelManager();
        // Loads the current labels; the detector restart inside updateLabels only takes effect if
        // the detector is already configured.
        updateLabels(modelManager.collectLabels());
        new MutableLiveData<>(detector.config.detectionMode);
    }

    @Override
    public final int getAvailable() {
        // Always reports 1.
        return 1;
    }

    @Override
    public final void configure(int channelsCount, int bufferLen) {
        detector.configure(channelsCount, bufferLen);
    }

    @Override
    public final void start() {
        detector.start();
    }

    @Override
    public final void write(byte[] data, int length) {
        detector.write(data, length);
    }

    /**
     * Does nothing; the detector is not stopped here.
     */
    @Override
    public final void stop() {}

    /**
     * Rebuilds the registry from the manager's labelToModel rather than from updates, then swaps
     * in the given set as the detector's model updates and restarts it. configure reads those
     * updates into the initial_ref_embeddings side packet.
     */
    public final void updateLabels(Set updates) {
        customSoundRegistry.update(modelManager.labelToModel);
        CustomSoundsDetector detector = this.detector;
        DetectionOptionsBuilder builder = detector.config.toBuilder();
        builder.setModelUpdates(updates);
        detector.config = builder.build();
        detector.restart();
    }
}
