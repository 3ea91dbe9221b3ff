package unnamed;

import android.view.View;

/**
 * SearchBannerController's banner buttons (kinds 2, 3 and 4). Their bodies are not in the tree.
 */
public final class SearchClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public SearchClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // Kinds 2 to 4: their only maker, ui/search/SearchBannerController, is kept out of the build.
                return;
        }
    }
}
