/*
 * Keeps custom sound labels and their models in memory. At construction it reads each stored label
 * config, loads the model file that config names and folds the model into memory, then posts the
 * configs, newest first, to a LiveData. Feature updates are merged per label into one combined
 * ModelUpdate in currentModel, rebuilt through parseFeatureMap and toProto. Binary updates are
 * queued in pendingModels, one per label, and collectLabels returns the combined model together
 * with the queued ones.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.MutableLiveData;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;
import com.google.common.io.Files;
import unnamed.FeatureModelUpdate.LabelList;

/** Class for model update manager. */
public final class CustomSoundsModelUpdateManager {
  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateManager");

  public final Context context;
  public final Map labelToModel; // Maps from label name to label config.
  public final MutableLiveData labels;
  /**
   * The merged feature model, or empty when no feature labels remain after a merge.
   */
  public Optional currentModel;
  /**
   * Binary updates; applyModel drops any entry with the same label before adding a new one.
   */
  public final List pendingModels;

  public CustomSoundsModelUpdateManager(Context context) {
    this.context = context;
    labelToModel = new HashMap<>();
    labels = new MutableLiveData<>(ImmutableList.of());
    currentModel = Optional.empty();
    pendingModels = new ArrayList<>();

    loadLabels();
  }

  /**
   * Every field write follows a builder.p() call and also sets that field's bit in bitField0. For
   * label "dog" the model file becomes CUSTOM_SOUND_UPDATE_dog and the recording becomes
   * CUSTOM_SOUND_RECORDING_dog.
   */
  public final ScribeConfigMessage buildModelProto(
      String labelName, String labelSummary, boolean notificationEnabled) {
    ifv builder = ScribeConfigMessage.DEFAULT_INSTANCE.k();
    builder.p();
    ScribeConfigMessage message = (ScribeConfigMessage) builder.b;
    message.bitField0 |= 1;
    message.labelName = labelName;

    // A summary such as "[USER] Doorbell" is stored as "Doorbell".
    String summary = stripUserPrefix(labelSummary);
    builder.p();
    message = (ScribeConfigMessage) builder.b;
    message.bitField0 |= 2;
    message.summary = summary;

    // The creation time comes from the current clock in epoch milliseconds; publishLabels later
    // sorts on its seconds.
    ihu createdTime = iik.b(Instant.now().toEpochMilli());
    builder.p();
    message = (ScribeConfigMessage) builder.b;
    message.createdTime = createdTime;
    message.bitField0 |= 4;

    String modelFileName = "CUSTOM_SOUND_UPDATE_".concat(labelName);
    builder.p();
    message = (ScribeConfigMessage) builder.b;
    message.bitField0 |= 0x10;
    message.modelFileName = modelFileName;

    String recordingFileName = "CUSTOM_SOUND_RECORDING_".concat(labelName);
    builder.p();
    message = (ScribeConfigMessage) builder.b;
    message.bitField0 |= 0x40;
    message.recordingFileName = recordingFileName;

    builder.p();
    message = (ScribeConfigMessage) builder.b;
    message.bitField0 |= 0x20;
    message.notificationEnabled = notificationEnabled;
    return (ScribeConfigMessage) builder.m();
  }

  /**
   * Packs a label-to-values map into a feature update. Labels go into the label list and their
   * value lists are appended to the table in the same iteration order, so row i of the table
   * belongs to label i. For {a: [1, 2, 3], b: [4, 5, 6]} the table gets 2 rows, 3 columns and six
   * values one row after another, with a and b in the map's iteration order.
   */
  public final ModelUpdate toProto(Map featureMap) {
    ifv updateBuilder = FeatureModelUpdate.DEFAULT_INSTANCE.k();
    LabelList.Builder fBuilder = LabelList.DEFAULT_INSTANCE.k();
    FeatureTable.Builder dBuilder = FeatureTable.DEFAULT_INSTANCE.k();

    // The column count comes from whichever value list is iterated first, so every list is
    // expected to have that length. An empty map makes get() throw NoSuchElementException.
    int columns = ((List) featureMap.values().stream().findFirst().get()).size();
    dBuilder.p();
    FeatureTable table = (FeatureTable) dBuilder.b;
    table.bitField0 |= 1;
    table.columns = columns;

    int rows = featureMap.size();
    dBuilder.p();
    table = (FeatureTable) dBuilder.b;
    table.bitField0 |= 2;
    table.rows = rows;

    dBuilder.p();
    table = (FeatureTable) dBuilder.b;
    table.layout = 0;
    table.bitField0 |= 4;

    for (Map.Entry entry : (Set<Map.Entry>) featureMap.entrySet()) {
      ifv entryBuilder = LabelEntry.DEFAULT_INSTANCE.k();
      String key = (String) entry.getKey();
      entryBuilder.p();
      LabelEntry labelEntry = (LabelEntry) entryBuilder.b;
      labelEntry.bitField0 |= 2;
      labelEntry.name = key;
      fBuilder.P((LabelEntry) entryBuilder.m());
      dBuilder.Q((Iterable) entry.getValue());
    }

    ifv modelBuilder = ModelUpdate.DEFAULT_INSTANCE.k();
    updateBuilder.p();
    FeatureModelUpdate featureUpdate = (FeatureModelUpdate) updateBuilder.b;
    featureUpdate.labelList = (LabelList) fBuilder.m();
    featureUpdate.bitField0 |= 1;

    updateBuilder.p();
    featureUpdate = (FeatureModelUpdate) updateBuilder.b;
    featureUpdate.featureTable = (FeatureTable) dBuilder.m();
    featureUpdate.bitField0 |= 2;

    FeatureModelUpdate builtUpdate = (FeatureModelUpdate) updateBuilder.m();
    modelBuilder.p();
    ModelUpdate model = (ModelUpdate) modelBuilder.b;
    model.update = builtUpdate;
    model.updateCase = 2;
    return (ModelUpdate) modelBuilder.m();
  }

  private void loadLabels() {
    ImmutableList labelConfigs = CustomSoundsModelUpdateUtils.readLabels(context);
    int count = labelConfigs.size();

    for (int i = 0; i < count; i++) {
      ScribeConfigMessage labelConfig = (ScribeConfigMessage) labelConfigs.get(i);
      try {
        // The path is the files directory plus the config's model file name, e.g.
        // CUSTOM_SOUND_UPDATE_dog for a config built by buildModelProto.
        byte[] bytes =
            Files.toByteArray(new File(CustomSoundsModelUpdateUtils.getFilesDirPath(context).concat(labelConfig.modelFileName)));
        ModelUpdate protoModel = (ModelUpdate) iga.w(ModelUpdate.DEFAULT_INSTANCE, bytes, ifp.a());
        int rawCase = protoModel.updateCase;
        int modelType = ModelUpdateCase.fromNumber(rawCase);
        // An unknown case number has no case value.
        if (modelType == 0) {
          throw new NullPointerException();
        }
        String labelName;
        if (modelType == 2) {
          LabelList labelList =
              (rawCase == 2 ? (FeatureModelUpdate) protoModel.update : FeatureModelUpdate.DEFAULT_INSTANCE).labelList;
          if (labelList == null) {
            labelList = LabelList.DEFAULT_INSTANCE;
          }
          // A feature update is named by its first label entry. An empty label list throws
          // NoSuchElementException, which the IOException handler below does not catch.
          labelName = ((LabelEntry) labelList.labels.stream().findFirst().get()).name;
        } else {
          labelName = (rawCase == 1 ? (BinaryModelUpdate) protoModel.update : BinaryModelUpdate.DEFAULT_INSTANCE).label;
        }
        // The model is merged before the config is recorded, so an exception from applyModel
        // leaves this label out of labelToModel.
        applyModel(protoModel);
        // The key is the label read from the model file, not the config's own labelName. A later
        // config with the same label replaces the earlier entry.
        labelToModel.put(labelName, labelConfig);
      } catch (IOException e) {
        LOGGER
                .atWarning()
                .withCause(e)
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateManager",
                        "loadLabels", 358, "CustomSoundsModelUpdateManager.java")
                .log("Failed to load label.");
      }
    }

    publishLabels();
  }

  public final String stripUserPrefix(String labelSummary) {
    if (labelSummary.startsWith("[USER] ")) {
      return labelSummary.substring("[USER] ".length());
    } else {
      return labelSummary;
    }
  }

  /**
   * Rebuilds the map that toProto packed. Row i is keyed by the i-th label name and holds the
   * column values starting at flat index i * columns, so with 3 columns row 1 reads indices 3, 4
   * and 5. A label list shorter than the row count makes labelNames.get throw
   * IndexOutOfBoundsException.
   */
  public final Map parseFeatureMap(FeatureModelUpdate configProto) {
    HashMap featureMap = new HashMap();

    FeatureTable rowsTable = configProto.featureTable;
    int numFeatures = (rowsTable == null ? FeatureTable.DEFAULT_INSTANCE : rowsTable).rows;
    FeatureTable columnsTable = configProto.featureTable;
    int numScaling = (columnsTable == null ? FeatureTable.DEFAULT_INSTANCE : columnsTable).columns;

    LabelList labelList = configProto.labelList;
    ImmutableList labelNames = (ImmutableList) (labelList == null ? LabelList.DEFAULT_INSTANCE : labelList).labels.stream()
        .map(entry -> ((LabelEntry) entry).name)
        .collect(ImmutableList.toImmutableList());

    for (int i = 0; i < numFeatures; i++) {
      List mat = new ArrayList<>();

      for (int j = 0; j < numScaling; j++) {
        FeatureTable table = configProto.featureTable;
        if (table == null) {
          table = FeatureTable.DEFAULT_INSTANCE;
        }
        mat.add(table.values.e(i * numScaling + j));
      }

      featureMap.put(labelNames.get(i), mat);
    }

    return featureMap;
  }

  /**
   * Returns the merged feature model first, then the pending binary models in list order. The set
   * drops any model equal to one already added.
   */
  public final Set collectLabels() {
    ImmutableSet.Builder labelSetBuilder = new ImmutableSet.Builder();
    if (currentModel.isPresent()) {
      labelSetBuilder.add(currentModel.get());
    }
    pendingModels.forEach(labelSetBuilder::add);

    return labelSetBuilder.build();
  }

  /**
   * Feature updates are merged by label into a map rebuilt from the current model. The update's
   * labels replace their old rows, all other labels stay, and the result is packed again with
   * toProto. For current labels {a, b} and an update for {b, c}, the new model holds a, the new b,
   * and c. Binary updates leave currentModel unchanged.
   */
  public final void applyModel(ModelUpdate model) {
    Map mergedFeatures;
    if (currentModel.isPresent()) {
      ModelUpdate current = (ModelUpdate) currentModel.get();
      mergedFeatures = parseFeatureMap(
          current.updateCase == 2 ? (FeatureModelUpdate) current.update : FeatureModelUpdate.DEFAULT_INSTANCE);
    } else {
      mergedFeatures = new HashMap();
    }

    int modelType = ModelUpdateCase.fromNumber(model.updateCase);
    // An unknown case number has no case value.
    if (modelType == 0) {
      throw new NullPointerException();
    }
    switch (modelType) {
      case 1 -> {
        // A new binary update replaces a pending one with the same label. Labels are compared with
        // Objects.equals, so two null labels also match.
        pendingModels.removeIf(
                pendingModel -> {
                  ModelUpdate pending = (ModelUpdate) pendingModel;
                  String binaryLabel1 = (pending.updateCase == 1
                          ? (BinaryModelUpdate) pending.update
                          : BinaryModelUpdate.DEFAULT_INSTANCE).label;
                  String binaryLabel2 = (model.updateCase == 1
                          ? (BinaryModelUpdate) model.update
                          : BinaryModelUpdate.DEFAULT_INSTANCE).label;
                  return Objects.equals(binaryLabel1, binaryLabel2);
                });
        pendingModels.add(model);
      }
      case 2 -> {
        LabelList labelList =
            (model.updateCase == 2 ? (FeatureModelUpdate) model.update : FeatureModelUpdate.DEFAULT_INSTANCE).labelList;
        (labelList == null ? LabelList.DEFAULT_INSTANCE : labelList).labels
            .forEach(entry -> mergedFeatures.remove(((LabelEntry) entry).name));
        mergedFeatures.putAll(parseFeatureMap(
            model.updateCase == 2 ? (FeatureModelUpdate) model.update : FeatureModelUpdate.DEFAULT_INSTANCE));

        // A merge that leaves no labels yields no model rather than a model with zero rows, so
        // toProto never receives an empty map from here.
        currentModel = mergedFeatures.isEmpty() ? Optional.empty() : Optional.of(toProto(mergedFeatures));
      }
      default -> {
        // Nothing to apply when no update is set.
      }
    }
  }

  /**
   * Sorts by createdTime seconds, newest first. postValue hands the list to the LiveData, so
   * observers receive it on the main thread.
   */
  public final void publishLabels() {
    ImmutableList sortedLabels = ImmutableList.sortedCopyOf(
        Comparator.comparing((ScribeConfigMessage label) -> label.createdTime.getSeconds()).reversed(),
        labelToModel.values());
    labels.postValue(sortedLabels);
  }
}
