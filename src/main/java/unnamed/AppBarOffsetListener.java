/*
 * Reacts to app bar scrolling in one of two modes, chosen by the int given to the constructor.
 * Kind 0 expects a DolphinMainActivity target and records on it whether the bar is not yet fully
 * collapsed. Any other kind expects a CollapsingToolbarLayout, moves its children and passes
 * scroll fractions to its two helpers. The target is cast by kind, not by which constructor built
 * it, so a mismatched pair throws ClassCastException on the first offset change.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;
import androidx.core.view.WindowInsetsCompat;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final int kind;
    public final Object target;

    public AppBarOffsetListener(CollapsingToolbarLayout layout, int i) {
        this.kind = i;
        this.target = layout;
    }

    public AppBarOffsetListener(DolphinMainActivity dolphinMainActivity, int i) {
        this.kind = i;
        this.target = dolphinMainActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int index = 0;
        boolean expanded = true;
        if (this.kind != 0) {
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
            collapsingToolbarLayout.e = verticalOffset;
            WindowInsetsCompat insets = collapsingToolbarLayout.f;
            // The top system inset, or 0 when no insets have been delivered, is subtracted from
            // the scrollable range below.
            int d = insets != null ? insets.getSystemWindowInsetTop() : 0;
            int childCount = collapsingToolbarLayout.getChildCount();
            while (index < childCount) {
                View childAt = collapsingToolbarLayout.getChildAt(index);
                CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) childAt.getLayoutParams();
                ifh offsetHelper = CollapsingToolbarLayout.h(childAt);
                int collapseMode = layoutParams.getCollapseMode();
                // Collapse mode 1 hands the helper the value azw.I computes from the negated
                // offset, 0 and a(child). Mode 2 moves the child by the negated offset times its
                // parallax multiplier, rounded; for example, offset -100 with multiplier 0.5 gives
                // 50. Any other mode leaves the child where it is.
                if (collapseMode == 1) {
                    offsetHelper.S(azw.I(-verticalOffset, 0, collapsingToolbarLayout.a(childAt)));
                } else if (collapseMode == 2) {
                    offsetHelper.S(Math.round(((float) (-verticalOffset)) * layoutParams.getParallaxMultiplier()));
                }
                index++;
            }
            collapsingToolbarLayout.g();
            // A redraw is requested only when d is set and there is a positive top inset.
            if (!(collapsingToolbarLayout.d == null || d <= 0)) {
                collapsingToolbarLayout.postInvalidateOnAnimation();
            }
            int height = collapsingToolbarLayout.getHeight();
            // The scrollable range is the height minus the minimum height minus the inset. For
            // example, height 300, minimum 100 and inset 20 give 180, so offset -90 yields a
            // fraction of 0.5 and an expanded offset of -90 + 180 = 90.
            int minimumHeight = (height - collapsingToolbarLayout.getMinimumHeight()) - d;
            int collapsedHeight = collapsingToolbarLayout.b();
            // Capped at 1: if b() returned 60, the raw ratio (300 - 60) / 180 would exceed 1.
            float min = Math.min(1.0f, ((float) (height - collapsedHeight)) / ((float) minimumHeight));
            float abs = ((float) Math.abs(verticalOffset)) / ((float) minimumHeight);
            int expandedOffset = collapsingToolbarLayout.e + minimumHeight;
            // Both helpers, in a and b, receive the same three values in the same order.
            exq textHelper = collapsingToolbarLayout.a;
            textHelper.A(min);
            textHelper.d = expandedOffset;
            textHelper.z(abs);
            exq textHelper2 = collapsingToolbarLayout.b;
            textHelper2.A(min);
            textHelper2.d = expandedOffset;
            textHelper2.z(abs);
            return;
        }
        // The bar counts as fully collapsed once the absolute offset reaches the total scroll
        // range. With a range of 200, offset -200 stores false and offset -150 stores true.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            expanded = false;
        }
        ((DolphinMainActivity) this.target).created = expanded;
    }
}
