package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class DelegatingOutlineProvider extends ViewOutlineProvider {
  final ExpandableView owner;

  /**
   * Instantiates a new expandable view delegating outline provider.
   *
   * @param owner the owner
   */
  public DelegatingOutlineProvider(final ExpandableView owner) {
     this.owner = owner;
  }

  @Override
  public final void getOutline(final View view, final Outline outline) {
    // Ignores the passed view and copies the outline that the provider of owner.view gives for
    // owner.view.
    owner.view.getOutlineProvider().getOutline(owner.view, outline);
  }
}
