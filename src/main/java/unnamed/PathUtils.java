package unnamed;

import android.content.Context;

import java.io.File;

/** Paths of the app's files in its private files directory. */
public final class PathUtils {

  private PathUtils() {}

  /**
   * The path of the file named after name, an optional kind and an extension, for example
   * (label, "audio", ".wav") gives files/label_audio.wav and (name, "", "") gives files/name.
   * Writers and readers of the same file build its path here, so they always agree.
   */
  public static String buildPath(Context context, String name, String kind, String extension) {
    String fileName = kind.isEmpty() ? name : name + "_" + kind;
    return context.getFilesDir() + File.separator + fileName + extension;
  }
}
