package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An action button with a label beside it. A click (ClickListener kind 7) is handed to its action
 * listener, if one is set.
 */
public class FabWithLabelView extends LinearLayout {
  public View.OnClickListener actionListener;

  public FabWithLabelView(Context context) {
    super(context);
  }

  public FabWithLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void handleClick() {
    if (actionListener != null) {
      actionListener.onClick(this);
    }
  }
}
