/*
 * Stores custom sound labels as files in the app's files directory and keeps their bare file names
 * in a SharedPreferences string set. saveLabelProtoFile writes a label's model, recording and
 * config files, then adds the config file's name to that set. readLabels and loadLabelFilePaths
 * turn the stored names back into full paths and parse each config.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;
import com.google.common.io.Files;

/** Utils for model update lifecycle. */
public final class CustomSoundsModelUpdateUtils {
  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateUtils");

  public static ImmutableList readLabels(Context context) {
    // Unreadable files are logged and left out, so the list can be shorter than the stored set.
    // Its order follows the HashSet of paths.
    ImmutableList.Builder sBuilder = ImmutableList.builderWithExpectedSize(4);

    for (String filePath : loadLabelFilePaths(context)) {
      try {
        byte[] bytes = Files.toByteArray(new File(filePath));
        ScribeConfigMessage proto =
                (ScribeConfigMessage) iga.w(ScribeConfigMessage.DEFAULT_INSTANCE, bytes, ifp.a());
        sBuilder.add(proto);
      } catch (IOException e) {
        LOGGER
                .atWarning()
                .withCause(e)
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateUtils",
                        "readLabels", 63, "CustomSoundsModelUpdateUtils.java")
                .log("Failed to read label from file.");
      }
    }

    return sBuilder.build();
  }

  public static String getFilesDirPath(Context context) {
    // Ends with the separator so a bare file name can be appended directly.
    return context.getFilesDir() + File.separator;
  }

  public static Set<String> loadLabelFilePaths(Context context) {
    SharedPreferences prefs = AppPreferences.c(context);
    String prefKey = context.getString(R.string.custom_sound_label_key);

    // An absent key yields an empty set. Each stored name is prefixed with the files directory, so
    // CUSTOM_SOUND_LABEL_dog becomes filesDir/CUSTOM_SOUND_LABEL_dog.
    return prefs.getStringSet(prefKey, new HashSet<String>())
            .stream()
            .map(key -> getFilesDirPath(context) + key)
            .collect(Collectors.toCollection(HashSet::new));
  }

  public static void saveLabelProtoFile(
          Context context, ScribeConfigMessage gCaeModelUpdateProto, ModelUpdate protoModel, byte[] record) {
    // Each stream is closed by its own try block. An IOException at any step skips every later
    // step, so a label whose files fail to write is not added to the stored set, though files
    // written earlier stay on disk.
    try {
      try (FileOutputStream modelOut =
              new FileOutputStream(getFilesDirPath(context) + gCaeModelUpdateProto.modelFileName)) {
        protoModel.f(modelOut);
      }

      try (FileOutputStream recordOut =
              new FileOutputStream(getFilesDirPath(context) + gCaeModelUpdateProto.recordingFileName)) {
        com.google.common.io.ByteStreams.copy(new ByteArrayInputStream(record), recordOut);
      }

      String labelName = "CUSTOM_SOUND_LABEL_" + gCaeModelUpdateProto.labelName;

      try (FileOutputStream labelOut = new FileOutputStream(getFilesDirPath(context) + labelName)) {
        gCaeModelUpdateProto.f(labelOut);
      }

      ImmutableSet.Builder labelSetBuilder = new ImmutableSet.Builder();

      // loadLabelFilePaths returns full paths, so getName strips them back to bare names before
      // the new name is added. A repeated label name collapses into one entry.
      labelSetBuilder.addAll(
              (Iterable) loadLabelFilePaths(context).stream()
                      .map(filePath -> new File(filePath).getName())
                      .collect(ImmutableSet.toImmutableSet()));

      labelSetBuilder.add(labelName);

      saveLabelFilePaths(context, labelSetBuilder.build());
    } catch (IOException e) {
      LOGGER
              .atWarning()
              .withCause(e)
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsModelUpdateUtils",
                      "saveLabelProtoFile", 106, "CustomSoundsModelUpdateUtils.java")
              .log("Failed to save label.");
    }
  }

  public static void saveLabelFilePaths(Context context, Set paths) {
    SharedPreferences prefs = AppPreferences.c(context);
    String prefKey = context.getString(R.string.custom_sound_label_key);
    // commit writes synchronously and replaces the whole set stored under the key.
    prefs.edit().putStringSet(prefKey, paths).commit();
  }
}
