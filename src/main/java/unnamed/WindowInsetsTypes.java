package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window-inset types (WindowInsetsCompat.Type masks) the transcription screen reads. */
public final class WindowInsetsTypes {

  /** Every inset type, one mask per entry. */
  public static final int[] ALL = {
    WindowInsetsCompat.Type.statusBars(),
    WindowInsetsCompat.Type.navigationBars(),
    WindowInsetsCompat.Type.captionBar(),
    WindowInsetsCompat.Type.ime(),
    WindowInsetsCompat.Type.systemGestures(),
    WindowInsetsCompat.Type.mandatorySystemGestures(),
    WindowInsetsCompat.Type.tappableElement(),
    WindowInsetsCompat.Type.displayCutout(),
  };

  private WindowInsetsTypes() {}
}
