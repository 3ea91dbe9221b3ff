package unnamed;

import android.content.DialogInterface;

/**
 * Stands in for AppCompat's AppCompatDialog as AlertController holds it (see cm): a dialog that
 * list clicks are reported for and that closes after them.
 */
public interface dh extends DialogInterface {
}
