package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The instructions page SettingsFragment puts in its scribe_instructions_container (tag "edo").
 * Its content is not in the tree, so it shows nothing of its own.
 */
public class InstructionsFragment extends Fragment {
}
