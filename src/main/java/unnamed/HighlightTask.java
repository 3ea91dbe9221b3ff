/*
 * Puts a prepared spannable into a text view and, when the view is an edit field, restores the
 * selection it had before the text was swapped.
 */
package unnamed;

import android.text.Spannable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows the text with its highlight (HighlightingTextWatcher), keeping an edit field's cursor where
 * it was.
 */
public final class HighlightTask implements Runnable {
  private final TextView textView;
  private final Spannable text;

  public HighlightTask(TextView textView, Spannable text) {
    this.textView = textView;
    this.text = text;
  }

  @Override
  public void run() {
    int start = textView.getSelectionStart();
    int end = textView.getSelectionEnd();
    textView.setText(text);
    // The selection is set again only if both ends were set and the end still fits; a selection
    // ending at 12 is dropped when the new text has 10 characters.
    if (textView instanceof EditText && start >= 0 && end >= 0 && end <= textView.length()) {
      Selection.setSelection(((EditText) textView).getText(), start, end);
    }
  }
}
