/*
 * Passes each action-mode callback on to the ft held in b, converting the fq and the menu or item
 * through that ft's helpers. It then calls the matching onCreateActionMode, onPrepareActionMode,
 * onActionItemClicked or onDestroyActionMode on the ft's a. b must be an ft or the casts fail.
 * Prepare and destroy also call wg.b on ex's w.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

final class eo implements fp {

  private final fp b;
  final ex a;

  public eo(
      ex delegate, fp wrapped) {
    this.a = delegate;
    this.b = wrapped;
  }

  @Override
  public final boolean c(fq supportActionMode, Menu menu) {
    ft adapter = (ft) b;
    return adapter.a.onCreateActionMode(adapter.e(supportActionMode), adapter.f(menu));
  }

  @Override
  public final void d(fq supportActionMode, Menu menu) {
    ViewGroup contentParent = a.w;
    int[] unused = wo.a;
    wg.b(contentParent);
    ft adapter = (ft) b;
    adapter.a.onPrepareActionMode(adapter.e(supportActionMode), adapter.f(menu));
  }

  @Override
  public final boolean b(
      fq supportActionMode, MenuItem menuItem) {
    ft adapter = (ft) b;
    ActionMode actionMode = adapter.e(supportActionMode);
    gu wrappedItem = new gu(adapter.b, (um) menuItem);
    return adapter.a.onActionItemClicked(actionMode, wrappedItem);
  }

  @Override
  public final void a(fq supportActionMode) {
    ft adapter = (ft) b;
    adapter.a.onDestroyActionMode(adapter.e(supportActionMode));
    // After the wrapped destroy call, removes ex's t from the decor view when s is set, and when r
    // is set builds an aca from r with f(0.0F), stores it in M and attaches an en. It then clears
    // q.
    if (a.s != null) {
      a.l.getDecorView().removeCallbacks(a.t);
    }
    if (a.r != null) {
      a.E();
      aca fadeAnimator = wo.k(a.r);
      fadeAnimator.f(0.0F);
      a.M = fadeAnimator;
      a.M.h(new en(this));
    }
    a.q = null;
    ViewGroup contentParent = a.w;
    int[] unused = wo.a;
    wg.b(contentParent);
    a.I();
  }
}
