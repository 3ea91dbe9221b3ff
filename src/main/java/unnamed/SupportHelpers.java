/*
 * Static aliases that pass view-model lookup and window-insets listener setup straight on to
 * ServiceLocator, leaving arguments and results unchanged.
 */
package unnamed;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.lifecycle.ViewModel;

/** MainActivity's name for the view-model and insets helpers of ServiceLocator. */
public final class SupportHelpers {

  /**
   * The private constructor leaves the class usable only through its static methods.
   */
  private SupportHelpers() {}

  public static <T extends ViewModel> T getInstance(Class<T> viewModelClass) {
    return ServiceLocator.get(viewModelClass);
  }

  public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
    ServiceLocator.applyInsets(view, listener);
  }
}
