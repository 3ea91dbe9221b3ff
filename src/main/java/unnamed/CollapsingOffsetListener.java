/*
 * Reacts to an AppBarLayout's vertical offset in one of two modes, chosen by the type passed to
 * the constructor. Type 0 records on a DolphinMainActivity whether the app bar is still short of
 * full collapse. Any other type drives a CollapsingToolbarLayout, moving its children by collapse
 * mode and feeding the collapse progress into the layout's field a. The target field holds
 * whichever object the constructor received and each branch casts it, so a type that does not
 * match the target fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;

public final class CollapsingOffsetListener implements AppBarOffsetListener {
  private final int type;
  public final Object target;

  public CollapsingOffsetListener(CollapsingToolbarLayout layout, int type) {
    this.type = type;
    this.target = layout;
  }

  public CollapsingOffsetListener(DolphinMainActivity target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    switch (type) {
      case 0:
        var flag = true;
        // Expanded means the offset magnitude is still below the total scroll range: with a range
        // of 200, an offset of -150 gives true and -200 gives false.
        if (Math.abs(offset) < appBarLayout.getTotalScrollRange()) {
          flag = true;
        } else {
          flag = false;
        }
        ((DolphinMainActivity) target).appBarExpanded = flag;
        return;

      default:
        ((CollapsingToolbarLayout) target).d = offset;

        WindowInsetsHolder topInset = ((CollapsingToolbarLayout) target).e;
        final var insetTop = topInset != null ? topInset.getTopInset() : 0;

        for (var i = 0; i < ((CollapsingToolbarLayout) target).getChildCount(); i++) {
          final var view = ((CollapsingToolbarLayout) target).getChildAt(i);
          final var layoutParams = (CollapsingLayoutParams) view.getLayoutParams();
          final var offsetHelper = CollapsingToolbarLayout.g(view);

          switch (layoutParams.collapseMode) {
            case 1:
              // Collapse mode 1 moves the child down by the scrolled distance, clamped between 0
              // and the value a returns for that child.
              offsetHelper.setVerticalOffset(ValueUtils.clamp(-offset, 0, ((CollapsingToolbarLayout) target).a(view)));
              break;
            case 0:
              break;
            case 2:
              // Collapse mode 2 scrolls the child by a fraction of the offset, so an offset of
              // -100 with multiplier 0.5 gives 50; mode 0 leaves the child where it is.
              offsetHelper.setVerticalOffset(Math.round(-offset * layoutParams.parallaxMultiplier));
              break;
          }
        }
        ((CollapsingToolbarLayout) target).f();
        if (((CollapsingToolbarLayout) target).c != null && insetTop > 0) {
          ((CollapsingToolbarLayout) target).postInvalidateOnAnimation();
        }
        // The expanded range is the height the layout can lose beyond its minimum, less the top
        // inset. Height 300, minimum 100 and inset 20 give 180, and an offset of -90 then sets an
        // expansion fraction of 0.5.
        final var heightWithTopInset = (((CollapsingToolbarLayout) target).getHeight() - ((CollapsingToolbarLayout) target).getMinimumHeight()) - insetTop;

        float expandedRange = heightWithTopInset;

        float scrollRange = ((CollapsingToolbarLayout) target).getHeight() - ((CollapsingToolbarLayout) target).b();

        // Capped at 1 so the start fraction never goes past the full range.
        float scrollPercentage = Math.min(1f, scrollRange / expandedRange);
        ((CollapsingToolbarLayout) target).a.startFraction = scrollPercentage;
        ((CollapsingToolbarLayout) target).a.thresholdFraction = ((CollapsingToolbarLayout) target).a.computeThreshold();
        ((CollapsingToolbarLayout) target).a.offsetY = (((CollapsingToolbarLayout) target).d + heightWithTopInset);
        ((CollapsingToolbarLayout) target).a.setExpansionFraction(Math.abs(offset) / expandedRange);
    }
  }
}
