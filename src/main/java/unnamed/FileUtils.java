package unnamed;

import android.content.Context;
import java.io.File;

/** Paths of the files the custom-sound code keeps in the app's files directory. */
public final class FileUtils {

  /**
   * The path of the file name + extension in the given subdirectory of the files directory (the
   * files directory itself for an empty subdirectory), e.g. files/audio/name.wav.
   */
  public static String buildFilePath(Context context, String name, String directory, String extension) {
    File dir = directory.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), directory);
    return new File(dir, name + extension).getPath();
  }

  private FileUtils() {}
}
