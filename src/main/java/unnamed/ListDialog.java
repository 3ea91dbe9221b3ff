package unnamed;

import android.widget.ListView;

/** A dialog showing a list; TaggedLogger.getListView hands out its list view. */
public class ListDialog {
  public ListView listView;
}
