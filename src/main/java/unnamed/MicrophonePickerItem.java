package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A row of the microphone picker whose height is set once it is measured. */
public final class MicrophonePickerItem {
  public final View view;
  /** The height to give the row, in pixels. */
  public int height;

  public MicrophonePickerItem(View view) {
    this.view = view;
  }

  /** Gives the row its pending height. */
  public final void commitHeight() {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params != null && params.height != height) {
      params.height = height;
      view.setLayoutParams(params);
    }
  }
}
