package unnamed;

/**
 * Stands in for AppCompat's AlertController (package-private there) as ItemClickListener reads it:
 * the dialog it belongs to.
 */
public final class cm {
    public dh b;

    public cm(dh dialog) {
        this.b = dialog;
    }
}
