package unnamed;

import android.widget.EditText;

/**
 * Stands in for Material's PasswordToggleEndIconDelegate (package-private; obfuscated fdy), the
 * type ClickListener kind 2 names. The delegate is Material's own and never made by app code; this
 * declares the members that kind uses.
 */
public abstract class fdy {
  /** The password field. */
  public EditText a;

  /** Whether the field currently masks its text. */
  public abstract boolean k();

  /** Refreshes the toggle icon's state. */
  public abstract void x();
}
