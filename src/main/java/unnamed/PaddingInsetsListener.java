package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view, given a copy of the view's padding from before any insets. */
public interface PaddingInsetsListener {
  void onApplyInsets(View view, WindowInsetsCompat insets, PaddingState initialPadding);
}
