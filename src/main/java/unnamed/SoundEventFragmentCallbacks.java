/*
 * Empties the controller's footerOptional when the fragment tagged SoundInfoDialogFragment.TAG is
 * destroyed, then unregisters itself, so each registration handles one such destruction. Fragments
 * with another tag, or none, are ignored.
 */
package unnamed;

import java.util.Optional;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

final class SoundEventFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    final SoundEventController controller;

    public SoundEventFragmentCallbacks(SoundEventController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        String tag = (String) fragment.getTag();
        if (tag != null && tag.equals(SoundInfoDialogFragment.TAG)) {
            this.controller.footerOptional = Optional.empty();
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
