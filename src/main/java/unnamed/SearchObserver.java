package unnamed;

import androidx.lifecycle.Observer;

/**
 * SearchBannerController's query (kind 0) and result (kind 2) observers. Their bodies are not in
 * the tree.
 */
public final class SearchObserver implements Observer {
    private final int kind;
    public final Object owner;

    public SearchObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kinds 0 and 2: their only maker, ui/search/SearchBannerController, is kept out of the build.
                return;
        }
    }
}
