package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The decoration the scribe settings screen puts first on its list. What it draws is not in the
 * tree, so it adds no offsets and draws nothing.
 */
public final class ListDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public ListDecoration(Context context) {
        this.context = context;
    }
}
