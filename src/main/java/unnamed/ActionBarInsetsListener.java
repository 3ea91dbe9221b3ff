/*
 * Insets callback that, while the ActionBarContextView in host.r is shown, runs the incoming
 * insets through host.w's computeSystemWindowInsets and copies the resulting top, left and right
 * into that view's margins. It also keeps a top-anchored view in host.x whose height tracks the
 * top margin, creating it on first need and adding it to host.w. After either branch it sets
 * host.x's visibility, and when the top value was zeroed it rebuilds the insets before passing
 * them to wo.c.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import androidx.appcompat.widget.ActionBarContextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

final class ActionBarInsetsListener implements wa {
  final ex host;

  public ActionBarInsetsListener(ex host) {
    this.host = host;
  }

  @Override
  public final xi a(View v, xi insets) {
    ex host = this.host;
    int systemTop = insets.d();
    // systemTop keeps the incoming value and newTop may be zeroed below; comparing them decides
    // whether the insets are rebuilt.
    int newTop = insets.d();
    ActionBarContextView contextView = host.r;
    int goneVisibility = 8;
    boolean showGuard;
    if (contextView != null && contextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) host.r.getLayoutParams();
      boolean paramsChanged;
      if (host.r.isShown()) {
        // K and L are created together once and reused on every later pass.
        if (host.K == null) {
          host.K = new Rect();
          host.L = new Rect();
        }
        Rect insetsRect = host.K;
        Rect localInsets = host.L;
        // Rect.set takes left, top, right, bottom, so b(), d(), c() and a() fill those slots in
        // that order.
        insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a());
        // computeSystemWindowInsets fills localInsets, and its returned system window insets
        // overwrite the rect.
        Insets systemWindowInsets = host.w.computeSystemWindowInsets(new WindowInsets.Builder()
            .setSystemWindowInsets(Insets.of(insetsRect)).build(), localInsets).getSystemWindowInsets();
        insetsRect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right,
            systemWindowInsets.bottom);
        int top = insetsRect.top;
        int left = insetsRect.left;
        int right = insetsRect.right;
        ViewGroup subDecor = host.w;
        int[] unused = wo.a;
        // The side margins of the host.x view come from the root insets' b() and c(), or 0 when
        // wj.a gives null.
        xi rootInsets = wj.a(subDecor);
        int guardLeft;
        if (rootInsets == null) {
          guardLeft = 0;
        } else {
          guardLeft = rootInsets.b();
        }
        int guardRight;
        if (rootInsets == null) {
          guardRight = 0;
        } else {
          guardRight = rootInsets.c();
        }
        // Margins are written, and later applied with setLayoutParams, only when one of the three
        // differs from the current values.
        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
            && layoutParams.rightMargin == right) {
          paramsChanged = false;
        } else {
          layoutParams.topMargin = top;
          layoutParams.leftMargin = left;
          layoutParams.rightMargin = right;
          paramsChanged = true;
        }
        // host.x is built once, only when top is positive, and starts GONE; -1 is MATCH_PARENT
        // width, gravity 51 is TOP|LEFT, and the height equals the top margin, e.g. 63 px for top
        // 63.
        if (top > 0 && host.x == null) {
          Context context = host.k;
          host.x = new View(context);
          host.x.setVisibility(8);
          FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
          guardParams.leftMargin = guardLeft;
          guardParams.rightMargin = guardRight;
          host.w.addView(host.x, -1, guardParams);
        } else {
          View guard = host.x;
          // An existing host.x is resized only when its height or side margins changed; with top 0
          // this shrinks it to 0 height.
          if (guard != null) {
            ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
            if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != guardLeft
                || guardParams.rightMargin != guardRight) {
              guardParams.height = layoutParams.topMargin;
              guardParams.leftMargin = guardLeft;
              guardParams.rightMargin = guardRight;
              host.x.setLayoutParams(guardParams);
            }
          }
        }
        View guard = host.x;
        showGuard = guard != null;
        // Color is chosen only while host.x is not yet VISIBLE; bit 0x2000 is
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and selects between two color resources.
        if (showGuard && guard.getVisibility() != 0) {
          View guardView = host.x;
          guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
              ? host.k.getColor(2131099683)
              : host.k.getColor(2131099682));
        }
        // With host.A false and host.x present, the top value passed on is zeroed.
        if (!host.A && showGuard) {
          newTop = 0;
        }
      } else if (layoutParams.topMargin != 0) {
        layoutParams.topMargin = 0;
        paramsChanged = true;
        showGuard = false;
      } else {
        paramsChanged = false;
        showGuard = false;
      }
      if (paramsChanged) {
        host.r.setLayoutParams(layoutParams);
      }
    } else {
      showGuard = false;
    }
    // host.x ends VISIBLE only when the context view is shown and host.x exists; otherwise it is
    // GONE (8).
    View guard = host.x;
    if (guard != null) {
      guard.setVisibility(showGuard ? 0 : goneVisibility);
    }
    // Example: systemTop 63 and newTop 0 give new insets with top 0 and left, right and bottom
    // kept from b(), c() and a().
    if (systemTop != newTop) {
      int left = insets.b();
      int right = insets.c();
      int bottom = insets.a();
      xa builder = new wz(insets);
      builder.c(uh.b(left, newTop, right, bottom));
      insets = builder.a();
    }
    return wo.c(v, insets);
  }
}
