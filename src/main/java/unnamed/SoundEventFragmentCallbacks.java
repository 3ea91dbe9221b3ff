package unnamed;

import j$.util.Optional;

final class SoundEventFragmentCallbacks extends bi {
    final SoundEventController controller;

    public SoundEventFragmentCallbacks(SoundEventController controller) {
        super(null);
        this.controller = controller;
    }

    /**
     * For the sound info dialog's tag only: it clears the footer selection and unregisters itself,
     * so it acts once per commit.
     */
    @Override
    public final void b(ba fragmentManager, af fragment) {
        String tag = (String) fragment.getTag();
        if (tag.equals(SoundInfoDialogFragment.TAG)) {
            this.controller.footerOptional = Optional.empty();
            fragmentManager.ak(this);
        }
    }
}
