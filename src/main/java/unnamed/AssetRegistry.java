package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives native code (the detection graph) file paths for files packed in the app's assets: on
 * first request an asset is copied into the app's cache dir, and its absolute path is returned.
 */
public final class AssetRegistry {
  private static AssetRegistry instance;

  private final Context context;

  private AssetRegistry(Context context) {
    this.context = context;
  }

  /** Sets up the shared registry once; later calls keep the first one. */
  public static synchronized void initialize(Context context) {
    if (instance == null) {
      instance = new AssetRegistry(context.getApplicationContext());
    }
  }

  /** The shared registry; initialize must have run first. */
  public static synchronized AssetRegistry getInstance() {
    if (instance == null) {
      throw new IllegalStateException("AssetRegistry.initialize has not been called.");
    }
    return instance;
  }

  /**
   * The absolute path of a copy of the given asset, or null when the asset cannot be read or
   * copied. An asset copied earlier is not copied again.
   */
  public synchronized String getAssetPath(String assetPath) {
    File file = new File(new File(context.getCacheDir(), "mediapipe_asset_cache"), assetPath);
    if (file.exists()) {
      return file.getAbsolutePath();
    }
    File dir = file.getParentFile();
    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
      return null;
    }
    File partial = new File(file.getPath() + ".tmp");
    try (InputStream in = context.getAssets().open(assetPath);
        OutputStream out = new FileOutputStream(partial)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      partial.delete();
      return null;
    }
    // Renamed only once complete, so a half-written copy is never returned.
    return partial.renameTo(file) ? file.getAbsolutePath() : null;
  }
}
