package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import unnamed.DetectionPayload.SessionInfo;

/**
 * Receives the detection event a custom sound recording re-emits under its new name (ClickListener
 * kind 18, ClickActionListener kind 6) and stores it as a custom sound, as a model update is
 * applied: the sound's label and its features (the recording's embedding) become a model, the model,
 * the recording's audio and the sound's entry are saved, the entry is listed, the detector gets the
 * new labels, and the sound's id is put into the reference. An event that is not a recording with
 * one label is dropped, and the reference stays empty ("not renamed").
 */
public final class RenameCallback implements Consumer {
  public final Object store;
  public final AtomicReference reference;
  public final Object recording;

  public RenameCallback(Object store, AtomicReference reference, Object recording) {
    this.store = store;
    this.reference = reference;
    this.recording = recording;
  }

  @Override
  public void accept(Object renamedEvent) {
    DetectionEvent event = (DetectionEvent) renamedEvent;
    if (event.payloadCase_ != 2) {
      return;
    }
    DetectionPayload payload = (DetectionPayload) event.payload_;
    SessionInfo session = payload.session_ == null ? SessionInfo.DEFAULT_INSTANCE : payload.session_;
    if (session.entries.size() != 1) {
      return;
    }
    String label = ((SessionEntry) session.entries.get(0)).label_;
    RecordingInfo features = payload.recording_ == null ? RecordingInfo.DEFAULT_INSTANCE : payload.recording_;
    List values = new ArrayList(features.recordings_);

    DetectionFacade facade = (DetectionFacade) store;
    CustomSoundsModelUpdateManager modelManager = facade.modelManager;
    // A sound stored under the same name keeps its id; otherwise the sound gets a new one.
    String name = modelManager.stripUserPrefix(label);
    String modelId =
        (String)
            modelManager.labelToModel.values().stream()
                .filter(new NameMatcher(name, 2))
                .map(new FieldMapper(9))
                .findFirst()
                .orElse(UUID.randomUUID().toString());
    ModelUpdate model = modelManager.toProto(ImmutableMap.of(label, values));
    // Only a recording with features can be detected, so only then are its alerts on.
    ScribeConfigMessage sound = modelManager.buildModelProto(modelId, label, !values.isEmpty());
    CustomSoundsModelUpdateUtils.saveLabelProtoFile(
        modelManager.context, sound, model, ((SoundModelSource) recording).getData());
    ((Map) modelManager.labelToModel).put(label, sound);
    modelManager.publishLabels();
    modelManager.applyModel(model);
    reference.set(modelId);
    facade.updateLabels(modelManager.collectLabels());
  }
}
