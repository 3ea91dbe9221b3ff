/*
 * Applies one model update. It skips updates whose kind case maps to 3 (logged as not set) and
 * kind-2 updates whose model info does not hold exactly one entry. Otherwise it takes the sound's
 * label and reuses the id of a stored model for that label or makes a random one. It writes the
 * model file and its config proto and records the proto in the manager's labelToModel. It then
 * publishes labels, applies the update, puts the id in resultRef and has the DetectionFacade
 * reload labels, which restarts the detector; skipped updates return early and leave resultRef
 * unchanged.
 */
package unnamed;

import android.content.Context;


import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import com.google.common.collect.ImmutableMap;

public final class ModelUpdateApplier implements Consumer {
    public final DetectionFacade manager;
    /**
     * Receives the id of the applied model; it is left untouched when the update is skipped.
     */
    public final AtomicReference<String> resultRef;
    public final SoundModelSource modelSource;

    public ModelUpdateApplier(
            DetectionFacade manager,
            AtomicReference<String> resultRef,
            SoundModelSource modelSource
    ) {
        this.manager = manager;
        this.resultRef = resultRef;
        this.modelSource = modelSource;
    }

    @Override
    public final void accept(Object o) {
        ModelUpdate update = (ModelUpdate) o;
        int kindCase = CustomSoundsUtils.kindCaseOf(update.kindCase);
        if (kindCase == 3) {
            CustomSoundsModelUpdateManager.LOGGER.atInfo()
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateManager",
                            "isValidUpdate", 91, "CustomSoundsModelUpdateManager.java")
                    .log("Skip applying model update, case not set.");
            return;
        }
        // Kind 2 carries model info that must hold exactly one entry.
        if (kindCase == 2) {
            ModelInfo modelInfo = (update.kindCase == 2
                    ? (ServerModelContent) update.kind : ServerModelContent.DEFAULT_INSTANCE).modelInfo;
            // Model info without exactly one entry is rejected, because only the first entry's name
            // is read below.
            if ((modelInfo == null ? ModelInfo.DEFAULT_INSTANCE : modelInfo).entries.size() != 1) {
                CustomSoundsModelUpdateManager.LOGGER.atInfo()
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateManager",
                                "isValidUpdate", 98, "CustomSoundsModelUpdateManager.java")
                        .log("Skip applying model update, invalid format.");
                return;
            }
        }

        // Read only after the update has passed the checks above; the same bytes are saved with
        // the proto in both cases.
        byte[] data = modelSource.getData();
        String label;
        if (update.kindCase == 2) {
            ModelInfo modelInfo = ((ServerModelContent) update.kind).modelInfo;
            label = ((ModelEntry) (modelInfo == null ? ModelInfo.DEFAULT_INSTANCE : modelInfo).entries.get(0)).name;
        } else {
            label = (update.kindCase == 1 ? (LabelProto) update.kind : LabelProto.DEFAULT_INSTANCE).label;
        }

        // Reuses the id of a stored model with the same label, else takes a new random id.
        CustomSoundsModelUpdateManager modelManager = manager.modelManager;
        String strippedLabel = modelManager.stripUserPrefix(label);
        Map models = modelManager.labelToModel;
        // Matching uses the label after stripUserPrefix; the first stored model that
        // ModelLabelFilter accepts supplies the id through FieldMapper(9), and otherwise the
        // random UUID becomes the id.
        String modelId = (String) models.values().stream()
                .filter(new ModelLabelFilter(strippedLabel, 5))
                .map(new FieldMapper(9))
                .findFirst().orElse(UUID.randomUUID().toString());

        int currentCase = update.kindCase;
        // Uses the same kindCaseOf mapping as the checks; any other case stores nothing but still
        // reaches the publish and reload steps below.
        switch (CustomSoundsUtils.kindCaseOf(currentCase)) {
            case 2: {
                LabelInfo labelInfo = (currentCase == 2
                        ? (ServerModelContent) update.kind : ServerModelContent.DEFAULT_INSTANCE).labelInfo;
                // The sound is saved as enabled only when the label info holds at least one label.
                boolean enabled = !(labelInfo == null ? LabelInfo.DEFAULT_INSTANCE : labelInfo).labels.isEmpty();
                // Only the first entry of the parsed feature map is stored, with its key as the
                // label; get throws NoSuchElementException if the map is empty.
                Map.Entry entry = (Map.Entry) modelManager.parseFeatureMap(
                                update.kindCase == 2 ? (ServerModelContent) update.kind : ServerModelContent.DEFAULT_INSTANCE)
                                .entrySet().stream()
                        .findFirst().get();
                ScribeConfigMessage proto = modelManager.buildModelProto(
                        modelId, /* label= */ (String) entry.getKey(), enabled);
                Context context = modelManager.context;
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
                builder.put(entry);
                // The saved feature proto holds only that one entry.
                CustomSoundsFiles.saveLabelProtoFile(
                        context, proto, modelManager.toProto(builder.buildOrThrow()), data);
                models.put((String) entry.getKey(), proto);
                break;
            }
            case 1: {
                // Enabled only when the label proto carries at least one feature.
                boolean isFeatureEnabled = !(currentCase == 1
                        ? (LabelProto) update.kind : LabelProto.DEFAULT_INSTANCE).features.isEmpty();
                String modelLabel = (update.kindCase == 1
                        ? (LabelProto) update.kind : LabelProto.DEFAULT_INSTANCE).label;
                ScribeConfigMessage proto = modelManager.buildModelProto(modelId, modelLabel, isFeatureEnabled);
                // In this case the whole update is saved, not a rebuilt feature proto.
                CustomSoundsFiles.saveLabelProtoFile(
                        modelManager.context, proto, update, data);
                models.put(modelLabel, proto);
                break;
            }
            default:
                break;
        }
        AtomicReference<String> resultRef = this.resultRef;
        // Labels are published and the update applied before the id is set in resultRef, and only
        // after that are the facade's labels reloaded, which restarts the detector.
        modelManager.publishLabels();
        modelManager.applyModel(update);
        resultRef.set(modelId);
        manager.updateLabels(modelManager.collectLabels());
    }
}
