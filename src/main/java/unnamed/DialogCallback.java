package unnamed;

/**
 * The host SignboardController.showDialog hands the keyboard setup dialog: once setup is done the
 * dialog starts sign input on the signboard (first) with the callback (second).
 */
public final class DialogCallback extends ValuePair {
  public DialogCallback(SignboardController signboard, DismissCallback callback) {
    super(signboard, callback);
  }
}
