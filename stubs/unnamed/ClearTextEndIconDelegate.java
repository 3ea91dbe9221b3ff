package unnamed;

import android.widget.EditText;

/**
 * Stands in for Material's ClearTextEndIconDelegate: the decompiled copy in src/main/java/unnamed
 * is kept out of the build (it extends Material's package-private EndIconDelegate). This declares
 * the members the merged listeners (ClickListener kind 1, FocusChangeListener kind 1,
 * DelayedAction kind 20) use; the delegate is Material's and never made by app code.
 */
public abstract class ClearTextEndIconDelegate {
  /** The field whose text the icon clears. */
  public EditText editText;

  /** Whether the field has text and focus, so the clear icon shows. */
  public abstract boolean hasActiveInput();

  /** Shows or hides the clear icon, animated. */
  public abstract void animateIcon(boolean show);

  /** Refreshes the end icon's state. */
  public abstract void x();
}
