package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window inset types a screen drawn edge to edge keeps its content clear of. */
public final class InsetTypes {
  public static final int[] values = {
    WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.displayCutout(), WindowInsetsCompat.Type.ime()
  };

  private InsetTypes() {}
}
