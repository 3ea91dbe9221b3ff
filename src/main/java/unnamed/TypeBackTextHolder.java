package unnamed;

import android.widget.TextView;

/** Holds the type-back text field whose long click TypeBackLongClickListener's default kind handles. */
public final class TypeBackTextHolder {
  public final TextView textView;

  public TypeBackTextHolder(TextView textView) {
    this.textView = textView;
  }
}
