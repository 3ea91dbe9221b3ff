package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

/**
 * TextWatcher that animates the view to its end when the line count drops while
 * the view is scrolled close to the bottom of its text.
 */
public final class ScrollTextFlowTextWatcher implements TextWatcher {

  final ScrollTextFlowTextView view;
  int lastLineCount;

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ScrollTextFlowTextView view = this.view;
    double finalY = view.getLayout() != null ? view.getLayout().getHeight() : 0.0;

    double scrollY = view.getScrollY();
    double lineHeight = view.getLineHeight();

    // Fires when lines dropped, fewer than repeatCount lines lie below scrollY, and the view is
    // scrolled. Example: 1000 - 900 over 50 is 2 lines.
    if (lastLineCount > view.getLineCount()
        && (finalY - scrollY) / lineHeight <
        view.settings.repeatCount
        && view.getScrollY() > 0) {
      view.animateToEnd();
    }

    lastLineCount = view.getLineCount();
  }

  public ScrollTextFlowTextWatcher(ScrollTextFlowTextView view) {
    this.view = view;
    // Starting at 0 means the first edit never triggers.
    this.lastLineCount = 0;
  }
}
