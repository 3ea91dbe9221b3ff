/*
 * Reacts to child views being attached to a list, in one of two modes chosen at construction. A
 * nonzero mode tints each child's icon with a color resolved from textColorPrimaryDisableOnly for
 * the settings fragment's activity. Mode 0 registers a height-capture listener on each list item
 * at or before the list's current position.
 */
package unnamed;

import android.content.res.ColorStateList;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemBinder
        implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Also decides how owner is cast, so an owner of the other type throws ClassCastException.
     */
    private final int mode;
    final Object owner;

    public ItemBinder(Object object, int n) {
        this.mode = n;
        this.owner = object;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        if (this.mode != 0) {
            ImageView imageView = (ImageView)view.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setImageTintList(ColorStateList.valueOf(IntentFactory.resolveColor(
                        ((ScribeSettingsFragment)this.owner).getActivity(), android.R.attr.textColorPrimaryDisableOnly)));
            }
        } else {
            ((SnapRecyclerView)this.owner).getLinearLayoutManager();
            Object object = this.owner;
            int n = ((SnapRecyclerView)object).getLinearLayoutManager().getPosition(view);
            // Records heights only up to currentPosition, which are the heights
            // computeBottomHeight sums.
            if (n <= ((SnapRecyclerView)object).currentPosition) {
                view.addOnLayoutChangeListener(new HeightCaptureListener(((SnapRecyclerView) object).itemHeights, view, n));
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
