package unnamed;

import androidx.preference.PreferenceDialogFragmentCompat;

/**
 * A list preference dialog as DialogClickHandler kind 1 drives it (the form of AndroidX's
 * ListPreferenceDialogFragmentCompat): a click stores the clicked entry's index, then the dialog
 * closes as if confirmed.
 */
public abstract class CustomSoundBuilder extends PreferenceDialogFragmentCompat {
    /** The index of the entry clicked last; -1 until one is. */
    public int clickedIndex = -1;
}
