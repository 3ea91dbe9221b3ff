package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * Stands in for AppCompat's ListPopupWindow internals (obfuscated jo) that TouchListener kind 1
 * (ListPopupWindow's popup touch interceptor) reads: the popup, the handler and the resize task.
 * AppCompat keeps them private, so app code never makes one.
 */
public abstract class jo {
  public PopupWindow p;
  public Handler n;
  public u q;
}
