/*
 * Recycler view holder whose contentView depends on the constructor used: the given bias word
 * item, a Chip or TextView looked up by resource id inside the item view, or the item view itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordListItem;
import androidx.recyclerview.widget.RecyclerView;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final View contentView;

    public ChipViewHolder(BiasWordListItem item) {
        super(item);
        this.contentView = item;
    }

    public ChipViewHolder(View view) {
        super(view);
        // The cast throws ClassCastException if the view under that id is not a Chip.
        contentView = (Chip) view.findViewById(2131427958);
    }

    public ChipViewHolder(View view, byte[] marker) {
        super(view);
        contentView = (TextView) view.findViewById(2131427668);
    }

    public ChipViewHolder(View view, byte[] marker, byte[] marker2) {
        super(view);
        this.contentView = view;
    }

    static {
        viewType = 0;
    }
}
