package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** ContentObserver to monitor the changes in keyboard selection and set up. */
final class InputMethodObserver extends ContentObserver {

  public InputMethodObserver(KeyboardSetupDialogFragment fragment, Handler handler) {
    super(handler);
    this.fragment = fragment;
  }

  final KeyboardSetupDialogFragment fragment;

  /**
   * Any change to the watched setting rechecks the keyboard status. selfChange is ignored.
   */
  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    fragment.updateStatus();
  }
}
