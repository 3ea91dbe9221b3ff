/*
 * Base for popups that show a menu list. Subclasses implement the abstract setters. This class
 * handles item clicks by passing the clicked MenuItem, itself and a flag to z on the a field of
 * the adapter behind the list. The b, g and h callbacks are final and inert. Static helpers unwrap
 * a header-wrapped adapter, check an fk for visible icons and measure the widest adapter row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * Base for menu popups with shared adapter helpers and item click handling.
 */
abstract class AbstractMenuPopup implements AdapterView.OnItemClickListener, fz, ListViewHost {
    public Rect anchorBounds;

    public AbstractMenuPopup() {}

    /**
     * When this returns false, onItemClick passes 4 instead of 0 as the last argument of z.
     */
    protected boolean supportsSubMenus() {
        return true;
    }

    public abstract void addMenu(fk menu);

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    @Override
    public final void b(Context context, fk menu) {
        // no-op
    }

    /**
     * Final and fixed at false, as is h, so subclasses cannot change the answer.
     */
    @Override
    public final boolean g(fm item) {
        return false;
    }

    @Override
    public final boolean h(fm item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is read from the outer adapter, so a HeaderViewListAdapter maps the position
        // past any header rows, while z is called on the unwrapped fh.
        final ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        fh adapter = unwrapAdapter(listAdapter);
        MenuItem item = (MenuItem) listAdapter.getItem(position);
        adapter.a.z(item, this, supportsSubMenus() ? 0 : 4);
    }

    /**
     * Throws ClassCastException when the adapter, or the adapter it wraps, is not an fh.
     */
    protected static fh unwrapAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (fh) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            return (fh) adapter;
        }
    }

    protected static boolean hasVisibleIconItems(fk menu) {
        final int itemCount = menu.size();

        for (int i = 0; i < itemCount; i++) {
            final MenuItem item = menu.getItem(i);

            // Stops at the first item that is both visible and has an icon; an fk with no items
            // yields false.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the width of the widest item view in the adapter, capped at {@code maxWidth}.
     */
    protected static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        int width = 0;
        View itemView = null;
        FrameLayout itemParent = null;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        int lastViewType = 0;
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A recycled view of a different view type is dropped, so getView inflates a fresh
            // view instead of reusing a mismatched one.
            if (positionType != lastViewType) {
                lastViewType = positionType;
                itemView = null;
            }

            if (itemParent == null) {
                itemParent = new FrameLayout(context);
            }

            // One FrameLayout parent is created lazily and reused for every row, which gives
            // getView a parent for layout params.
            itemView = adapter.getView(i, itemView, itemParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            // Example: with maxWidth 300 and row widths 120 then 310, this returns 300 at the
            // second row without measuring later rows; an empty adapter returns 0.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }
}
