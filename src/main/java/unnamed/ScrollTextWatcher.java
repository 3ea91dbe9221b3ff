/*
 * After each text change, scrolls the view to its end when the line count has dropped since the
 * previous change, the view is scrolled down, and the distance from the scroll position to the
 * layout's bottom is under config.maxDistance lines.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

public final class ScrollTextWatcher
        implements TextWatcher {
    final ScrollTextFlowTextView view;
    int lastLineCount;

    public ScrollTextWatcher(ScrollTextFlowTextView scrollTextFlowTextView) {
        this.view = scrollTextFlowTextView;
        this.lastLineCount = 0;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        double d = this.view.getLayout() != null ? this.view.getLayout().getHeight() : 0.0;
        double d1 = this.view.getScrollY();
        double d2 = this.view.getLineHeight();
        if (this.lastLineCount > this.view.getLineCount()) {
            ScrollTextFlowTextView scrollTextFlowTextView = this.view;
            // Distance in lines: height 1000, scrollY 800 and line height 50 give 4, which is
            // under a maxDistance of 5.
            if ((d - d1) / d2 < scrollTextFlowTextView.config.maxDistance && scrollTextFlowTextView.getScrollY() > 0) {
                this.view.scrollToEnd();
            }
        }
        // Stored on every change, so each call compares against the previous one.
        this.lastLineCount = this.view.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
