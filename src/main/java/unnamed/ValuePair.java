package unnamed;

/**
 * Two values kept together. KeyboardSetupDialogFragment holds one as its host: first is the
 * SignboardController to start input on, second the DismissCallback handed to startInput.
 */
public class ValuePair {
  public final Object first;
  public final Object second;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
