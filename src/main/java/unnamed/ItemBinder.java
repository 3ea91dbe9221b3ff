package unnamed;

import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

/**
 * In mode 0, owner must be a SnapRecyclerView. In any other mode it must be a
 * ScribeSettingsFragment, or the cast fails.
 */
public final class ItemBinder
        implements lh {
    private final int mode;
    final Object owner;

    public ItemBinder(Object object, int n) {
        this.mode = n;
        this.owner = object;
    }

    @Override
    public final void c(View view) {
        if (this.mode != 0) {
            // A view without the icon is left untouched.
            ImageView imageView = (ImageView)view.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setImageTintList(ColorStateList.valueOf(IntentFactory.resolveColor(
                        ((ScribeSettingsFragment)this.owner).b(), android.R.attr.textColorPrimaryDisableOnly)));
            }
        } else {
            ((SnapRecyclerView)this.owner).getLinearLayoutManager();
            Object object = this.owner;
            int n = LinearLayoutManager.bg(view);
            // Heights are captured only for positions up to currentPosition, the range
            // computeBottomHeight sums.
            if (n <= ((SnapRecyclerView)object).currentPosition) {
                view.addOnLayoutChangeListener(new HeightCaptureListener(this, view, n));
            }
        }
    }

    @Override
    public final void d(View view) {
    }
}
