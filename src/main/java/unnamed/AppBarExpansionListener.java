package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import java.util.function.Consumer;

/**
 * Tells DolphinMainActivity whether its app bar is expanded, so it can restore it (kind 0 of
 * {@link AppBarOffsetListener}, whose other kind is the material library's own collapsing-toolbar
 * listener).
 */
public final class AppBarExpansionListener implements AppBarLayout.OnOffsetChangedListener {
  private final Consumer<Boolean> expandedSink;

  public AppBarExpansionListener(Consumer<Boolean> expandedSink) {
    this.expandedSink = expandedSink;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Counts as collapsed once the scroll reaches the whole scroll range.
    expandedSink.accept(Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange());
  }
}
