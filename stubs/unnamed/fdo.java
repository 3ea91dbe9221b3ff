package unnamed;

/**
 * Stands in for Material's DropdownMenuEndIconDelegate (package-private in
 * com.google.android.material.textfield; obfuscated fdo), the type the merged listeners
 * (ClickListener, TouchListener, FocusChangeListener, DismissListener) name for their dropdown
 * kinds. The delegate itself is Material's and is never made by app code, so this only declares
 * the members those listeners use.
 */
public abstract class fdo {
  /** Whether the field has focus. */
  public boolean b;
  /** Whether the dropdown was just dismissed by a touch on the icon. */
  public boolean c;

  /** Shows the dropdown if hidden, hides it if shown. */
  public abstract void m();

  /** Marks the dropdown's dismissal time. */
  public abstract void n();

  /** Whether the dropdown was dismissed too recently to reopen. */
  public abstract boolean p();

  /** Sets the end icon's checked state. */
  public abstract void k(boolean checked);

  /** Refreshes the end icon's state. */
  public abstract void x();
}
