package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observers of SlideOutBanner (kind 4) and of the old SearchBannerController, whose two observers
 * are built without a kind. Their bodies are not in the tree.
 */
public final class BannerObserver implements Observer {
    private final int kind;
    public final Object owner;

    public BannerObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Nothing builds a SlideOutBanner (kind 4); that SearchBannerController is kept out.
                return;
        }
    }

    public BannerObserver(Object owner) {
        this(owner, -1);
    }

    public BannerObserver(Object owner, Object unused) {
        this(owner, -1);
    }
}
