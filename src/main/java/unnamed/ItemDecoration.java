package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider drawn between the rows of a vertical list (the search results). */
public final class ItemDecoration extends DividerItemDecoration {

  public ItemDecoration(Context context) {
    super(context, DividerItemDecoration.VERTICAL);
  }
}
