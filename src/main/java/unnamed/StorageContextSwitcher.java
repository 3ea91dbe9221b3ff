package unnamed;

import android.app.Activity;

/**
 * The step the language picker runs before super.onCreate, by its name to move the screen to
 * another storage context. An activity's base context is fixed once it is attached, and nothing in
 * the tree shows another storage the picker reads, so the step leaves the activity as it is.
 */
public final class StorageContextSwitcher {

  private StorageContextSwitcher() {}

  public static void switchToStorageContext(Activity activity) {}
}
