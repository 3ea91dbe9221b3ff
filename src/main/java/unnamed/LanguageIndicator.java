package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The label of the active recognition language. The language observer stores the new tag and its
 * label, then calls update, which shows the label on the attached view (none is attached until a
 * screen gives one).
 */
public final class LanguageIndicator {
  public final Context context;
  public String languageTag = "";
  public String label = "";
  public TextView view;

  public LanguageIndicator(Context context) {
    this.context = context;
  }

  /** The display name of a language tag (e.g. "en-US"). */
  public final String labelFor(String languageTag) {
    return LanguageLocaleUtils.getLanguageDisplayName(languageTag);
  }

  public final void update() {
    if (view != null) {
      view.setText(label);
      view.setContentDescription(label);
    }
  }
}
